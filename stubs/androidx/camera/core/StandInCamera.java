// Stand-in for CameraX (androidx.camera): the camera is a device that a Robolectric host has not, so
// frames come from StandInCamera instead. Written from the app's callers: only what they use.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera device: what it is shown becomes a YUV_420_888 frame for every bound ImageAnalysis.
 */
public final class StandInCamera {
    private static final List<ImageAnalysis> BOUND = new ArrayList<>();

    private StandInCamera() {
    }

    public static synchronized void bind(ImageAnalysis analysis) {
        BOUND.add(analysis);
    }

    public static synchronized void unbindAll() {
        BOUND.clear();
    }

    /** Films the picture: its luminance goes to plane 0, grey chroma to planes 1 and 2. */
    public static synchronized void show(Bitmap picture) {
        int width = picture.getWidth(), height = picture.getHeight();
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = picture.getPixel(x, y);
                luma[y * width + x] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        byte[] chroma = new byte[width * height / 4];
        Arrays.fill(chroma, (byte) 128);
        for (ImageAnalysis analysis : BOUND) {
            analysis.deliver(new Frame(width, height, luma, chroma));
        }
    }

    private static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;

        Frame(int width, int height, byte[] luma, byte[] chroma) {
            this.width = width;
            this.height = height;
            this.planes = new PlaneProxy[]{() -> ByteBuffer.wrap(luma), () -> ByteBuffer.wrap(chroma), () -> ByteBuffer.wrap(chroma)};
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void close() {
        }
    }
}
