package com.tools.box.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.AudioExtractor;
import app.consent.R;

/**
 * Extract audio: copies the picked video into the cache (AudioExtractor reads a file path), then
 * writes its audio track, not re-encoded, to an .m4a file in the app's music folder.
 */
public class ExtractAudioActivity extends AppCompatActivity {
    private static final int PICK_VIDEO = 1;
    private Uri video;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audio);
        resultText = findViewById(R.id.extract_result);
        findViewById(R.id.extract_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK_VIDEO));
        findViewById(R.id.extract_run).setOnClickListener(v -> {
            if (video == null) {
                Toast.makeText(this, R.string.tool_no_video, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri source = video;
            resultText.setText(R.string.tool_working);
            new Thread(() -> {
                String message;
                try {
                    File input = new File(getCacheDir(), "extract_input");
                    try (InputStream in = getContentResolver().openInputStream(source);
                         OutputStream out = new FileOutputStream(input)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    File output = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "audio_" + System.currentTimeMillis() + ".m4a");
                    message = AudioExtractor.extractAudio(input.getPath(), output.getPath())
                            ? getString(R.string.tool_saved_to, output.getPath())
                            : getString(R.string.extract_no_audio);
                } catch (IOException | RuntimeException e) {
                    message = getString(R.string.tool_failed, e.getMessage());
                }
                String shown = message;
                runOnUiThread(() -> resultText.setText(shown));
            }).start();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            video = data.getData();
            ((TextView) findViewById(R.id.extract_source)).setText(video.toString());
        }
    }
}
