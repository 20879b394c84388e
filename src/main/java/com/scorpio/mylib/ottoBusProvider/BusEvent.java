package com.scorpio.mylib.ottoBusProvider;

/** An event on the app's bus: an action code and its data. */
public class BusEvent {

    private int action;
    private Object data;

    public BusEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
