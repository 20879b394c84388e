package com.ch999.util;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieTools {

    /** Sets a cookie ("name=value") for the domain in the web views' cookie store. */
    public static void setCookie(Context context, String domain, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        // Turns on cookie acceptance for all of the app's web views before storing the cookie.
        manager.setAcceptCookie(true);
        manager.setCookie(domain, cookie);
    }
}
