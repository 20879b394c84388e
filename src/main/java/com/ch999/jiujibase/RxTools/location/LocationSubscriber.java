package com.ch999.jiujibase.RxTools.location;

import com.scorpio.mylib.utils.LocationData;
import rx.Subscriber;

/** Hears one location request: a fix (or error code -1) or a failure. */
public abstract class LocationSubscriber extends Subscriber<LocationData> {

    public abstract void onFailed(Throwable error);

    public abstract void onSucceeded(LocationData location);

    @Override
    public void onNext(LocationData location) {
        // A missing fix also arrives here, as code -1; it never reaches onFailed.
        onSucceeded(location);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onCompleted() {
    }
}
