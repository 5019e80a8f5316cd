// Stand-in for CameraX (androidx.camera): the camera is a device that a Robolectric host has not, so
// frames come from StandInCamera instead. Written from the app's callers: only what they use.
package androidx.camera.core;

/** Controls of a bound camera: the stand-in has a fixed focus, so a focus request changes nothing. */
public final class CameraControl {
    public void startFocusAndMetering(FocusMeteringAction action) {
    }
}
