// Test stand-in for the camera device: a back camera on Robolectric's camera shadows, and the frames
// its ImageAnalysis reads, which come from show(picture). CameraX itself runs for real.
package com.tools.box.barrage.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * install registers camera "0" and wraps CameraX's use-case config factory so that each
 * image-analysis config carries a provider. That provider builds a StandInCamera at the requested
 * size and keeps it in the static reader. CameraX then sets its listener and executor on that
 * reader. show waits for both, renders the picture into a YUV frame and hands it to deliver, which
 * stores it and posts the listener; the listener pulls the frame with acquireLatestImage. Only one
 * frame is held at a time, so a second show before the first is acquired replaces it. Frame serves
 * as its own ImageInfo.
 */
final class StandInCamera implements ImageReaderProxy {
    /**
     * The reader CameraX created most recently; each new analysis reader replaces it, and show
     * always feeds this one.
     */
    private static StandInCamera reader;
    private final int width;
    private final int height;
    /**
     * Only returned by getSurface; frames never pass through it.
     */
    private final Surface surface = new Surface(new SurfaceTexture(0));
    private OnImageAvailableListener listener;
    private Executor executor;
    /**
     * The single pending frame: set by deliver and handed out and cleared by acquireLatestImage,
     * all under this object's lock.
     */
    private ImageProxy frame;

    private StandInCamera(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Puts a back camera on the device, and has CameraX read its analysis frames from here. */
    static void install() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // A back camera, limited hardware level, backward-compatible only, with a 1920x1080 active
        // array matching the largest output size below.
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1920, 1080));
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Each of the two sizes is offered in YUV, BLOB and PRIVATE formats.
        for (Size size : new Size[]{new Size(1920, 1080), new Size(320, 240)}) {
            sizes.addOutputSize(ImageFormat.YUV_420_888, size).addOutputSize(0x21 /* the HAL's BLOB: JPEG */, size)
                    .addOutputSize(ImageFormat.PRIVATE, size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        // Format, depth and usage are ignored; the reader only keeps the width and height CameraX
        // asks for.
        ImageReaderProxyProvider frames = (w, h, format, depth, usage) -> reader = new StandInCamera(w, h);
        // ProcessCameraProvider accepts its configuration only once, so install has to run before
        // the app first obtains the provider.
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setUseCaseConfigFactoryProvider(c -> {
                    UseCaseConfigFactory real = new Camera2UseCaseConfigFactory(c);
                    return (type, mode) -> {
                        // Copies the real factory's options so the defaults stay intact, and only
                        // the analysis reader provider is added on top.
                        MutableOptionsBundle config = MutableOptionsBundle.from(real.getConfig(type, mode));
                        if (type == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
                            config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, frames);
                        }
                        // Other capture types get the real config back unchanged, as an immutable
                        // bundle.
                        return OptionsBundle.from(config);
                    };
                }).build());
    }

    /**
     * Films the picture, whole and centred on white: its luminance goes to plane 0, in rows padded by
     * rowPadding bytes past the width as many devices' are (none after the last), grey chroma to planes 1 and 2.
     */
    static void show(Bitmap picture, int rowPadding) throws InterruptedException {
        // CameraX starts on threads of its own; the analysis is bound once the main thread has run
        for (int i = 0; i < 300 && (reader == null || reader.listener == null); i++) {
            // Up to 300 rounds of idling the main looper plus 50 ms sleeps, about 15 seconds. If
            // the reader or its listener still has not appeared by then, the lines below fail.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        int w = reader.width, h = reader.height;
        // Fits the whole picture inside the frame. For a 320x240 frame and a 100x50 picture, the
        // scale is min(3.2, 4.8) = 3.2, so it is drawn 320x160 with left 0 and top (240-160)/2 =
        // 40.
        float scale = Math.min((float) w / picture.getWidth(), (float) h / picture.getHeight());
        int left = (int) (w - picture.getWidth() * scale) / 2, top = (int) (h - picture.getHeight() * scale) / 2;
        int stride = w + rowPadding;
        // The last row carries no padding. With w 320, padding 64 and h 240, that gives 384*239 +
        // 320 bytes.
        byte[] luma = new byte[stride * (h - 1) + w];
        Arrays.fill(luma, (byte) 255);
        // The margins are symmetric, so the picture covers the columns from left to w-left and the
        // rows from top to h-top; everything else stays white.
        for (int y = top; y < h - top; y++) {
            for (int x = left; x < w - left; x++) {
                // Nearest-neighbour sampling; min clamps indices that rounding pushes one past the
                // picture's last row or column.
                int c = picture.getPixel(Math.min((int) ((x - left) / scale), picture.getWidth() - 1),
                        Math.min((int) ((y - top) / scale), picture.getHeight() - 1));
                // BT.601 luma in integer thousandths: pure white gives 255*1000/1000 = 255, pure
                // red 255*299/1000 = 76.
                luma[y * stride + x] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        // Each chroma plane holds w/2 by h/2 samples, a quarter of the pixels. A value of 128
        // carries no colour, and the same array serves as both U and V.
        byte[] chroma = new byte[w * h / 4];
        Arrays.fill(chroma, (byte) 128);
        reader.deliver(new Frame(w, h, stride, new byte[][]{luma, chroma, chroma}));
    }

    private synchronized void deliver(ImageProxy image) {
        frame = image;
        // The listener is copied under the lock, so a later clearOnImageAvailableListener does not
        // affect the callback already posted.
        OnImageAvailableListener l = listener;
        executor.execute(() -> l.onImageAvailable(this));
    }

    @Override
    public synchronized ImageProxy acquireLatestImage() {
        // Hands the pending frame out once; a second call before the next deliver returns null.
        ImageProxy image = frame;
        frame = null;
        return image;
    }

    @Override
    public ImageProxy acquireNextImage() {
        // With a single slot, the next image and the latest image are the same.
        return acquireLatestImage();
    }

    @Override
    public void close() {
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getImageFormat() {
        return ImageFormat.YUV_420_888;
    }

    @Override
    public int getMaxImages() {
        // Matches the single frame slot.
        return 1;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        // Only the listener is dropped; the executor stays set, and show's wait loop watches the
        // listener alone.
        listener = null;
    }

    private static final class Frame implements ImageProxy, ImageInfo {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes = new PlaneProxy[3];
        private Rect crop;

        Frame(int width, int height, int lumaStride, byte[][] data) {
            this.width = width;
            this.height = height;
            this.crop = new Rect(0, 0, width, height);
            for (int i = 0; i < 3; i++) {
                byte[] plane = data[i];
                // Chroma rows are width/2 bytes with no padding; a pixel stride of 1 makes U and V
                // separate planar arrays.
                int stride = i == 0 ? lumaStride : width / 2;
                planes[i] = new PlaneProxy() {
                    public int getRowStride() {
                        return stride;
                    }

                    public int getPixelStride() {
                        return 1;
                    }

                    public ByteBuffer getBuffer() {
                        // Each call wraps the same array in a new buffer positioned at 0, so
                        // repeated reads all start at the first byte.
                        return ByteBuffer.wrap(plane);
                    }
                };
            }
        }

        public void close() {
        }

        public Rect getCropRect() {
            return crop;
        }

        public void setCropRect(Rect rect) {
            crop = rect;
        }

        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public PlaneProxy[] getPlanes() {
            return planes;
        }

        public ImageInfo getImageInfo() {
            return this;
        }

        public Image getImage() {
            // No android.media.Image stands behind this frame.
            return null;
        }

        public TagBundle getTagBundle() {
            return TagBundle.emptyBundle();
        }

        public long getTimestamp() {
            // Read at call time, so two calls on the same frame return different values.
            return System.nanoTime();
        }

        public int getRotationDegrees() {
            // Zero whatever SENSOR_ORIENTATION says, so analysers get the buffer upright as drawn.
            return 0;
        }

        public Matrix getSensorToBufferTransformMatrix() {
            return new Matrix();
        }

        public void populateExifData(ExifData.Builder builder) {
        }
    }
}
