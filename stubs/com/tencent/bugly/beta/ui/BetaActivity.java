// Stand-in for the Tencent Bugly upgrade SDK (Beta), whose update service cannot be had here.
// Written from the callers in beta/*: only what they use.
package com.tencent.bugly.beta.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import beta.BaseFragment;
import beta.BaseTask;
import beta.TipScheduler;

/** Shows one of the scheduler's tasks, found by its id in the extra; runs onDestroyRunnable when it goes. */
public class BetaActivity extends FragmentActivity {
    public static final String EXTRA_TASK = "frag";

    public Runnable onDestroyRunnable;
    private BaseTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = TipScheduler.activeTasks.get(getIntent().getIntExtra(EXTRA_TASK, 0));
        if (task == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, task).commitNow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (task instanceof BaseFragment && ((BaseFragment) task).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (onDestroyRunnable != null) {
            onDestroyRunnable.run();
        }
    }
}
