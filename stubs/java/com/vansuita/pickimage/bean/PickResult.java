// Stand-in for PickImage (com.vansuita.pickimage, served only by JitPack): the outcome of a pick,
// the image's Uri on success or the error otherwise.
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
