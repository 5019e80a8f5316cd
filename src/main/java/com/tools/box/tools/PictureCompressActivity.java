/*
 * Picks an image, keeps its decoded bitmap in source, and on the compress button re-encodes it as
 * JPEG at the quality shown on the seek bar. The picked file is read fully into memory first so
 * its byte count can be shown beside the decoded image. The compressed bytes are also held in
 * memory, written to a new file, then decoded again for the preview and measured for the caption.
 * Picking a new image clears the previous compressed preview and text.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.consent.R;
import butterknife.ButterKnife;

/**
 * Picture compression: pickButton picks an image, the seek bar sets the JPEG quality, compressButton
 * compresses and saves it to the app's pictures folder; both images and sizes are shown.
 */
public class PictureCompressActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    ViewGroup root;
    Toolbar toolbar;
    MaterialButton pickButton;
    MaterialButton compressButton;
    LinearLayout imagesLayout;
    ImageView originalImage;
    ImageView compressedImage;
    DiscreteSeekBar qualityBar;
    TextView originalText;
    TextView compressedText;
    /**
     * Decoded picked image; null before a successful pick and after a failed one, which makes
     * compress() show the no-image toast.
     */
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_compress);
        ButterKnife.bind(this);
        pickButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        compressButton.setOnClickListener(v -> compress());
    }

    private void compress() {
        if (source == null) {
            Toast.makeText(this, R.string.tool_no_image, Toast.LENGTH_SHORT).show();
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The seek bar's progress is passed as the JPEG quality, 0 to 100; JPEG keeps no alpha
        // channel.
        source.compress(Bitmap.CompressFormat.JPEG, qualityBar.getProgress(), jpeg);
        // The timestamp in the name gives each compression its own file instead of overwriting the
        // last one.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Writing the buffered bytes makes the file size equal jpeg.size(), the size shown
            // below.
            jpeg.writeTo(out);
        } catch (IOException e) {
            compressedText.setText(getString(R.string.tool_failed, e.getMessage()));
            return;
        }
        // Decoding the encoded bytes shows the JPEG's real quality loss, not the uncompressed
        // source.
        compressedImage.setImageBitmap(BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()));
        compressedText.setText(getString(R.string.compress_size_after, Formatter.formatFileSize(this, jpeg.size()))
                + "\n" + getString(R.string.tool_saved_to, file.getPath()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // The raw bytes are kept so the caption reports the file's size, not the bitmap's size in
        // memory.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            source = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
        } catch (IOException | RuntimeException e) {
            source = null;
        }
        if (source == null) {
            Toast.makeText(this, R.string.tool_no_image, Toast.LENGTH_SHORT).show();
            return;
        }
        imagesLayout.setVisibility(View.VISIBLE);
        originalImage.setImageBitmap(source);
        compressedImage.setImageBitmap(null);
        originalText.setText(getString(R.string.compress_size_before, Formatter.formatFileSize(this, bytes.size())));
        // Clears the earlier result so it is not shown beside a newly picked original.
        compressedText.setText(null);
    }
}
