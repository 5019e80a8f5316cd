/*
 * Serves one HTML page from a local HTTP server and checks that WebPictureActivity lists the
 * page's image sources, copies a tapped source to the clipboard, and reports an unusable address
 * as an input error. The page is fetched off the main thread, so waitFor keeps idling the main
 * looper until the adapter or the error shows the outcome.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class WebPictureActivityTest {

    /**
     * Sleeps before each idle so the worker has time to post its result, and checks the 20 s
     * deadline on every pass so the test fails instead of hanging.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsThePageImagesAndCopiesOne() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back to build the base
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            // The two tags differ in case, quote style and address form: the root-relative src
            // must be resolved against the page, the absolute upper-case SRC kept as written, and
            // the paragraph ignored, which yields exactly 2 items.
            byte[] body = "<html><body><img src=\"/pics/a.png\"><p>x</p><IMG alt='b' SRC='http://img.example/b.jpg'></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            WebPictureActivity a = Robolectric.buildActivity(WebPictureActivity.class).setup().get();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            a.textInputEditText.setText(base + "/page");
            a.fab.performClick();
            RecyclerView rv = a.findViewById(R.id.rv);
            waitFor(() -> rv.getAdapter().getItemCount() == 2);
            // An explicit measure and layout create the child rows, so there are views to click.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            rv.getChildAt(0).performClick();
            ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            // The relative /pics/a.png comes back prefixed with the base address, which shows it
            // was resolved against the page URL.
            assertEquals(base + "/pics/a.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            rv.getChildAt(1).performClick();
            assertEquals("http://img.example/b.jpg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            // Text with no scheme cannot be fetched; the activity shows the failure as an error on
            // the TextInputLayout, which waitFor watches.
            a.textInputEditText.setText("not a url");
            a.fab.performClick();
            TextInputLayout layout = a.findViewById(R.id.textInputLayout);
            waitFor(() -> layout.getError() != null);
            assertEquals("网址无效或无法访问", layout.getError().toString());
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }
}
