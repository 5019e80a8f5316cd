/*
 * Scans QR codes with the back camera and opens ScanQRCodeResultActivity with the decoded text.
 * initView checks the camera permission and either starts the camera or requests it; the
 * permission result checks again, then starts the camera or shows a denial toast. Starting fetches
 * the CameraX provider asynchronously, and its main-thread listener binds preview, capture and
 * analysis, starts a 1500 ms refocus timer and a pulsing scan-view animation. Frames are decoded
 * with ZXing on a dedicated executor. The volatile paused flag gates that work: it is set on pause
 * and after a successful decode, and cleared on resume.
 */
package com.tools.box.barrage.activities;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DisplayOrientedMeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import app.consent.R;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ScanQRCodeActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Views are looked up on first use, which must come after setContentView in
     * BaseActivity.onCreate.
     */
    private final kotlin.Lazy backButton = kotlin.LazyKt.lazy(() -> (AppCompatImageView) findViewById(R.id.ivBack));
    private final kotlin.Lazy scanView = kotlin.LazyKt.lazy(() -> findViewById(R.id.ivScan));
    private final kotlin.Lazy previewView = kotlin.LazyKt.lazy(() -> (PreviewView) findViewById(R.id.previewView));

    /**
     * The running alpha animation of the scan view; stopAnimation cancels it and sets this to
     * null.
     */
    private ValueAnimator animator;

    private ProcessCameraProvider cameraProvider;
    private Camera camera;
    /**
     * Kept so that the listener can read the provider once the future completes.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    /**
     * Period of the refocus timer started in bindCamera.
     */
    private final long scanDelayMillis = 1500L;

    /**
     * Subscription of the refocus timer; stopScanTask disposes and clears it.
     */
    private Disposable scanDisposable;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final int cameraPermissionRequestCode = 1024;
    // Written on the main thread and read by the analyzer thread.
    private volatile boolean paused;

    // The analyzer's own thread, shut down with the screen.
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();

    private AppCompatImageView getBackButton() {
        return (AppCompatImageView) backButton.getValue();
    }

    private View getScanView() {
        return (View) scanView.getValue();
    }

    private PreviewView getPreviewView() {
        return (PreviewView) previewView.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected Class<?> getActivityClass() {
        return ScanQRCodeActivity.class;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops frame decoding while the screen is hidden, including while the result screen is on
        // top.
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown stops the executor from taking new frames; a frame that is already being
        // analysed is allowed to finish.
        analysisExecutor.shutdown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraPermissionRequestCode) {
            // The grant results are not read directly. checkPermissionThen asks the system again,
            // starting the camera if permission is granted and showing the denial toast otherwise.
            checkPermissionThen(() -> {
                showToast(R.string.camera_permission_denied);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag set in onPause or by a successful decode, so scanning resumes when the
        // user returns.
        paused = false;
    }

    @Override
    protected void initView() {
        // Both bars are black, and false selects light status-bar icons over the dark background.
        setWindowColors(ContextCompat.getColor(getSelf(), R.color.black_background),
                ContextCompat.getColor(getSelf(), R.color.black_background), false);
        initBackButton();
        // With permission, the camera starts at once. Without it, the request is made and the
        // camera waits for onRequestPermissionsResult.
        checkPermissionThen(() -> {
            requestCameraPermissions();
            return kotlin.Unit.INSTANCE;
        });
    }

    private void initCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(getSelf());
        // The listener runs on the main executor, so binding and starting the animation happen on
        // the main thread.
        cameraProviderFuture.addListener(createProcessCameraListener(), ContextCompat.getMainExecutor(getSelf()));
    }

    private Runnable createProcessCameraListener() {
        return () -> {
            try {
                // get does not block here, because the listener runs only after the future
                // completes. unbindAll clears any use cases already bound to the provider before
                // the new set is bound.
                cameraProvider = cameraProviderFuture.get();
                cameraProvider.unbindAll();
                bindCamera();
                startScanAnimation();
            } catch (Throwable thrown) {
                // Checked exceptions from get, such as ExecutionException, are passed through
                // without wrapping.
                throw rethrow(thrown);
            }
        };
    }

    private CameraSelector createCameraSelector() {
        return new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
    }

    private Preview createPreview() {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(getPreviewView().getSurfaceProvider());
        return preview;
    }

    private ImageCapture createImageCapture() {
        return new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetResolution(new Size(1080, 1920))
                .build();
    }

    private ImageAnalysis createImageAnalysis() {
        ImageAnalysis imageAnalysis;
        // The two builders differ only in disabling output rotation, which is set only above API
        // 22. Both request 1080x1920 YUV_420_888 frames and drop stale frames while the analyzer
        // is busy.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(new Size(1080, 1920))
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                    .setOutputImageRotationEnabled(false)
                    .setTargetRotation(Surface.ROTATION_0)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
        } else {
            imageAnalysis = new ImageAnalysis.Builder()
                    .setTargetResolution(new Size(1080, 1920))
                    .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                    .setTargetRotation(Surface.ROTATION_0)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
        }
        // Frames are analysed one at a time on the single-thread analysisExecutor.
        imageAnalysis.setAnalyzer(analysisExecutor, image -> processImageProxy(image));
        return imageAnalysis;
    }

    private void processImageProxy(ImageProxy imageProxy) {
        // Frames that arrive while the screen is finishing or paused are closed without decoding.
        // Every path closes the frame, which CameraX needs before it delivers the next one under
        // KEEP_ONLY_LATEST.
        if (isFinishing() || paused) {
            imageProxy.close();
            return;
        }

        decodeQrCode(imageProxy, it -> {
            // Set before the result screen is launched, so later frames are dropped until onResume
            // clears the flag and one code opens one result screen.
            paused = true;
            ScanQRCodeResultActivity.Companion.start(getSelf(), it);
            return kotlin.Unit.INSTANCE;
        });
        imageProxy.close();
    }

    private void requestCameraPermissions() {
        androidx.core.app.ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.CAMERA},
                cameraPermissionRequestCode
        );
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getSelf(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs initCamera when permission is held and the given fallback otherwise; the caller decides
     * whether the fallback requests permission or reports denial.
     */
    private void checkPermissionThen(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        if (hasCameraPermission()) {
            initCamera();
        } else {
            action.invoke();
        }
    }

    private void initBackButton() {
        getBackButton().setOnClickListener(view -> {
            // Clicks within 600 ms of an accepted one are ignored, so a double tap finishes the
            // screen once.
            if (checkDoubleClick() == null) {
                return;
            }
            finish();
        });
    }

    /**
     * Binding to this activity's lifecycle lets CameraX start and stop the camera with the screen.
     * The refocus point is the preview's centre, for example 540, 960 for a 1080 by 1920 view.
     */
    private void bindCamera() {
        camera = cameraProvider.bindToLifecycle(
                this,
                createCameraSelector(),
                createImageCapture(),
                createImageAnalysis(),
                createPreview()
        );
        // Periodically asks the camera to refocus while scanning
        scanDisposable = Observable.interval(scanDelayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    // A finishing screen disposes the timer instead of refocusing.
                    if (isFinishing()) {
                        stopScanTask();
                    } else if (scanDisposable != null && camera != null) {
                        // Metering at the preview's centre requests autofocus only, each time the
                        // tick fires.
                        camera.getCameraControl().startFocusAndMetering(
                                new FocusMeteringAction.Builder(
                                        new DisplayOrientedMeteringPointFactory(
                                                getPreviewView().getDisplay(),
                                                camera.getCameraInfo(),
                                                getPreviewView().getWidth(),
                                                getPreviewView().getHeight()
                                        ).createPoint(getPreviewView().getWidth() / 2F, getPreviewView().getHeight() / 2F),
                                        FocusMeteringAction.FLAG_AF
                                ).build()
                        );
                    }
                })
                .subscribe();
    }

    /**
     * Limits ZXing to QR codes, reads the text as UTF-8, and TRY_HARDER makes ZXing spend more
     * time searching each frame.
     */
    private Hashtable<DecodeHintType, Object> createDecodeHints() {
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        List<BarcodeFormat> decodeFormats = new ArrayList<>();
        decodeFormats.add(BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        return hints;
    }

    private void decodeQrCode(ImageProxy image, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onDecoded) {
        // A fresh reader is built for each frame. When no code is found, ZXing throws and the
        // catch logs it, so onDecoded runs only after a successful decode.
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(createDecodeHints());
        try {
            // Only plane 0 of the YUV_420_888 frame is read, which holds the luminance; the chroma
            // planes are not needed to decode a QR code. Its rows may be padded past the width.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // Copies the plane's remaining bytes; get advances the buffer's position.
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The data is read in rows of the plane's row stride; the crop rectangle covers the
            // whole frame, from offset 0,0 at full width and height. The last argument leaves the
            // image unflipped.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data,
                    image.getPlanes()[0].getRowStride(),
                    image.getHeight(),
                    0,
                    0,
                    image.getWidth(),
                    image.getHeight(),
                    false
            );
            // For a 1080-wide frame with a row stride of 1088, each row spans 1088 bytes and the
            // 1080-wide crop skips the 8 padding bytes. HybridBinarizer then turns luminance into
            // black and white using local thresholds.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            onDecoded.invoke(reader.decodeWithState(bitmap).getText());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startScanAnimation() {
        // Fades the scan view's alpha from 0 to 1 over 2000 ms, restarting from 0 each cycle and
        // repeating until cancelled. Each update checks isFinishing and cancels the animation once
        // the screen closes.
        ValueAnimator scanAnimator = ObjectAnimator.ofFloat(getScanView(), "alpha", 0F, 1F);
        animator = scanAnimator;
        if (scanAnimator != null) {
            scanAnimator.setDuration(2000L);
            if (animator != null) {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scanAnimator.addUpdateListener(animation -> {
                if (isFinishing()) {
                    stopAnimation();
                }
            });
            scanAnimator.start();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            // Cancelling ends the infinite repeats; clearing the field makes later calls do
            // nothing.
            animator.cancel();
            animator = null;
        }
    }

    private void stopScanTask() {
        if (scanDisposable != null) {
            // Clearing the field makes a second call do nothing.
            scanDisposable.dispose();
            scanDisposable = null;
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after type erasure, so the original Throwable is thrown as it
        // is. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
