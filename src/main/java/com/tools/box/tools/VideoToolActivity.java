package com.tools.box.tools;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import app.consent.R;

/**
 * A tool screen that works on one picked video: the pick button opens the picker and shows the
 * picked address; the run button does the screen's work on a worker thread and shows the message
 * it gives, or why it failed.
 */
abstract class VideoToolActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's result back to this screen.
     */
    private static final int PICK_VIDEO = 1;
    private Uri video;
    private TextView sourceText;

    /** The work on the picked video, done on a worker thread; gives the message to show. */
    interface Work {
        String on(Uri video) throws IOException;
    }

    /** Called on the UI thread when the run button is tapped with a video picked. */
    protected abstract Work work();

    protected void bindVideoTool(int pick, int source, int run, int result) {
        sourceText = findViewById(source);
        TextView resultText = findViewById(result);
        findViewById(pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO));
        findViewById(run).setOnClickListener(v -> {
            if (video == null) {
                Toast.makeText(this, R.string.tool_no_video, Toast.LENGTH_SHORT).show();
                return;
            }
            // Captured now, so a pick made while the job runs does not change its input.
            Uri picked = video;
            // Called on the UI thread before the thread starts, so a subclass can read its views
            // here.
            Work work = work();
            resultText.setText(R.string.tool_working);
            // Each tap starts its own job. With several running, the last one to finish sets the
            // text.
            new Thread(() -> {
                String message;
                try {
                    message = work.on(picked);
                } catch (IOException | RuntimeException e) {
                    message = getString(R.string.tool_failed, e.getMessage());
                }
                String shown = message;
                // Views are only touched back on the UI thread.
                runOnUiThread(() -> resultText.setText(shown));
            }).start();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no address, keeps the earlier video.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            video = data.getData();
            sourceText.setText(video.toString());
        }
    }
}
