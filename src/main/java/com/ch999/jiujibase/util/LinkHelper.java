package com.ch999.jiujibase.util;

import android.content.Context;

/** Opens a server-given link through the app's router. */
public final class LinkHelper {
    private LinkHelper() {
    }

    public static void openLink(Context context, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        // Null or empty links return above without reaching the router.
        RouteUtils.INSTANCE.openUrl(context, link);
    }
}
