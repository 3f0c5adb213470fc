/*
 * Turns accelerometer readings into focus requests: onStart registers this one shared instance at
 * normal delay, and each reading is compared with the one before it. A sum of absolute axis
 * changes above 1.4 marks the phone as moved. The next calmer reading then clears that mark and
 * calls onFocus once, but only if focus is not locked and a listener is set. onStop unregisters
 * it.
 */
package com.dormevik.happyselling.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dormevik.happyselling.common.MApplication;

/**
 * Watches the accelerometer while the camera screen is shown: when the phone has moved and then
 * holds still, the listener is asked to focus again. lockFocus() stops that while a photo is taken.
 */
public class SensorControler implements SensorEventListener {
    private static SensorControler instance;
    private final SensorManager sensorManager;
    private CameraFocusListener listener;
    private float lastX, lastY, lastZ;
    private boolean moved, locked, first = true;

    public interface CameraFocusListener {
        void onFocus();
    }

    private SensorControler(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static SensorControler getInstance() {
        if (instance == null) instance = new SensorControler(MApplication.getContext());
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        this.listener = listener;
    }

    public void onStart() {
        first = true;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onStop() {
        sensorManager.unregisterListener(this);
    }

    public void lockFocus() {
        locked = true;
    }

    public void unlockFocus() {
        locked = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Example: last reading (0, 9.8, 0) and this one (0.5, 9.0, 0.3) give 0.5 + 0.8 + 0.3 =
        // 1.6, which is above 1.4, so the phone counts as moved.
        float delta = Math.abs(lastX - x) + Math.abs(lastY - y) + Math.abs(lastZ - z);
        lastX = x;
        lastY = y;
        lastZ = z;
        // lastX, lastY and lastZ still hold values from before onStart, or zeros, so the first
        // reading only seeds them and is not judged.
        if (first) {
            first = false;
            return;
        }
        if (delta > 1.4f) {
            moved = true;
        } else if (moved && !locked && listener != null) {
            moved = false;
            listener.onFocus();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
