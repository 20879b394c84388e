package com.torvinor.bauhinia.db;

/** One chat message; content is the parsed body (Text, Studio, ...). */
public class IMessage {
    /**
     * Readers check the type first, as Text does with as? Text.
     */
    public Object content;
}
