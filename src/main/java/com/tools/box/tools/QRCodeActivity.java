/*
 * Encodes the typed text with ZXing into a bit matrix, paints it into an ARGB pixel array and
 * keeps the bitmap in qrCode. The save button writes that field to a new PNG file and shows its
 * path. Saving uses the last code made successfully, so it is refused only before the first one.
 */
package com.tools.box.tools;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

import app.consent.R;

/**
 * QR code maker: encodes the typed text (UTF-8) as a QR code bitmap with ZXing and saves it as a
 * PNG in the app's pictures folder.
 */
public class QRCodeActivity extends AppCompatActivity {
    /**
     * Width and height in pixels, requested from the encoder and used for the bitmap.
     */
    private static final int SIZE = 512;
    private Bitmap qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        EditText input = findViewById(R.id.qr_text);
        TextView result = findViewById(R.id.qr_result);
        findViewById(R.id.qr_make).setOnClickListener(v -> {
            String text = input.getText().toString();
            // Input made only of whitespace is rejected, but the text is encoded untrimmed.
            if (text.trim().isEmpty()) {
                Toast.makeText(this, R.string.tool_empty_input, Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The CHARACTER_SET hint makes ZXing encode non-ASCII text, such as Chinese, as
                // UTF-8 bytes.
                BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                        Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
                int[] pixels = new int[SIZE * SIZE];
                for (int y = 0; y < SIZE; y++) {
                    // Row-major order: pixel (x, y) goes to index y * 512 + x, the layout
                    // createBitmap reads.
                    for (int x = 0; x < SIZE; x++) pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
                qrCode = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
                ((ImageView) findViewById(R.id.qr_image)).setImageBitmap(qrCode);
                // Clears the saved-path message from an earlier save.
                result.setText(null);
            } catch (WriterException e) {
                Toast.makeText(this, getString(R.string.tool_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.qr_save).setOnClickListener(v -> {
            // Editing the text after making a code does not clear qrCode, so save writes the last
            // generated code.
            if (qrCode == null) {
                Toast.makeText(this, R.string.tool_empty_input, Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "qrcode_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                qrCode.compress(Bitmap.CompressFormat.PNG, 100, out);
                result.setText(getString(R.string.tool_saved_to, file.getPath()));
            } catch (IOException e) {
                result.setText(getString(R.string.tool_failed, e.getMessage()));
            }
        });
    }
}
