/*
 * Shows a welcome screen and, after a 3 second delay, opens ToolsMainActivity and finishes. A
 * stored "isFirst" flag, read through PreferenceDelegate, decides whether the policy dialog comes
 * first. On a first launch, navigation is scheduled only after the user agrees, and the flag is
 * then saved as false; otherwise navigation is scheduled at once. onDestroy removes any pending
 * navigation from the handler.
 */
package com.tools.box;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import app.binding.WelcomeBinding;

import app.consent.PolicyDialogFragment;

import base.BaseActivity;

import app.common.PreferenceDelegate;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

/**
 * 欢迎界面与隐私弹窗
 */
public final class WelcomeActivity extends BaseActivity {

    /**
     * 判断是否首次启动
     */
    private final PreferenceDelegate firstLaunchPref = new PreferenceDelegate<>("isFirst", true);

    /**
     * The property descriptor for "isFirst" that getValue and setValue take as their property
     * argument.
     */
    static final KProperty<?>[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WelcomeActivity.class), "isFirst", "isFirst()Z")),
    };

    private WelcomeBinding binding;

    /**
     * 用于延时跳转的 Handler
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as one instance so that removeCallbacks in onDestroy matches the Runnable that was
     * posted.
     */
    private final Runnable navigateRunnable = () -> openMain(this);

    // 获取视图绑定，为空时抛出异常
    private WelcomeBinding requireBinding() {
        WelcomeBinding binding = this.binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    /**
     * 延时3秒后进入主界面
     */
    private void scheduleNavigation() {
        handler.postDelayed(navigateRunnable, 3000);
    }

    // 首次启动标识读取
    private boolean isFirstLaunch() {
        // The delegate's Object result is cast to Boolean and unboxed, so it must hold a Boolean.
        return (Boolean) this.firstLaunchPref.getValue(this, delegatedProperties[0]);
    }

    /**
     * 跳转至主界面并关闭当前页面
     */
    private static void openMain(WelcomeActivity activity) {
        activity.startActivity(new Intent(activity, ToolsMainActivity.class));
        activity.finish();
    }

    private void setFirstLaunch(boolean isFirst) {
        firstLaunchPref.setValue(this, delegatedProperties[0], isFirst);
    }

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = WelcomeBinding.inflate(getLayoutInflater());
        setContentView(requireBinding().getRoot());

        requireBinding().versionText.setText("v1.0.0 版本");
        if (this.isFirstLaunch()) {
            // 首次启动：弹出隐私协议弹窗
            PolicyDialogFragment popupDialog = new PolicyDialogFragment();
            popupDialog.show(getSupportFragmentManager(), "dialog");
            popupDialog.setAgreementListener(new PolicyDialogFragment.AgreementListener() {
                @Override
                public void onAgreementChecked(boolean isAgreed) {
                    if (isAgreed) {
                        // 用户同意后记录非首次启动并执行跳转
                        WelcomeActivity.this.setFirstLaunch(false);
                        WelcomeActivity.this.scheduleNavigation();
                    } else {
                        // 用户不同意则关闭页面
                        WelcomeActivity.this.finish();
                    }
                }
            });
        } else {
            // 非首次启动：直接触发计划跳转
            WelcomeActivity.this.scheduleNavigation();
        }
    }

    /**
     * 生命周期-结束
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            // Without this, a navigation still pending when the activity is destroyed would start
            // ToolsMainActivity anyway.
            this.handler.removeCallbacks(this.navigateRunnable);
        }
    }
}
