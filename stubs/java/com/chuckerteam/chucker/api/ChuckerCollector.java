// Stand-in for the Chucker HTTP inspector (com.chuckerteam.chucker), which is not on the build's
// classpath: the collector that would store the inspected calls. It only keeps its settings.
package com.chuckerteam.chucker.api;

import android.content.Context;

public class ChuckerCollector {
    private final Context context;
    private final boolean showNotification;

    /**
     * Both settings are only stored; nothing is recorded or notified here.
     */
    public ChuckerCollector(Context context, boolean showNotification) {
        this.context = context;
        this.showNotification = showNotification;
    }
}
