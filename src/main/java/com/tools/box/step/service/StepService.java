package com.tools.box.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import pedometer.StepListener;

/**
 * Counts steps with the step-counter sensor from the moment the service is created. The sensor
 * reports the steps since the device booted, so the first value is the baseline.
 */
public class StepService extends Service implements SensorEventListener {
    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private StepListener stepListener;
    /**
     * -1 means there is no reading yet. A step count is never negative, so the first event
     * replaces it.
     */
    private float baseline = -1;
    private int steps;

    /** Hands the bound client this service. */
    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step counter no listener is registered, and steps stays 0.
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The client that left no longer hears the count; counting goes on while the service runs. */
    @Override
    public boolean onUnbind(Intent intent) {
        stepListener = null;
        // false: a client that binds again gets no onRebind call.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service it recreates it, and the new instance starts from a
        // fresh baseline.
        return START_STICKY;
    }

    /** The listener is told the current count at once, then at each change. */
    public void setStepListener(StepListener listener) {
        stepListener = listener;
        if (listener != null) {
            listener.onStepCountChanged(steps);
        }
    }

    public int getSteps() {
        return steps;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        if (baseline < 0) {
            // The first reading becomes zero. If it reads 5000, a later 5030 shows as 30 steps.
            baseline = event.values[0];
        }
        steps = (int) (event.values[0] - baseline);
        if (stepListener != null) {
            stepListener.onStepCountChanged(steps);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        stepListener = null;
        super.onDestroy();
    }
}
