package com.scorpio.mylib.ottoBusProvider;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** The app's one Otto bus. */
public class EventBus {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    public static Bus getInstance() {
        return BUS;
    }
}
