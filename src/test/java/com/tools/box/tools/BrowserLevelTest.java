/*
 * Two Robolectric tests. The first checks that BrowserActivity loads the address passed in the
 * "网址" extra with JavaScript switched off. The second feeds magnetometer and accelerometer events
 * to LevelActivity and checks the pitch and roll text it shows.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class BrowserLevelTest {
    @Test
    public void browserLoadsTheGivenAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("网址", "https://dute.org/json");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.root);
        assertEquals("https://dute.org/json", shadowOf(web).getLastLoadedUrl());
        // The page is expected to load with scripts disabled.
        assertEquals(false, web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void levelShowsPitchAndRollFromTheSensors() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are registered before the activity is built, so they already exist when the
        // activity starts.
        shadow.addSensor(accel);
        shadow.addSensor(magnet);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        // Tipped 30 degrees about the device's x axis, lying level side to side.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnet)
                .setValues(new float[]{0f, 20f, -40f}).build());
        // The magnetometer reports first, so both sensors have data when this event arrives.
        // Gravity 9.8 is split as 9.8·sin30° = 4.9 on y and 9.8·cos30° ≈ 8.487 on z, with 0 on x,
        // hence a 30° pitch and no roll.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
                .setValues(new float[]{0f, 4.9f, 8.487f}).build());
        // The sign is negative for this tilt, and whole degrees are shown.
        assertEquals("-30°", ((TextView) activity.findViewById(R.id.pitchText)).getText().toString());
        assertEquals("0°", ((TextView) activity.findViewById(R.id.rollText)).getText().toString());
    }
}
