/*
 * A plain mutable carrier posted on the event bus: the action code tells receivers what happened,
 * and the other fields carry whatever that action needs.
 */
package com.scorpio.mylib.ottoBusProvider;

/** An event on the app's bus: an action code and its data. */
public class BusEvent {

    /**
     * Stays 0 when the no-argument constructor is used and setAction is never called.
     */
    private int action;
    private Object data;

    /**
     * content and object are stored apart from data, so setting one never changes another.
     */
    private String content;
    private Object object;

    public BusEvent() {
    }

    public BusEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
