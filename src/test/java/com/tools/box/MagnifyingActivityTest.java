/*
 * Covers the magnifier screen's camera life cycle in three cases: a working camera, a device
 * without one, and a camera that cannot be opened. In the first case the camera field is read by
 * reflection and the fake surface is created by hand to start the preview. A SeekBar change is
 * then expected to request autofocus, and tearing the activity down must release the camera. The
 * other two cases expect a toast and a finishing activity.
 */
package com.tools.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.consent.ResourceIds;
import common.CameraPreview;

@RunWith(RobolectricTestRunner.class)
public class MagnifyingActivityTest {

    @Test
    public void previewRunsZoomFocusesAndCameraIsReleasedOnLeaving() {
        // The camera feature flag is set before the activity is built, because the screen reacts
        // to it during setup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ActivityController<MagnifyingActivity> controller = Robolectric.buildActivity(MagnifyingActivity.class).setup();
        MagnifyingActivity activity = controller.get();
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        ShadowCamera shadowCamera = shadowOf(camera);

        // The first child of the view found by ResourceIds.v is cast to CameraPreview; its fake
        // holder's callbacks are fired because Robolectric creates no surface on its own.
        CameraPreview preview = (CameraPreview) ((FrameLayout) activity.findViewById(ResourceIds.v)).getChildAt(0);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowCamera.isPreviewing());
        assertEquals(90, shadowCamera.getDisplayOrientation());

        ((SeekBar) activity.findViewById(ResourceIds.O2)).setProgress(50);
        assertTrue(shadowCamera.hasRequestedAutoFocus());

        // Going through pause, stop and destroy in order mirrors leaving the screen; the camera
        // must be released somewhere along that path.
        controller.pause().stop().destroy();
        assertTrue(shadowCamera.isReleased());
    }

    @Test
    public void withoutCameraTheScreenSaysSoAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        assertEquals("暂未监测到手机相机", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** A camera that another app holds: Camera.open throws, as it does then. */
    @Implements(Camera.class)
    public static class ShadowHeldCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = ShadowHeldCamera.class)
    public void aCameraHeldElsewhereIsSaidAndTheScreenCloses() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MagnifyingActivity activity = Robolectric.buildActivity(MagnifyingActivity.class).setup().get();
        assertEquals("相机打开失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
