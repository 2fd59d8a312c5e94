// Stand-in for com.google.android.gms.common.api.Status (Play services base).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public PendingIntent r;

    public Status(PendingIntent resolution) {
        this.r = resolution;
    }

    /** hasResolution */
    public boolean p() {
        return r != null;
    }
}
