/*
 * Loads a picked picture into picture and keeps marked as a fresh ARGB_8888 copy with the trimmed
 * text drawn in its lower right corner. draw() rebuilds marked after each pick and each text edit,
 * so the preview follows typing. save() writes marked as a PNG but refuses when there is no
 * picture or no text, which keeps it from writing a stale or unmarked copy.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.consent.R;

/**
 * Picture watermark: the user picks a picture, types the watermark text, sees it drawn on the
 * picture's lower right corner, and saves the result as a PNG in the pictures folder.
 */
public class PictureWaterActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    /**
     * Decoded source, never drawn on; null before a pick and after a failed decode.
     */
    private Bitmap picture;
    /**
     * The copy shown in the preview and written by save(); replaced on every redraw.
     */
    private Bitmap marked;
    private EditText textInput;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_water);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        textInput = findViewById(R.id.water_text);
        preview = findViewById(R.id.water_preview);
        findViewById(R.id.water_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.water_save).setOnClickListener(v -> save());
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws after every change, including a deletion that empties the field.
                draw();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            picture = null;
        }
        if (picture == null) {
            Toast.makeText(this, R.string.water_bad_image, Toast.LENGTH_SHORT).show();
        }
        // Also runs after a failed decode; draw then returns at once and the preview keeps what it
        // showed.
        draw();
    }

    /** Draws the typed text, in white with a dark shadow, on a copy of the picture. */
    private void draw() {
        // Trimmed, so text made only of spaces draws nothing.
        String text = textInput.getText().toString().trim();
        if (picture == null) {
            return;
        }
        // A mutable copy is needed for Canvas to draw into, and it leaves the original clean for
        // the next redraw.
        marked = picture.copy(Bitmap.Config.ARGB_8888, true);
        if (!text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setAlpha(200);
            // Text size scales with the width: a 1200 px wide picture gets 100 px text, and the 12
            // px floor applies below 144 px.
            paint.setTextSize(Math.max(12, marked.getWidth() / 12f));
            paint.setShadowLayer(2, 1, 1, Color.BLACK);
            // With RIGHT alignment the x passed to drawText is where the text ends, which keeps it
            // inside the right edge.
            paint.setTextAlign(Paint.Align.RIGHT);
            // Half the text size: 100 px text ends 50 px from the right edge with its baseline 50
            // px above the bottom.
            float margin = paint.getTextSize() / 2;
            new Canvas(marked).drawText(text, marked.getWidth() - margin, marked.getHeight() - margin, paint);
        }
        preview.setImageBitmap(marked);
    }

    private void save() {
        if (picture == null) {
            Toast.makeText(this, R.string.water_no_image, Toast.LENGTH_SHORT).show();
            return;
        }
        if (textInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.water_no_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // The timestamp gives each save its own file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "watermark_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            marked.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, getString(R.string.tile_saved, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.tile_save_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
