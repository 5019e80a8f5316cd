// Stand-in for CameraX (androidx.camera): the camera is a device that a Robolectric host has not, so
// frames come from StandInCamera instead. Written from the app's callers: only what they use.
package androidx.camera.core;

/** A request to focus (and meter) at a point. */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    public static final class Builder {
        public Builder(MeteringPoint point, int flags) {
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
