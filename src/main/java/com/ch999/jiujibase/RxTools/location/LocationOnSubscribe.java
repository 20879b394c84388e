/*
 * Produces one location per subscription. It checks the location permission first, optionally asks
 * for it, then takes the newest last-known fix among the enabled providers. Each subscriber gets
 * either one value followed by completion, or one error.
 */
package com.ch999.jiujibase.RxTools.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import androidx.core.content.ContextCompat;
import com.ch999.baseres.permission.PermissionHelper;
import com.scorpio.mylib.utils.LocationData;
import rx.Observable;
import rx.Subscriber;

/**
 * One location request: the newest last-known fix of the system's providers, after the location
 * permission (asked for when autoRequestPermission is set). No fix gives error code -1.
 */
public class LocationOnSubscribe implements Observable.OnSubscribe<LocationData> {

    private final Activity activity;
    private final boolean autoRequestPermission;

    public LocationOnSubscribe(Activity activity, boolean autoRequestPermission) {
        this.activity = activity;
        this.autoRequestPermission = autoRequestPermission;
    }

    @Override
    public void call(Subscriber<? super LocationData> subscriber) {
        // A null activity fails at once, since both the permission check and the location service
        // need it.
        if (activity == null) {
            subscriber.onError(new IllegalStateException("no activity"));
        } else if (granted()) {
            deliver(subscriber);
        } else if (autoRequestPermission) {
            // Asks for the permission; the answer either delivers the location or ends with a
            // SecurityException.
            new PermissionHelper(activity).request(4099, granted -> {
                if (granted) deliver(subscriber);
                else subscriber.onError(new SecurityException("location permission refused"));
            });
        } else {
            subscriber.onError(new SecurityException("no location permission"));
        }
    }

    /**
     * Either fine or coarse location is enough.
     */
    private boolean granted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    private void deliver(Subscriber<? super LocationData> subscriber) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked, and each gives its cached fix without waiting for a
        // new one.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Keeps the newest fix by time; for example, a GPS fix at 100 and a network fix at 200
            // yield the network fix.
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        // With no fix, the value carries -1 and zero coordinates, not an error; otherwise it
        // carries 0 with the fix's latitude and longitude.
        subscriber.onNext(best == null ? new LocationData(-1, 0, 0)
                : new LocationData(0, best.getLatitude(), best.getLongitude()));
        subscriber.onCompleted();
    }
}
