package com.tools.box.tools;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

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
public class ExtractAudioActivity extends VideoToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audio);
        bindVideoTool(R.id.extract_pick, R.id.extract_source, R.id.extract_run, R.id.extract_result);
    }

    @Override
    protected Work work() {
        return this::extract;
    }

    private String extract(Uri source) throws IOException {
        // A fixed cache name, so each run overwrites the previous copy rather than adding a new
        // file.
        File input = new File(getCacheDir(), "extract_input");
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(input)) {
            byte[] buffer = new byte[8192];
            // Copies until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        // The millisecond time in the name keeps successive saves from overwriting each other.
        File output = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), "audio_" + System.currentTimeMillis() + ".m4a");
        // A false result from the extractor shows the no-audio message, not a failure.
        return AudioExtractor.extractAudio(input.getPath(), output.getPath())
                ? getString(R.string.tool_saved_to, output.getPath())
                : getString(R.string.extract_no_audio);
    }
}
