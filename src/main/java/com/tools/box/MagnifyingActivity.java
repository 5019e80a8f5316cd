/*
 * Shows a live back-camera preview and lets a SeekBar set its zoom. onCreate inflates the layout
 * and calls setupCamera, which checks for camera hardware, opens the camera, adds a CameraPreview
 * to the root view and wires the SeekBar listener. The camera field is shared by that listener,
 * which writes zoom changes to it, and by onDestroy, which releases it. A missing camera or a
 * failed open shows a toast and finishes before any view is added.
 */
package com.tools.box;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.binding.SeekBarBinding;

import common.CameraPreview;

/**
 * 放大镜Activity
 * 功能：打开摄像头实时预览，并通过SeekBar调整缩放
 * 安全机制：自动检测硬件支持情况
 */
public final class MagnifyingActivity extends AppCompatActivity {
    // 摄像头实例和绑定对象
    private Camera camera;
    private SeekBarBinding binding;

    // 缩放参数（maxZoom最大缩放等级，zoomStep每级缩放对应的进度值）
    private int maxZoom;
    /**
     * Set to 100 / maxZoom in integer division; it stays 0 when the camera reports no zoom, and
     * the listener then never changes the level.
     */
    private int zoomStep;

    // 生命周期方法
    /**
     * Activity创建生命周期方法
     * 功能：初始化视图绑定和设置摄像头
     *
     * @param savedInstanceState 保存的Bundle实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SeekBarBinding.inflate(getLayoutInflater());
        setContentView(binding == null ? null : binding.getRoot());
        setupCamera();
    }

    // 摄像头初始化逻辑
    /**
     * 功能：检测硬件支持、初始化摄像头、配置预览视图与缩放控件
     */
    private void setupCamera() {
        if (!hasCameraFeature(this)) {
            Toast.makeText(this, "暂未监测到手机相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 初始化可用的摄像头实例
        camera = openCamera();
        // 相机被其他应用占用或打开失败时，提示后关闭页面
        if (camera == null) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // 创建摄像头预览视图
        CameraPreview cameraPreview = null;
        if (camera != null) {
            cameraPreview = new CameraPreview(this, camera);
        }

        SeekBarBinding binding = this.binding;
        if (binding != null) {
            // 将预览视图添加到页面上
            if (cameraPreview != null) {
                binding.root.addView(cameraPreview);
            }

            Camera.Parameters params = null;
            if (camera != null) {
                params = camera.getParameters();
            }
            Objects.requireNonNull(params);
            // 获取当前摄像头最大支持的缩放等级
            maxZoom = params.getMaxZoom();
            // Guards the division: a camera with maxZoom 0 leaves zoomStep at 0. Example: maxZoom
            // 30 gives 100 / 30 = 3.
            if (maxZoom > 0) {
                // 计算每级缩放对应的进度值
                zoomStep = 100 / maxZoom;
            }

            final Camera.Parameters cameraParams = params;
            // 设置滚动条缩放事件监听
            binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                /**
                 * 功能：缩放进度变化时调用，根据进度调整摄像头的缩放等级
                 * 安全校验：确保缩放等级不超过设备支持的最大值
                 *
                 * @param seekBar  拖动的滚动条
                 * @param progress 当前滚动进度
                 * @param fromUser 是否由用户拖动发出
                 */
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // With zoomStep 3 and maxZoom 30, progress 89 gives level 29, which is
                    // applied; progress 90 gives 30, fails the check and keeps the previous level.
                    if (zoomStep > 0 && progress / zoomStep < maxZoom) {
                        cameraParams.setZoom(progress / zoomStep);
                    }
                    if (camera != null) {
                        // The parameters are written back on every change, even when the zoom was
                        // not touched, and then autofocus starts with no callback.
                        camera.setParameters(cameraParams);
                    }
                    if (camera != null) {
                        camera.autoFocus(null);
                    }
                }

                // 用户开始拖动，不触发任何逻辑
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // 用户拖动结束，不触发任何逻辑
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * 页面销毁时释放摄像头，其他应用才能再打开它
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
            // Cleared so the listener's null checks skip a released camera.
            camera = null;
        }
    }

    // 设备硬件检测
    /**
     * @param context 应用上下文，用于访问PackageManager
     * @return 返回true表示设备包含摄像头硬件，false表示不支持
     */
    private boolean hasCameraFeature(Context context) {
        // FEATURE_CAMERA means a back-facing camera, the kind Camera.open() opens.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * 安全打开摄像头
     *
     * @return 返回Camera实例，若打开失败则返回null
     */
    public Camera openCamera() {
        Camera c = null;
        try {
            // Camera.open() returns null when there is no back-facing camera and throws if the
            // camera is busy; either way setupCamera gets null and finishes.
            c = Camera.open();
        } catch (Exception e) {
            // 打开失败时返回 null
        }
        return c;
    }

}
