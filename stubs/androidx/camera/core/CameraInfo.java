// Stand-in for CameraX (androidx.camera): the camera is a device that a Robolectric host has not, so
// frames come from StandInCamera instead. Written from the app's callers: only what they use.
package androidx.camera.core;

/** What is known about a camera; the stand-in knows nothing more. */
public interface CameraInfo {
}
