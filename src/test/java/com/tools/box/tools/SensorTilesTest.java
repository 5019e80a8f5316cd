/*
 * Checks the light meter and compass screens by adding shadow sensors to the app's SensorManager
 * and pushing made events to the listeners registered for them. A sensor has to be added before
 * the activity is built for the screen to find it. Without any light sensor, the light screen
 * shows its no-sensor message right after setup.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.consent.R;

/** The light meter and the compass, fed made sensor values. */
@RunWith(RobolectricTestRunner.class)
public class SensorTilesTest {
    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /**
     * Delivers one event with the given values and a fixed timestamp to the listeners registered
     * for this sensor.
     */
    private void send(Sensor sensor, float... values) {
        ShadowSensorManager shadow = shadowOf(sensors);
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build(), sensor);
    }

    @Test
    public void lightMeterShowsLuxAndLevel() {
        // Added before the activity is built, so the activity finds it when it sets up.
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        LightActivity activity = Robolectric.buildActivity(LightActivity.class).setup().get();
        send(light, 300f);
        assertEquals("300.0 lx", ((TextView) activity.findViewById(R.id.light_lux)).getText().toString());
        assertEquals("光线柔和", ((TextView) activity.findViewById(R.id.light_level)).getText().toString());
    }

    @Test
    public void lightMeterWithoutSensorSaysSo() {
        LightActivity activity = Robolectric.buildActivity(LightActivity.class).setup().get();
        assertEquals("此设备没有光线传感器", ((TextView) activity.findViewById(R.id.light_lux)).getText().toString());
    }

    @Test
    public void compassTurnsDialAndNamesDirection() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // An azimuth of 100 degrees reads as east, and the dial is turned the opposite way by the
        // same angle, hence -100.
        send(orientation, 100f, 0f, 0f);
        assertEquals("东", ((TextView) activity.findViewById(R.id.direction_text)).getText().toString());
        assertEquals(-100f, activity.findViewById(R.id.compass_view).getRotation(), 0.01f);
    }

    @Test
    public void closedCompassListensToNoSensor() {
        addSensor(Sensor.TYPE_ORIENTATION);
        addSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        // After the full lifecycle down to destroy, no listener for either sensor may still be
        // registered.
        Robolectric.buildActivity(CompassActivity.class).setup().pause().stop().destroy();
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }
}
