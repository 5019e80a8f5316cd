/*
 * Lets the user pick an image through the system content picker, decodes it into the bitmap field
 * in onActivityResult, then maps touches on the ImageView back to bitmap pixels. A tap inside the
 * picture formats that pixel's colour into the hex field and the on-screen text; the copy button
 * reads the same field, so nothing can be copied before a first tap.
 */
package com.tools.box.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.consent.R;

/**
 * Picture colour picker: shows the picked image; a tap on it reads the pixel under the finger and
 * shows it as #RRGGBB and RGB, with a swatch; the copy button puts the #RRGGBB text on the
 * clipboard.
 */
public class PictureColorActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    /**
     * Null until a pick decodes and again after a failed decode; the touch listener ignores
     * touches while it is null.
     */
    private Bitmap bitmap;
    /**
     * Set only by showColor; the copy button shows the tap hint while it is still null.
     */
    private String hex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_color);
        ImageView image = findViewById(R.id.color_image);
        findViewById(R.id.color_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        image.setOnTouchListener((v, event) -> {
            // Returning false leaves the touch unhandled when there is no picture.
            if (bitmap == null) return false;
            // The image matrix maps bitmap to view coordinates whatever the scale type; its
            // inverse finds the pixel under the touch.
            float[] point = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            image.getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            // The cast truncates toward zero, so a point just left of the image, say x = -0.4,
            // still reads column 0.
            int x = (int) point[0], y = (int) point[1];
            // Touches on the empty area around the picture map outside the bitmap; they are
            // skipped but still consumed.
            if (x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) showColor(bitmap.getPixel(x, y));
            return true;
        });
        findViewById(R.id.color_copy).setOnClickListener(v -> {
            if (hex == null) {
                Toast.makeText(this, R.string.color_tap_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("color", hex));
            Toast.makeText(this, R.string.tool_copied, Toast.LENGTH_SHORT).show();
        });
    }

    private void showColor(int color) {
        // Masking drops the alpha byte so the text is always six hex digits: 0x80FF8000 gives
        // "#FF8000".
        hex = String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
        ((TextView) findViewById(R.id.color_value)).setText(String.format(Locale.ROOT, "%s  RGB(%d, %d, %d)",
                hex, Color.red(color), Color.green(color), Color.blue(color)));
        // OR-ing in full alpha makes the swatch opaque even when the tapped pixel is translucent.
        findViewById(R.id.color_swatch).setBackgroundColor(color | 0xFF000000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.tool_no_image, Toast.LENGTH_SHORT).show();
            return;
        }
        ((ImageView) findViewById(R.id.color_image)).setImageBitmap(bitmap);
    }
}
