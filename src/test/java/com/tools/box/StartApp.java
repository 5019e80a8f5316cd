/*
 * Runs the app as a scripted walk without a device. The welcome screen is launched and each
 * scripted tap is applied to the top screen. After every step the stack of open screens is brought
 * up to date and the visible text is printed. A deque of activity controllers holds the open
 * screens with the current one on top: settle pushes screens that were started and pops those that
 * finished, while show and act read the top. Dialogs are found through the latest Robolectric
 * dialog and are searched before the screen itself.
 */
package com.tools.box;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): launches the app from WelcomeActivity as the launcher would and
 * prints what each screen shows, then takes the taps given in -Dtaps, comma separated: a visible
 * text to tap, "输入=text" to type into the first text field, "返回" for back, "等待" to let 3 s pass.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Open screens, newest first; peek gives the screen that taps and printing act on.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void walk() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> welcome;
        try {
            // The welcome class is looked up by name, so the runner compiles without it and only
            // prints a note when that activity is absent.
            welcome = Class.forName("com.tools.box.WelcomeActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("WelcomeActivity is not built yet: nothing to start.");
            return;
        }
        open(welcome, launch);
        String taps = System.getProperty("taps", "");
        // An empty or missing taps property splits into one empty entry, which the loop skips, so
        // only the launch screen is shown.
        for (String tap : taps.split(",")) {
            tap = tap.trim();
            if (tap.isEmpty()) continue;
            System.out.println("\n>>> " + tap);
            act(tap);
            settle();
            show();
        }
    }

    private void open(Class<? extends Activity> cls, Intent intent) {
        screens.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
        show();
    }

    private void act(String tap) {
        Activity activity = screens.peek().get();
        if (tap.equals("返回")) {
            activity.onBackPressed();
        } else if (tap.equals("等待")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        } else if (tap.startsWith("输入=")) {
            // Typing goes into the first shown EditText, searching dialogs first; the text after
            // the three-character prefix is used, so 输入=abc types abc.
            EditText field = find(roots(), EditText.class, null);
            if (field == null) System.out.println("(no text field)");
            else field.setText(tap.substring(3));
        } else {
            View view = find(roots(), View.class, tap);
            if (view == null) {
                System.out.println("(nothing shows \"" + tap + "\")");
                return;
            }
            // A matched label may sit inside a clickable parent, so the walk climbs parents until
            // one is clickable; if none is, the tap does nothing.
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) view.performClick();
        }
    }

    /** Lets posted work run, follows a started screen and drops finished ones. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!screens.isEmpty()) {
            Activity activity = screens.peek().get();
            // getNextStartedActivity removes the intent it returns, so each pass handles one
            // started screen and the loop repeats until none are left.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                String name = next.getComponent() == null ? null : next.getComponent().getClassName();
                // An intent with no component names no class of the app, so it is printed and
                // skipped.
                if (name == null) {
                    System.out.println("(leaves the app: " + next + ")");
                    continue;
                }
                try {
                    screens.push(Robolectric.buildActivity(
                            Class.forName(name).asSubclass(Activity.class), next).setup());
                } catch (ClassNotFoundException e) {
                    System.out.println("(not built: " + name + ")");
                }
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            // The top screen stays when nothing new was started and it is not finishing; a
            // finished screen is popped and the one below is checked the same way.
            if (!activity.isFinishing()) return;
            screens.pop();
        }
    }

    private void show() {
        if (screens.isEmpty()) {
            System.out.println("== the app has closed");
            return;
        }
        System.out.println("== " + screens.peek().get().getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (View root : roots()) {
            boolean isDialog = dialog != null && dialog.isShowing() && root == dialog.getWindow().getDecorView();
            if (isDialog) System.out.println("  [dialog]");
            print(root, isDialog ? "    " : "  ");
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(screens.peek().get().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's decor view goes first, so a search by text finds a match in the dialog
        // before the screen beneath it.
        if (dialog != null && dialog.isShowing()) roots.add(0, dialog.getWindow().getDecorView());
        return roots;
    }

    private static void print(View view, String indent) {
        // Hidden views and their children are skipped, so text on hidden tabs or panels is not
        // printed.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private static <T extends View> T find(List<View> roots, Class<T> type, String text) {
        for (View root : roots) {
            T found = find(root, type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Only shown views can match, and a hidden group's children are not searched. With text
        // null, any view of the type matches; otherwise a view that is not an EditText matches
        // when its TextView text or its content description equals the tap text.
        if (!view.isShown()) return null;
        // a tap by text skips text fields: typing goes through 输入=
        if (type.isInstance(view) && (text == null || !(view instanceof EditText)
                && (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
