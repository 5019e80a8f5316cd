package com.clean.scanlibrary.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.clean.scanlibrary.api.RecognitionServer;

import java.io.IOException;

import app.consent.R;

/**
 * Camera scan screen (mode 1: plant scan): shows the back camera's preview, takes the current
 * frame as a picture, sends it to the recognition server and shows what it is.
 */
public class NewCameraMagnifygActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final String EXTRA_MODE = "mode";
    private static final int REQUEST_CAMERA = 1;
    private int mode;
    Camera camera;
    private SurfaceHolder surface;
    private byte[] lastFrame;
    private SurfaceView preview;
    private ImageView photo;
    private TextView resultText;

    public static void start(Activity activity, int mode) {
        activity.startActivity(new Intent(activity, NewCameraMagnifygActivity.class).putExtra(EXTRA_MODE, mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_scan);
        mode = getIntent().getIntExtra(EXTRA_MODE, 1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        preview = findViewById(R.id.scan_preview);
        photo = findViewById(R.id.scan_photo);
        resultText = findViewById(R.id.scan_result);
        preview.getHolder().addCallback(this);
        findViewById(R.id.scan_take).setOnClickListener(v -> take());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            resultText.setText(R.string.scan_no_permission);
        }
    }

    private void openCamera() {
        if (camera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            resultText.setText(R.string.scan_no_camera);
            return;
        }
        camera.setPreviewCallback((data, cam) -> lastFrame = data);
        startPreview();
    }

    private void startPreview() {
        if (camera == null || surface == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surface);
            camera.startPreview();
        } catch (IOException e) {
            resultText.setText(R.string.scan_no_camera);
        }
    }

    /** Takes the last preview frame as the picture, shows it with the server's answer; tapped again, goes back to the preview. */
    private void take() {
        if (photo.getVisibility() == View.VISIBLE) {
            photo.setVisibility(View.GONE);
            preview.setVisibility(View.VISIBLE);
            resultText.setText(R.string.scan_hint);
            return;
        }
        if (camera == null || lastFrame == null) {
            resultText.setText(R.string.scan_not_ready);
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Bitmap picture = nv21ToBitmap(lastFrame, size.width, size.height);
        preview.setVisibility(View.GONE);
        photo.setVisibility(View.VISIBLE);
        photo.setImageBitmap(picture);
        String answer = RecognitionServer.recognize(mode, picture);
        resultText.setText(answer == null ? getString(R.string.scan_nothing) : answer);
    }

    /** Converts a preview frame (NV21: a Y plane, then interleaved V and U at half resolution) to colours. */
    private static Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
        int[] colours = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int lum = nv21[y * width + x] & 0xff;
                int uv = width * height + (y / 2) * width + (x & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp(lum + 1.402f * v);
                int g = clamp(lum - 0.344f * u - 0.714f * v);
                int b = clamp(lum + 1.772f * u);
                colours[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(colours, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
    }
}
