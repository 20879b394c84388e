package com.scorpio.mylib.Routers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.scorpio.mylib.Tools.Logger;

/** Opens a route or link: an intent with ACTION_VIEW on the path, carrying the bound extras. */
public class Router {

    private final Context context;
    private final String url;
    private final Bundle extras;

    Router(Context context, String url, Bundle extras) {
        this.context = context;
        this.url = url;
        this.extras = extras;
    }

    public void go() {
        if (context == null || url == null || url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.info("no screen for " + url);
        }
    }

    public static class RouterBuilder {

        private String url;
        private Bundle extras;
        private Context context;

        public RouterBuilder build(String url) {
            return setUrl(url);
        }

        public RouterBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RouterBuilder bind(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public RouterBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Router create(Context context) {
            this.context = context;
            return new Router(context, url, extras);
        }

        public void go() {
            new Router(context, url, extras).go();
        }
    }
}
