/*
 * Receives step counts through the pedometer listener interface and shows each one in the owning
 * RunningActivity's runSteps text.
 */
package com.tools.box;

import pedometer.StepListener;

public final class StepCallback implements StepListener {
    final RunningActivity activity;

    StepCallback(RunningActivity activity) {
        this.activity = activity;
    }

    // 步数变化时更新 UI
    @Override
    public void onStepCountChanged(int steps) {
        RunningActivity.getBinding(activity).runSteps.setText("运动步数: " + steps);
    }
}
