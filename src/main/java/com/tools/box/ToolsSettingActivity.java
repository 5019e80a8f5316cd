package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.consent.ResourceIds;
import app.consent.ViewIds;

import app.home.tools.WdFragment;

public final class ToolsSettingActivity extends AppCompatActivity {

    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ViewIds.toolsSetting);
        // The settings page adds a fragment of its own: a fragment can belong to one activity only.
        getSupportFragmentManager().beginTransaction().add(ResourceIds.settingsContainer, WdFragment.create()).commitAllowingStateLoss();
    }
}
