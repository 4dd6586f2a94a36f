/*
 * Stand-in for the PickImage library (com.vansuita.pickimage): outcome of one pick, either the
 * image's uri or the error that stopped it.
 */
package com.vansuita.pickimage.bean;

import android.net.Uri;

public class PickResult {
    private Uri uri;
    private Exception error;

    public Uri getUri() {
        return uri;
    }

    public PickResult setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public Exception getError() {
        return error;
    }

    public PickResult setError(Exception error) {
        this.error = error;
        return this;
    }
}
