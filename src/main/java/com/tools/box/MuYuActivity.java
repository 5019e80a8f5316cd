/*
 * Hosts three tabbed pages in one container and switches between them from three clickable rows.
 * Each switch goes through showFragment, which first hides every fragment recorded in the
 * fragments list. It then shows the target if it is already recorded, or adds it to the container
 * and records it. setupTabs shows the first page on start, and permission results received here
 * are passed on to ToolsFragment.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Objects;

import app.binding.ImageRowBinding;

import app.consent.ResourceIds;
import app.consent.WoodenFishFragment;

import app.home.tools.ToolsFragment;
import app.home.tools.WdFragment;

import kotlin.collections.CollectionsKt;

public final class MuYuActivity extends AppCompatActivity {
    /**
     * Every fragment added to the container, in add order; used both to hide them all and to
     * choose between show and add.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ImageRowBinding binding;

    // 底部导航逻辑
    /**
     * 三个按钮（木鱼、工具、设置）对应的点击监听。
     * 切换选中状态并切换展示的页面 Fragment。
     */
    private void setupTabs() {
        showFragment(WoodenFishFragment.Companion.getInstance());
        ImageRowBinding binding = this.binding;
        if (binding != null) {
            // Marks the first tab as selected to match the page just shown; each row click below
            // selects its own image and clears the other two.
            binding.imageFirst.setSelected(true);
            binding.rowFirst.setOnClickListener(v -> {
                binding.imageFirst.setSelected(true);
                binding.imageSecond.setSelected(false);
                binding.imageThird.setSelected(false);
                showFragment(WoodenFishFragment.Companion.getInstance());
            });
            binding.rowSecond.setOnClickListener(v -> {
                binding.imageFirst.setSelected(false);
                binding.imageSecond.setSelected(true);
                binding.imageThird.setSelected(false);
                showFragment(ToolsFragment.Companion.getInstance());
            });
            binding.rowThird.setOnClickListener(v -> {
                binding.imageFirst.setSelected(false);
                binding.imageSecond.setSelected(false);
                binding.imageThird.setSelected(true);
                showFragment(WdFragment.Companion.getInstance());
            });
        }
    }

    // 隐藏所有已添加的 Fragment。
    /**
     * 用于页面切换时隐藏旧 Fragment，防止页面重叠。
     */
    public final void removeAllFragments() {
        for (Fragment fragment : this.fragments) {
            // One transaction per fragment; these commits are queued ahead of the show or add
            // commit in showFragment, so the hides run first.
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.hide(fragment);
            beginTransaction.commit();
        }
    }

    // Fragment 切换核心逻辑
    /**
     * 目标 Fragment 若已添加则显示，否则添加到容器中。
     */
    public final void showFragment(Fragment fragment) {
        removeAllFragments();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        // Membership is checked with equals against the recorded fragments; a match is shown again
        // instead of being added a second time.
        if (CollectionsKt.contains(this.fragments, fragment)) {
            Objects.requireNonNull(fragment);
            beginTransaction.show(fragment);
        } else {
            Objects.requireNonNull(fragment);
            beginTransaction.add(ResourceIds.fragmentContainer, fragment);
            this.fragments.add(fragment);
        }
        beginTransaction.commit();
    }

    // -------------------- Activity 生命周期 --------------------
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ImageRowBinding.inflate(getLayoutInflater());
        setContentView(Objects.requireNonNull(binding).getRoot());
        setupTabs();
    }

    // 权限处理：转发至工具页处理
    /**
     * 将权限授权回调转发给 ToolsFragment 进行具体处理。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request was, the result goes to the instance that
        // ToolsFragment.Companion.getInstance() returns.
        ToolsFragment.Companion.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
