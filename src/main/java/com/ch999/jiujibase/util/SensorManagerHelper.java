/*
 * Listens to the accelerometer between start and stop. Each reading's vector length minus gravity
 * is compared with THRESHOLD, and a larger value calls the listener at most once per second. start
 * does nothing when the device has no sensor service or accelerometer.
 */
package com.ch999.jiujibase.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Hears the accelerometer and reports a shake: a jolt above 15 m/s², at most once a second. */
public class SensorManagerHelper implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    static final float THRESHOLD = 15f;
    private final SensorManager sensorManager;
    private OnShakeListener listener;
    private long lastShake;

    public SensorManagerHelper(Context context, Activity activity) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void start() {
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Readings of (0, 0, 25) give about 25 - 9.81 = 15.2, just above 15; a phone lying still
        // gives about 0.
        double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // lastShake moves only when a shake is reported, so any jolt within 1000 ms of it is
        // dropped; with no listener set, nothing is recorded.
        if (force > THRESHOLD && now - lastShake > 1000 && listener != null) {
            lastShake = now;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
