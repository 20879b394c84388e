package com.scorpio.mylib.ottoBusProvider;

/** An app-wide bus message identified by its action number. */
public class BusEvent {
    private final int action;

    public BusEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
