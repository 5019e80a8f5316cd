/*
 * Checks the plant scan screen from launch to answer. Camera permission is granted, the screen is
 * started through its own start helper, and a tap before any frame must give the waiting text. The
 * preview runs only once the fake surface reports creation. A synthetic preview frame is then fed
 * in, and a second tap must name the plant.
 */
package com.clean.scanlibrary.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class NewCameraMagnifygActivityTest {
    @Test
    public void plantScanTakesPreviewFrameAndShowsAnswer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NewCameraMagnifygActivity.start(home, 1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        NewCameraMagnifygActivity activity = Robolectric.buildActivity(NewCameraMagnifygActivity.class, intent).setup().get();
        TextView result = activity.findViewById(R.id.scan_result);
        activity.findViewById(R.id.scan_take).performClick();
        assertEquals("相机还没有画面，请稍候", result.getText().toString());

        // The fake holder creates no surface by itself, so each registered callback is called by
        // hand to let the activity start its preview.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.scan_preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(activity.camera).isPreviewing());
        // A 640x480 NV21 frame of leaf green (Y 122, V 69, U 82).
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // 640*480 = 307200 luma bytes come first; the remaining 153600 bytes, from offset 307200,
        // are filled as 76800 V,U pairs.
        Arrays.fill(frame, 0, 640 * 480, (byte) 122);
        for (int i = 640 * 480; i < frame.length; i += 2) {
            frame[i] = 69;
            frame[i + 1] = 82;
        }
        shadowOf(activity.camera).invokePreviewCallback(frame);
        activity.findViewById(R.id.scan_take).performClick();
        assertEquals("绿叶植物（可信度 100%）", result.getText().toString());
    }
}
