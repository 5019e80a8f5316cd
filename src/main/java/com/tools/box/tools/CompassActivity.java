/*
 * Full-screen compass. A square CompassView sized to the screen width is turned by the heading
 * from the orientation sensor, and a label shows which of eight 45-degree sectors that heading
 * falls in. The orientation listener is registered in onResume and removed in onPause, so it
 * receives updates only between those calls. A second listener, on the game rotation vector, is
 * registered in onCreate and removed in onDestroy. It turns each event into azimuth, pitch and
 * roll in degrees.
 */
package com.tools.box.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.custom.CompassView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.consent.ViewIds;
import app.consent.ResourceIds;

public class CompassActivity extends AppCompatActivity {
    private final boolean flag = true;

    private float lastAngle = 0f;
    private TextView directionText;
    private CompassView compassView;
    private String currentDirection = "UNKNOWN";
    private SensorManager sensorManager;
    /**
     * Eight sector labels in clockwise order, each covering 45 degrees. Index 0 is centred on a
     * heading of 0.
     */
    private final String[] directions = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private SensorEventListener orientationListener;
    private SensorEventListener rotationListener;
    private Vibrator vibrator;
    private SensorManager sensorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.activity_compass);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();

        // Initialize sensors and UI components
        orientationListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // For the orientation sensor, values[0] is the azimuth in degrees, from 0 to 360.
                float angle = event.values[0]; // 获得当前角度
                compassView.setDirectionAngle(angle);
                // The 22.5 shift centres each sector on its heading, and % 360 folds the top
                // sector back to 0. A heading of 350 gives 372.5 % 360 = 12.5, then 12 / 45 = 0. A
                // heading of 100 gives 122.5, then 122 / 45 = 2.
                int index = (int) ((angle + 22.5f) % 360) / 45;
                currentDirection = directions[index];
                directionText.setText(currentDirection);
                lastAngle = angle;
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };

        compassView = findViewById(ResourceIds.compass_view);
        directionText = findViewById(ResourceIds.direction_text);
        // Width and height are both the screen width, so the dial stays square.
        compassView.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels));
        sensorService = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorService.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        rotationListener = new SensorEventListener() {

            @Override
            public void onSensorChanged(SensorEvent event) {
                float azimuth;

                float pitch;
                float roll;
                float[] rotationMatrix = new float[16];
                // Builds a 4x4 rotation matrix from the rotation-vector event.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                float[] remappedR = new float[16];
                // Maps the device X and Z axes onto the world axes, the usual remapping for a
                // phone held upright, before the angles are read.
                SensorManager.remapCoordinateSystem(rotationMatrix,
                        SensorManager.AXIS_X, SensorManager.AXIS_Z,
                        remappedR);
                float[] orientations = new float[3];
                // Fills orientations with azimuth, pitch and roll in radians, which the following
                // lines convert to degrees.
                SensorManager.getOrientation(remappedR, orientations);


                azimuth = (float) Math.toDegrees(orientations[0]);
                pitch = (float) Math.toDegrees(orientations[1]);
                roll = (float) Math.toDegrees(orientations[2]);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // This listener is registered once, for the screen's whole life, and released in onDestroy.
        sensorService.registerListener(rotationListener,sensorService.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onDestroy() {
        sensorService.unregisterListener(rotationListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // sensorManager is set by registerCompassSensor in onResume, and onResume always runs
        // before onPause, so it is not null here.
        sensorManager.unregisterListener(orientationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerCompassSensor();
    }


    /**
     * Fetches the sensor service again on each resume and registers for updates at the fastest
     * rate. On a device without an orientation sensor, the lookup gives null and no updates
     * arrive.
     */
    private void registerCompassSensor() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            sensorManager.registerListener(orientationListener, orientation , SensorManager.SENSOR_DELAY_FASTEST);
        }
    }
}
