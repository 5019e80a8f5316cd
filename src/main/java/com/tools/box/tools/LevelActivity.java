/*
 * Shows a spirit level from device tilt. onResume registers this activity for accelerometer and
 * magnetometer events, and onPause and onStop unregister it. Each event replaces the stored vector
 * for its sensor, then both vectors are combined into a rotation matrix and orientation angles.
 * updateAngles passes roll (negated) and pitch to the level view and writes both in whole degrees
 * to the two labels. The two vectors are shared state across events, so every reading uses the
 * latest value from the other sensor.
 */
package com.tools.box.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tools.box.custom.LevelView;

import com.gyf.immersionbar.ImmersionBar;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

public class LevelActivity extends AppCompatActivity implements SensorEventListener {
    private Sensor accelerometer;
    /**
     * Starts zero-filled; until both sensors have reported, one of the two vectors passed to
     * getRotationMatrix is still all zeros.
     */
    private float[] accelerometerValues = new float[3];
    private float[] geomagneticValues = new float[3];
    private LevelView levelView;
    private Sensor magnetometer;
    /**
     * Filled by getOrientation as azimuth, pitch and roll in radians, at indexes 0, 1 and 2.
     */
    private float[] orientationAngles = new float[3];
    private TextView pitchText;
    private TextView rollText;
    private float[] rotationMatrix = new float[9];
    private SensorManager sensorManager;
    Toolbar toolbar;

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Angles arrive in radians; the int cast truncates toward zero, so 0.5 rad (28.6°) shows as
     * 28° and -0.5 rad as -28°.
     */
    private void updateAngles(float xAngle, float yAngle, float azimuth) {
        this.levelView.setAngles(xAngle, yAngle);
        this.pitchText.setText(String.valueOf((int) Math.toDegrees(yAngle)) + "°");
        this.rollText.setText(String.valueOf((int) Math.toDegrees(xAngle)) + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ViewIds.activityLevel);
        this.toolbar = findViewById(ResourceIds.toolbar);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(ColorRes.statusBar).navigationBarColor(ColorRes.navigationBar).autoDarkModeEnable(true).init();
        this.toolbar.setTitle(getString(StringIds.levelTitle));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        this.levelView = findViewById(ResourceIds.levelView);
        this.pitchText = findViewById(ResourceIds.pitchText);
        this.rollText = findViewById(ResourceIds.rollText);
        this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onPause() {
        this.sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        this.sensorManager.registerListener(this, this.magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int type = sensorEvent.sensor.getType();
        if (type != Sensor.TYPE_ACCELEROMETER) {
            if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Copied so the stored vector does not change along with the event's array.
                this.geomagneticValues = sensorEvent.values.clone();
            }
        } else {
            this.accelerometerValues = sensorEvent.values.clone();
        }
        SensorManager.getRotationMatrix(this.rotationMatrix, null, this.accelerometerValues, this.geomagneticValues);
        SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles);
        // Roll is negated before it reaches the view and the roll label, so the sign shown is
        // opposite to getOrientation's roll.
        updateAngles(-this.orientationAngles[2], this.orientationAngles[1], this.orientationAngles[0]);
    }

    @Override
    protected void onStop() {
        // Repeats the unregister done in onPause.
        this.sensorManager.unregisterListener(this);
        super.onStop();
    }
}
