/*
 * Base screen for the app's activities. onCreate runs in a fixed order: it finishes older
 * instances of the same class, adds this activity to a shared static list, sets the layout from
 * getLayoutId, plays the open transition, initialises KeyValueStore and then calls initView. While
 * the screen runs, it hides the soft keyboard when a touch lands outside the focused EditText and
 * resets the configuration on each getResources call. It also offers window-color setup, one toast
 * shared by all screens and a 600 ms double-click guard. onDestroy takes the activity back out of
 * the list, and finish plays the close transition.
 */
package com.tools.box.barrage.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.consent.R;

import format.KeyValueStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Time in milliseconds of the last click that checkDoubleClick accepted. It starts at 0, so
     * the first click always passes.
     */
    private long lastClickTime;
    /**
     * Resolves lazily to this same instance; getSelf returns it typed as BaseActivity, for use as
     * a Context.
     */
    private final kotlin.Lazy activityRef = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<BaseActivity>() {
        @Override
        public final BaseActivity invoke() {
            return BaseActivity.this;
        }
    });

    /**
     * One toast shared by every screen, created once by initToast. It is reused, so a new message
     * replaces the previous text instead of queueing a second toast.
     */
    private static Toast currentToast;

    protected final BaseActivity getSelf() {
        return (BaseActivity) activityRef.getValue();
    }

    protected abstract int getLayoutId();

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            // Only the ACTION_DOWN of a gesture is checked. The normal dispatch below runs for
            // every event, so the tap still reaches its target.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isOutsideEditText(v, event)) {
                    hideKeyboard(v);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only called after isOutsideEditText returned true, so view is a non-null EditText. Below API
     * 30 the compat controller built from the window hides the keyboard; from API 30 the view's
     * own platform controller is used, and nothing happens if the view has none.
     */
    private final void hideKeyboard(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            new WindowInsetsControllerCompat(getWindow(), view).hide(WindowInsetsCompat.Type.ime());
        } else {
            WindowInsetsController controller = view.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsetsCompat.Type.ime());
            }
        }
    }

    protected abstract Class<?> getActivityClass();

    @Override
    public void finish() {
        super.finish();
        int overrideType = 1;
        if (Build.VERSION.SDK_INT > 33) overrideType = 1;
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        Logger.log("overrideType:" + overrideType);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch point lies outside its
     * bounds in window coordinates; any other focus gives false and leaves the keyboard alone. The
     * comparisons are strict, so the edges count as outside: for an EditText at left 100, top 200,
     * 300 wide and 50 tall, a tap at x 250, y 220 is inside, while a tap at x 400 is outside.
     */
    private final boolean isOutsideEditText(View currentFocus, MotionEvent event) {
        if (currentFocus == null || !(currentFocus instanceof EditText)) {
            return false;
        }

        int[] location = {0, 0};
        ((EditText) currentFocus).getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + ((EditText) currentFocus).getHeight();
        int right = left + ((EditText) currentFocus).getWidth();

        return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        //fix手机字体大小被修改后导致界面异常问题
        Configuration configuration = new Configuration();
        // Resetting to defaults sets the font scale to 1. The update is applied to the Resources
        // object on every call, so the scale is back at 1 wherever resources are read.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Bits 1, 2 and 4 of defaultsMask select the defaults for the navigation color, status color
     * and light-bars flag. For example, defaultsMask = 3 keeps only the caller's lightStatusBars.
     */
    public static /* synthetic */ void setDefaultWindow(BaseActivity baseActivity, int navigationBarColor, int statusBarColor, boolean lightStatusBars, int defaultsMask, Object obj) {
        // A non-null last argument is rejected; every caller shown passes null.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDefaultWindow");
        }
        // Each set bit replaces the caller's value with a default, and the other arguments stay as
        // passed.
        if ((defaultsMask & 1) != 0) {
            navigationBarColor = ContextCompat.getColor(baseActivity.getSelf(), R.color.white);
        }
        if ((defaultsMask & 2) != 0) {
            statusBarColor = ContextCompat.getColor(baseActivity.getSelf(), R.color.white_1F000000);
        }
        if ((defaultsMask & 4) != 0) {
            lightStatusBars = true;
        }
        baseActivity.setWindowColors(navigationBarColor, statusBarColor, lightStatusBars);
    }

    public static void setDefaultWindow$default(BaseActivity baseActivity, int navigationBarColor, int statusBarColor, boolean lightStatusBars, int defaultsMask, Object obj) {
        setDefaultWindow(baseActivity, navigationBarColor, statusBarColor, lightStatusBars, defaultsMask, obj);
    }

    protected final void setDefaultWindow() {
        // Mask 7 sets all three bits, so the 0, 0 and false arguments are ignored. The result is a
        // white navigation bar, the white_1F000000 status color and dark status-bar icons.
        setDefaultWindow(this, 0, 0, false, 7, null);
    }

    protected final void setWindowColors(int navigationBarColor, int statusBarColor, boolean lightStatusBars) {
        Window window = getWindow();
        // Clearing the background drawable removes the window's own fill behind the layout. The
        // light-bars flag goes through the compat controller so that it also applies below API 30.
        window.setBackgroundDrawable(null);
        window.setNavigationBarColor(navigationBarColor);
        window.setStatusBarColor(statusBarColor);
        new WindowInsetsControllerCompat(getWindow(), window.getDecorView()).setAppearanceLightStatusBars(lightStatusBars);
    }


    /**
     * The text is set on the calling thread. Only show is posted with runOnUiThread, which runs it
     * at once when the caller is already on the main thread.
     */
    protected final void showToast(int id) {
        if (currentToast == null) {
            initToast();
        }
        if (currentToast != null) {
            currentToast.setText(id);
        }
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (currentToast != null) {
                            currentToast.show();
                        }
                    }
                }
        );
    }

    /**
     * Same flow as showToast, with literal text instead of a string resource.
     */
    protected final void showToastText(final String content) {
        if (currentToast == null) {
            initToast();
        }
        if (currentToast != null) {
            currentToast.setText(content);
        }
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (currentToast != null) {
                            currentToast.show();
                        }
                    }
                }
        );

    }


    /**
     * Creates the shared toast once, centred on screen with the short duration; the null check is
     * repeated inside the lock.
     */
    private void initToast() {
        synchronized (this) {
            if (currentToast == null) {
                // The application's context, as the static toast outlives every activity.
                Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                currentToast = toast;
            }
        }
    }

    protected abstract void initView();

    public static final Companion Companion = new Companion(null);

    static {
        activities = new ArrayList<>();
    }

    /**
     * Every BaseActivity from its onCreate until its onDestroy, in creation order;
     * finishSameActivities scans it.
     */
    private static final List<Activity> activities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before this instance is added, so only earlier instances of the same class are
        // finished and the new one survives.
        finishSameActivities();
        super.onCreate(savedInstanceState);
        // Each instance stays in the static list until onDestroy.
        activities.add(this);
        // The layout is set before initView so that subclasses can find their views there.
        // KeyValueStore is also initialised first, so it is ready for subclass setup.
        setContentView(getLayoutId());
        int overrideType = 0;
        if (Build.VERSION.SDK_INT > 33) overrideType = 0;
        overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
        Logger.log("overrideType:" + overrideType);
        KeyValueStore.Companion.init(getSelf());
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal happens here and not in finish, so an activity stays listed until it is actually
        // destroyed.
        activities.remove(this);
    }

    /**
     * Finishes every listed activity whose runtime class equals getActivityClass(); a subclass
     * that returns null skips this step. finish only requests the close, and entries leave the
     * list later in onDestroy, so the loop does not change the list it is iterating.
     */
    private final void finishSameActivities() {
        Class jClass = getActivityClass();
        if (jClass != null) {
            List list = activities;
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    Activity activity = (Activity) iterator.next();
                    if (activity.getClass().equals(jClass)) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Returns null for a click less than 600 ms after the last accepted one, and Boolean.TRUE
     * otherwise; rejected clicks do not move the timestamp. With clicks at 1000, 1400 and 1700 ms,
     * the first passes, the second gets null (400 ms) and the third passes (700 ms after 1000).
     */
    protected final Boolean checkDoubleClick() {
        if (System.currentTimeMillis() - lastClickTime < 600) {
            return null;
        }
        lastClickTime = System.currentTimeMillis();
        return Boolean.TRUE;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Not nullable to the Kotlin screens, which look up only ids that their own layout holds.
     */
    @Override
    @androidx.annotation.NonNull
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
