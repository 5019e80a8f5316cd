package com.tools.box;

import android.app.Application;

import app.BetaCore;
import app.consent.PolicyLinks;

/**
 * 应用入口：启动时保存全局 Context 并初始化偏好存储。
 */
public final class ToolsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before BetaCore.init, so the stored Context and preference store exist when that
        // SDK starts.
        PolicyLinks.Companion.init(this);
        // the upgrade SDK (its tips show over the app once its update service hands it a task)
        BetaCore.init(this);
    }
}
