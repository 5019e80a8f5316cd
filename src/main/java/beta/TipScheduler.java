/*
 * Decides when a tip task may be shown, and finally hands it to a runnable that finishes the
 * task's activity. checkTaskPermission picks the first scheduleTip call from the platform version
 * and task-list access. scheduleTip holds a tip back, re-posting it on the UI handler, while
 * isTopActivityAllowed rejects the top activity or while the app is in the background. Held-back
 * runnables live in static concurrent maps keyed by the task's hashCode.
 */
package beta;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.bugly.beta.ui.BetaActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.BetaCore;
import core.BetaConfig;
import core.TaskRunnable;
import log.BetaLog;
import manager.BetaManager;
import util.UiHandler;

public class TipScheduler {

    //保存所有Task
    public static final Map<Integer, BaseTask> activeTasks = new ConcurrentHashMap<>();
    //保存延迟的弹窗Task
    public static final Map<Integer, TaskRunnable> delayedTipTasks = new ConcurrentHashMap<>();
    //保存延迟的前台Task
    public static final Map<Integer, TaskRunnable> deferredTasks = new ConcurrentHashMap<>();

    /**
     * Posted for tip tasks whose taskInfo.mode is 2; every scheduleTip call on a tip task first
     * cancels the previous one.
     */
    private static TaskRunnable pendingTip;

    /**
     * True means the top activity allows a tip. With an included list, only
     * listed classes or subclasses allow it; otherwise excluded classes block it.
     */
    public static synchronized boolean isTopActivityAllowed() {
        String activityName = getTopActivityName();
        // A missing name, or the names background and unknown, never allow a tip.
        if (activityName == null || activityName.equals("background") || activityName.equals("unknown")) {
            return false;
        }
        Class<?> clazz = null;
        // If the class cannot be loaded, clazz stays null and only an exact name match can count
        // below.
        try {
            clazz = Class.forName(activityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // A non-empty included list decides alone and the excluded list is then ignored; for
        // example, with class A included and top activity B extending A, isAssignableFrom matches
        // and the result is true.
        if (!BetaConfig.instance.includedActivities.isEmpty()) {
            for (Class<?> beta : BetaConfig.instance.includedActivities) {
                if (TextUtils.equals(beta.getName(), activityName) ||
                        (clazz != null && beta.isAssignableFrom(clazz))) {
                    return true;
                }
            }
            return false;
        }

        if (!BetaConfig.instance.excludedActivities.isEmpty()) {
            for (Class<?> beta : BetaConfig.instance.excludedActivities) {
                if (TextUtils.equals(beta.getName(), activityName) ||
                        (clazz != null && beta.isAssignableFrom(clazz))) {
                    return false;
                }
            }
            return true;
        }

        return true;
    }

    /**
     * 获取当前页面的Activity类名
     *
     * @return Activity类名或者null
     */
    public static String getTopActivityName() {
        String topActivityClassName = null;
        try {
            // From API 14 the name comes from BetaCore's recorded top activity; older versions ask
            // ActivityManager for the single most recent running task.
            if (Build.VERSION.SDK_INT >= 14) {
                topActivityClassName = BetaCore.instance().topActivityName;
            } else {
                ActivityManager manager = (ActivityManager) BetaConfig.instance.context.getSystemService(Context.ACTIVITY_SERVICE);
                if (null != manager) {
                    List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
                    if (null != runningTaskInfos && !runningTaskInfos.isEmpty()) {
                        topActivityClassName = runningTaskInfos.get(0).topActivity.getClassName();
                    }
                }
            }
        } catch (SecurityException e) {
            // Without GET_TASKS, getRunningTasks throws SecurityException; the error is logged and
            // null is returned.
            BetaLog.error("无法获取Activity信息，请在AndroidManifest.xml中添加GET_TASKS权限：\n" +
                    "<uses-permission android:name=\"android.permission.GET_TASKS\" />" +
                    "\n");
        } catch (Exception e) {
            if (!BetaLog.isSilentException(e)) {
                e.printStackTrace();
            }
        }
        return topActivityClassName;
    }

    /**
     * 检查是否能够获取GET_TASK权限
     */
    public static synchronized void checkTaskPermission(BaseTask task, boolean taskTip) {
        // From ICS on there is nothing to probe, so scheduling starts with retry false and a 5000
        // ms delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scheduleTip(task, taskTip, false, 5000L);
        } else {
            try {
                ActivityManager manager = (ActivityManager) BetaConfig.instance.context.getSystemService(Context.ACTIVITY_SERVICE);
                if (null != manager) {
                    // Called only to probe the permission and its result is discarded; a null
                    // manager means nothing is scheduled.
                    manager.getRunningTasks(1);
                    scheduleTip(task, taskTip, false, 5000L);
                }
            } catch (SecurityException e) {
                // Without the permission, a quiet tip is scheduled with retry true and no delay,
                // which skips the background wait in scheduleTip; a non-quiet one falls back to a
                // notification when a pending tip task exists.
                if (taskTip) {
                    scheduleTip(task, taskTip, true, 0);
                } else {
                    BetaLog.error("无法获取GET_TASK权限，将在通知栏提醒升级，如需弹窗提醒，请在AndroidManifest.xml中添加GET_TASKS权限：\n" +
                            "<uses-permission android:name=\"android.permission.GET_TASKS\" />" +
                            "\n");

                    if (null != BetaManager.instance.pendingInfo && null != BetaManager.instance.pendingInfo.tipTask) {
                        TipNotifier.instance.showNotification(BetaManager.instance.pendingInfo.tipTask, task);
                    }
                }
            }
        }
    }


    /**
     * 调度弹窗
     * @param delay 延时执行
     */
    public static synchronized void scheduleTip(BaseTask task, boolean quiet, boolean retry, long delay) {
        if (null == task || task.isFinishing()) {
            return;
        }

        // Key for all three maps, so distinct tasks with equal hashCodes share one entry.
        int taskId = task.hashCode();
        /*
         * If the top activity does not allow the tip, retry after the delay.
         */
        if (task instanceof TipTask) {
            UiHandler.removeCallbacks(pendingTip);

            TipTask betaTipTask = (TipTask) task;
            if (betaTipTask.taskInfo.mode == 2) {
                pendingTip = new TaskRunnable(15, task, quiet, retry, delay);
                UiHandler.postDelayed(pendingTip, 3000);
            }

            // Non-quiet tips are held back and posted again after delay while the top activity
            // does not allow them. Otherwise any held-back runnable for this task is cancelled and
            // removed.
            if (!quiet && !isTopActivityAllowed()) {
                TaskRunnable tipTaskAction = delayedTipTasks.get(taskId);
                if (null == tipTaskAction) {
                    tipTaskAction = new TaskRunnable(11, task, quiet, retry, delay);
                    delayedTipTasks.put(taskId, tipTaskAction);
                }
                // Removing before posting keeps one queued copy, so repeated calls restart the
                // delay instead of stacking runnables.
                UiHandler.removeCallbacks(tipTaskAction);
                UiHandler.postDelayed(tipTaskAction, delay);
                return;
            } else {
                // The tip may show now, so any held-back copy is cancelled and dropped from the
                // map.
                UiHandler.removeCallbacks(delayedTipTasks.remove(taskId));
            }
        }

        // Retry calls skip this check; otherwise a backgrounded app re-posts the task after delay
        // with the same reuse-and-restart handling.
        if (!retry && !BetaCore.instance().isInForeground()) {
            TaskRunnable foregroundTaskAction = deferredTasks.get(taskId);
            if (null == foregroundTaskAction) {
                foregroundTaskAction = new TaskRunnable(11, task, quiet, retry, delay);
                deferredTasks.put(taskId, foregroundTaskAction);
            }
            UiHandler.removeCallbacks(foregroundTaskAction);
            UiHandler.postDelayed(foregroundTaskAction, delay);
            return;
        } else {
            UiHandler.removeCallbacks(deferredTasks.remove(taskId));
        }


        // A BetaActivity is handed this runnable as onDestroyRunnable, any other activity gets 400
        // ms to finish before it runs, and with no activity it runs at once.
        Runnable runnable = new TaskRunnable(17, activeTasks, taskId, task);
        Activity activity = task.getActivity();
        if (activity != null) {
            if (activity instanceof BetaActivity) {
                ((BetaActivity) activity).onDestroyRunnable = runnable;
            } else {
                UiHandler.postDelayed(runnable, 400);
            }
            activity.finish();
        } else {
            runnable.run();
        }
    }
}
