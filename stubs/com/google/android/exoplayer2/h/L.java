// Stand-in for ExoPlayer's Util (com.google.android.exoplayer2.util.Util), under the shortened name
// the app calls: a(context, applicationName) is getUserAgent.
package com.google.android.exoplayer2.h;

import android.content.Context;
import android.os.Build;

public final class L {
    private L() {
    }

    public static String a(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
