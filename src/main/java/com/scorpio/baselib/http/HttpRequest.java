package com.scorpio.baselib.http;

/** Cancels the requests made under a tag (the screen's context). */
public class HttpRequest {

    /**
     * A new HttpManager is made for each call; the tag must equal the one the requests were made
     * under.
     */
    public void cancel(Object tag) {
        new HttpManager().cancel(tag);
    }
}
