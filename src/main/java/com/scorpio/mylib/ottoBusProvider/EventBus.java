package com.scorpio.mylib.ottoBusProvider;

import com.squareup.otto.Bus;

/** The app's single Otto bus (events are posted and received on the main thread). */
public class EventBus {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
