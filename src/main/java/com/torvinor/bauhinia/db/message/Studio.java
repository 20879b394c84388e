package com.torvinor.bauhinia.db.message;

/** A live-studio message body. */
public class Studio {
    /**
     * Kept as a raw string; nothing here parses it.
     */
    public String content;
}
