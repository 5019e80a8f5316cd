/*
 * Turns a picked video into an animated GIF. The screen gives VideoToolActivity a Work built from
 * the frame-rate field, and VideoToolActivity runs it off the UI thread. makeGif samples frames
 * one step apart, shrinks wide frames to 320 px and feeds their pixels to one encoder. The encoder
 * writes a new file under the app's external pictures folder, and its path goes into the saved-to
 * message.
 */
package com.tools.box.tools;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.consent.R;

/**
 * Video to GIF: takes frames from the picked video at the chosen rate, scales them to at most 320
 * pixels wide and encodes them as an animated GIF in the app's pictures folder.
 */
public class Video2GifActivity extends VideoToolActivity {
    private static final int MAX_WIDTH = 320;
    private EditText fpsInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video2gif);
        fpsInput = findViewById(R.id.gif_fps);
        bindVideoTool(R.id.gif_pick, R.id.gif_source, R.id.gif_make, R.id.gif_result);
    }

    @Override
    protected Work work() {
        int fps;
        try {
            // Clamped to 1–30; an empty or non-numeric field raises NumberFormatException and
            // falls back to 5.
            fps = Math.max(1, Math.min(30, Integer.parseInt(fpsInput.getText().toString())));
        } catch (NumberFormatException e) {
            fps = 5;
        }
        // An effectively final copy for the lambda.
        int rate = fps;
        return source -> getString(R.string.tool_saved_to, makeGif(source, rate).getPath());
    }

    private File makeGif(Uri source, int fps) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, source);
            // A missing duration makes parseLong throw, which VideoToolActivity reports as a
            // failure.
            long durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Integer division: 5 fps gives 200 ms and 30 fps gives 33 ms; the same value is each
            // frame's GIF delay.
            long stepMs = 1000 / fps;
            ImageOptions options = new ImageOptions().setDelay(stepMs, TimeUnit.MILLISECONDS);
            File out = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "gif_" + System.currentTimeMillis() + ".gif");
            try (OutputStream stream = new FileOutputStream(out)) {
                GifEncoder encoder = null;
                for (long t = 0; t < durationMs; t += stepMs) {
                    // getFrameAtTime takes microseconds, hence the factor of 1000; OPTION_CLOSEST
                    // asks for the frame nearest that time, not only a sync frame.
                    Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                    if (frame == null) continue;
                    if (frame.getWidth() > MAX_WIDTH) {
                        // Keeps the aspect ratio: 1280×720 becomes 320×180.
                        frame = Bitmap.createScaledBitmap(frame, MAX_WIDTH, frame.getHeight() * MAX_WIDTH / frame.getWidth(), true);
                    }
                    int w = frame.getWidth(), h = frame.getHeight();
                    // The encoder takes its canvas size from the first frame that decodes.
                    if (encoder == null) encoder = new GifEncoder(stream, w, h, 0);
                    int[] pixels = new int[w * h];
                    frame.getPixels(pixels, 0, w, 0, 0, w, h);
                    encoder.addImage(pixels, w, options);
                }
                // No decodable frame means nothing was encoded.
                if (encoder == null) throw new IOException(getString(R.string.tool_no_video));
                encoder.finishEncoding();
            }
            return out;
        } finally {
            retriever.release();
        }
    }
}
