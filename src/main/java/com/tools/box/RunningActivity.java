/*
 * The screen's state is shared in two places. StepCallback reaches the view binding through
 * getBinding. serviceIntent stays null until the user confirms, which tells onDestroy whether
 * there is a binding to undo. The animations stay still until confirmation, and cancelling the
 * dialog finishes the activity without touching the service.
 */
package com.tools.box;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieDrawable;
import com.tools.box.step.service.StepService;

import java.util.Objects;

import app.binding.LottieBaseBinding;

import app.consent.PluralIds;

import common.ConfirmDialog;

/**
 * 功能：提供运动界面，绑定 StepService 进行计步，并做用户引导与步数显示
 * <p>
 * 1. 初始化视图、Lottie 动画及关闭按钮
 * 2. 通过确认对话框引导用户同意计步，并在启动后绑定计步服务
 * 3. 注册 StepService 回调以实时更新步数展示
 */
public final class RunningActivity extends AppCompatActivity {

    private Intent serviceIntent;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        // 服务连接成功时触发，获取服务实例并添加监听器
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to StepService.StepBinder to reach the service object directly;
            // it is given a new StepCallback tied to this activity.
            StepService stepService = ((StepService.StepBinder) service).getService();
            stepService.setStepListener(new StepCallback(RunningActivity.this));
        }

        // 服务连接断开时触发
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private LottieBaseBinding binding;

    // 供步数回调访问视图绑定
    public static LottieBaseBinding getBinding(RunningActivity activity) {
        // Static so that StepCallback can reach the private binding; it throws if the binding is
        // null.
        return activity.requireBinding();
    }

    // 获取视图绑定，为空时抛出异常
    private LottieBaseBinding requireBinding() {
        LottieBaseBinding binding = this.binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    private void initViews() {
        requireBinding().titleBar.icon.setOnClickListener(v -> onCloseClick(this, v));
        requireBinding().titleBar.title.setText("记步");

        requireBinding().runAnimation.setAnimation("run_anim.json");
        // 重复时从头播放
        requireBinding().runAnimation.setRepeatMode(LottieDrawable.RESTART);
        // -1 表示无限循环，0 表示播放一次，1 表示播放两次，依此类推
        requireBinding().runAnimation.setRepeatCount(LottieDrawable.INFINITE);

        requireBinding().runAnimationBottom.setAnimation("buttom_anim.json");
        // 重复时从头播放
        requireBinding().runAnimationBottom.setRepeatMode(LottieDrawable.RESTART);
        // -1 表示无限循环，0 表示播放一次，1 表示播放两次，依此类推
        requireBinding().runAnimationBottom.setRepeatCount(LottieDrawable.INFINITE);

        // The dialog is shown as soon as the views are set up, so no step counting starts until
        // the user answers it.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, PluralIds.dialogStyle);
        confirmDialog.show();
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            // 用户确认运动后启动并绑定计步服务
            @Override
            public void onConfirm() {
                RunningActivity.this.serviceIntent = new Intent(RunningActivity.this, StepService.class);
                // BIND_AUTO_CREATE creates the service if needed; the separate startService call
                // keeps it running after onDestroy unbinds.
                RunningActivity.this.bindService(serviceIntent, getServiceConnection(), Context.BIND_AUTO_CREATE);
                RunningActivity.this.startService(serviceIntent);

                // The animations were only configured in initViews; they start playing here.
                requireBinding().runAnimationBottom.playAnimation();
                requireBinding().runAnimation.playAnimation();
                Toast.makeText(RunningActivity.this, "开始记步", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                // Declining closes the screen; serviceIntent stays null, so onDestroy skips
                // unbinding.
                RunningActivity.this.finish();
            }
        });
    }

    private static void onCloseClick(RunningActivity activity, View view) {
        activity.finish();
    }

    public final ServiceConnection getServiceConnection() {
        return this.serviceConnection;
    }

    /**
     * 页面销毁时解除与计步服务的绑定；服务仍在后台记步
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // serviceIntent is assigned right before bindService, so a non-null value means there is a
        // binding to undo; unbinding without one would throw.
        if (serviceIntent != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = LottieBaseBinding.inflate(getLayoutInflater());
        setContentView(binding == null ? null : binding.getRoot());
        // initViews needs the binding set two lines above, because requireBinding throws on null.
        initViews();
    }
}
