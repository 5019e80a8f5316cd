/*
 * Checks the step counting screen. On launch a confirmation dialog appears, and confirming starts
 * the step service and shows counts taken from the step counter sensor. Leaving the screen unbinds
 * the service, and cancelling closes the screen. The sensor and the service binding are faked
 * before the activity is built so that its setup finds them.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.tools.box.step.service.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import app.consent.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class RunningActivityTest {

    @Test
    public void confirmCountsStepsFromTheSensorAndLeavingUnbinds() {
        Application app = RuntimeEnvironment.getApplication();
        // A step counter sensor is added to the shadow SensorManager so that a listener can be
        // registered for it.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(counter);
        StepService service = Robolectric.setupService(StepService.class);
        // bindService for StepService is answered with the set-up service's own binder, so the
        // binding reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));

        ActivityController<RunningActivity> controller = Robolectric.buildActivity(RunningActivity.class).setup();
        RunningActivity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ResourceIds.confirmOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("开始记步", ShadowToast.getTextOfLatestToast());
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Two cumulative readings, 1200 then 1207, are sent; the displayed count is their
        // difference, 1207 - 1200 = 7, so the first reading acts as the baseline.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1200}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1207}).build());
        assertEquals("运动步数: 7", ((TextView) activity.findViewById(ResourceIds.X2)).getText().toString());

        controller.pause().stop().destroy();
        // Destroying the activity must unbind exactly one service connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void cancelClosesTheScreen() {
        RunningActivity activity = Robolectric.buildActivity(RunningActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.confirmCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
