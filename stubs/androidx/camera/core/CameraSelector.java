// Stand-in for CameraX (androidx.camera): the camera is a device that a Robolectric host has not, so
// frames come from StandInCamera instead. Written from the app's callers: only what they use.
package androidx.camera.core;

/** Which camera to use: the stand-in has one, whichever lens is asked for. */
public final class CameraSelector {
    public static final int LENS_FACING_BACK = 1;

    public static final class Builder {
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
