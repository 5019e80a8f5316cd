/*
 * Drives the image upload screen end to end. A local server plays the image host, and the system
 * picker is answered with a FileProvider content address. The test checks the path shown after
 * picking, the address shown after uploading, the bytes the server got and the clipboard after
 * copying. The server keeps the uploaded file part in received and answers with an address built
 * from its name and byte count, so the expected address can be worked out from the file on disk.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import androidx.core.content.FileProvider;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void uploadsThePickedImageAndCopiesItsAddress() throws Exception {
        // The test's image host: keeps the uploaded bytes, answers with an address made from the file's name and size.
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        PictureUrlActivity.uploadUrl = server.serve("/upload", exchange -> {
            ByteArrayOutputStream got = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(got);
            // ISO-8859-1 maps each byte to exactly one char, so the string indexes below are also
            // byte offsets into got.
            String body = new String(got.toByteArray(), StandardCharsets.ISO_8859_1);
            // Pulls out the filename of the multipart part whose field name is File.
            String name = body.replaceAll("(?s).*name=\"File\"; filename=\"([^\"]+)\".*", "$1");
            // The file bytes start after the first blank line, which relies on the file part's
            // headers being the first headers in the body.
            int start = body.indexOf("\r\n\r\n") + 4;
            // The bytes end before the CRLF that precedes the next boundary marker, so size is the
            // exact file length.
            int size = body.indexOf("\r\n--", start) - start;
            received.write(got.toByteArray(), start, size);
            return ("http://127.0.0.1/img/" + size + "-" + name).getBytes(StandardCharsets.UTF_8);
        });
        // Storage permissions are granted up front so the pick flow is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        activity.findViewById(R.id.button2).performClick();
        // Uploading before any picture is picked only shows this prompt.
        assertTrue(UiTestHelper.texts(activity.getWindow().getDecorView()).contains("请选择图片"));

        activity.findViewById(R.id.button1).performClick();
        // Picking first shows a confirm dialog; the GET_CONTENT request is only found after its OK
        // is tapped and the main looper is idled.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File png = new File(activity.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The system picker's answer: a content address whose provider has no _data column.
        Uri picked = FileProvider.getUriForFile(activity, "com.example.app.apkextract", png);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The activity shows the path of a copy in its cache directory under the picked file's
        // name, not the content address.
        File copy = new File(activity.getCacheDir(), "photo.png");
        assertEquals(copy.getPath(), ((TextView) activity.findViewById(R.id.lj)).getText().toString());

        activity.findViewById(R.id.button2).performClick();
        // The upload result arrives from the server after the click, so the card is polled for.
        UiTestHelper.until(() -> activity.findViewById(R.id.card1).getVisibility() == View.VISIBLE);
        String address = "http://127.0.0.1/img/" + png.length() + "-photo.png";
        assertEquals(address, ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        // The server must have received exactly the bytes of the PNG on disk.
        assertArrayEquals(Files.readAllBytes(png.toPath()), received.toByteArray());

        activity.findViewById(R.id.card3).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
