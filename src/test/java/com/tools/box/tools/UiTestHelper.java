/*
 * Static helpers for Robolectric UI tests. until checks a condition up to 500 times with 10 ms
 * sleeps between checks, which gives a worker result about 5 seconds to be posted back to the main
 * thread. texts flattens a view tree into the text of each TextView, one per line, in child order.
 */
package com.tools.box.tools;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Test helpers: wait for a worker thread's result to reach the main thread; the texts a view shows. */
final class UiTestHelper {
    private UiTestHelper() {
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Idling before the first check lets a result that is already posted count at once,
            // without a sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
