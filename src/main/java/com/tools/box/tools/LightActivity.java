/*
 * Shows live ambient light readings: onCreate looks up the default light sensor, onResume
 * registers this activity as its listener and onPause unregisters it, so readings arrive only
 * while the screen is in the foreground. Each event updates the lux number and a level word chosen
 * by levelOf.
 */
package com.tools.box.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.consent.R;

/**
 * Light meter: shows the light sensor's reading in lux, live, with a word for the level.
 */
public class LightActivity extends AppCompatActivity implements SensorEventListener {
    private SensorManager sensorManager;
    /**
     * Null on a device with no light sensor; onResume checks it before registering, so no readings
     * ever arrive and the no-sensor text stays.
     */
    private Sensor lightSensor;
    private TextView luxText;
    private TextView levelText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        luxText = findViewById(R.id.light_lux);
        levelText = findViewById(R.id.light_level);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor == null) {
            luxText.setText(R.string.light_no_sensor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops delivery while the activity is in the background; onResume registers again when it
        // returns.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a TYPE_LIGHT sensor the first value is the illuminance in lux.
        float lux = event.values[0];
        luxText.setText(getString(R.string.light_lux_value, lux));
        levelText.setText(levelOf(lux));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Dark below 50 lx (night room), dim below 500 (indoor light), bright below 10000, else sunlight. */
    private int levelOf(float lux) {
        // Each bound is exclusive: 49.9 lx is dark, 50 is dim, 500 is bright and 10000 is
        // sunlight; a reading of 300 gives the dim word.
        if (lux < 50) {
            return R.string.light_level_dark;
        } else if (lux < 500) {
            return R.string.light_level_dim;
        } else if (lux < 10000) {
            return R.string.light_level_bright;
        }
        return R.string.light_level_sun;
    }
}
