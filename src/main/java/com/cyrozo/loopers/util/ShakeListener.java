package com.cyrozo.loopers.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * 摇一摇: watches the accelerometer and reports a shake, i.e. a fast change of acceleration.
 * Listening starts as soon as it is built.
 */
public class ShakeListener implements SensorEventListener {
    /** Acceleration change per second (m/s² per s, summed over the axes) that counts as a shake. */
    private static final float SPEED_THRESHOLD = 300f;
    /** Readings closer together than this (ms) are skipped. */
    private static final long UPDATE_INTERVAL = 70;

    private Context mContext;
    private SensorManager mSensorManager;
    private OnShakeListener mOnShakeListener;
    private float mLastX;
    private float mLastY;
    private float mLastZ;
    private long mLastUpdateTime;

    public ShakeListener(Context context) {
        mContext = context;
        start();
    }

    /** Registers for accelerometer readings (nothing happens on a device without one). */
    public void start() {
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) {
            return;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            mLastUpdateTime = 0;
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = SystemClock.uptimeMillis();
        long diff = now - mLastUpdateTime;
        if (diff < UPDATE_INTERVAL) {
            return;
        }
        boolean first = mLastUpdateTime == 0;
        mLastUpdateTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float delta = Math.abs(x - mLastX) + Math.abs(y - mLastY) + Math.abs(z - mLastZ);
        mLastX = x;
        mLastY = y;
        mLastZ = z;
        // The first reading only sets the baseline.
        if (!first && delta / diff * 1000 > SPEED_THRESHOLD && mOnShakeListener != null) {
            mOnShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
