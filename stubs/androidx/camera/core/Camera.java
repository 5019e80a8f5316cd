// Stand-in for CameraX (androidx.camera): the camera is a device that a Robolectric host has not, so
// frames come from StandInCamera instead. Written from the app's callers: only what they use.
package androidx.camera.core;

/** A camera bound to a lifecycle. */
public final class Camera {
    private final CameraControl control = new CameraControl();
    private final CameraInfo info = new CameraInfo() {
    };

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
