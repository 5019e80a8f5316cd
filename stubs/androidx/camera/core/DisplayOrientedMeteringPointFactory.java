// Stand-in for CameraX (androidx.camera): the camera is a device that a Robolectric host has not, so
// frames come from StandInCamera instead. Written from the app's callers: only what they use.
package androidx.camera.core;

import android.view.Display;

/** Makes metering points on the preview. */
public final class DisplayOrientedMeteringPointFactory {
    public DisplayOrientedMeteringPointFactory(Display display, CameraInfo cameraInfo, float width, float height) {
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}
