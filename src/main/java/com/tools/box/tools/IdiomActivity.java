/*
 * Loads the idiom records from the bundled asset into an in-memory list once, in onCreate, and
 * answers each search tap by scanning that list for entries whose idiom text contains the trimmed
 * query. The list is filled only while loading, so after a failed or partial load a search just
 * sees fewer or no entries.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.consent.R;

/**
 * Idiom dictionary: finds the idioms that contain the typed idiom or character in the shipped
 * data file (assets/idiom.txt, one "idiom|pinyin|meaning" a line) and shows them with their meaning.
 */
public class IdiomActivity extends AppCompatActivity {
    /**
     * Each element holds the three fields of one line (idiom, pinyin, meaning), and search() reads
     * them by index 0, 1 and 2.
     */
    private final List<String[]> idioms = new ArrayList<>();
    private EditText input;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        input = findViewById(R.id.idiom_input);
        // result is looked up before the asset is read because the catch below writes the no-data
        // message into it.
        result = findViewById(R.id.idiom_result);
        findViewById(R.id.idiom_search).setOnClickListener(v -> search());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open("idiom.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // split drops trailing empty strings, so a line such as "a|b|" gives two parts and
                // is skipped, as is any line with an extra bar.
                String[] parts = line.split("\\|");
                if (parts.length == 3) {
                    idioms.add(parts);
                }
            }
        } catch (IOException e) {
            result.setText(R.string.idiom_no_data);
        }
    }

    private void search() {
        String word = input.getText().toString().trim();
        if (word.isEmpty()) {
            result.setText(R.string.idiom_empty);
            return;
        }
        StringBuilder found = new StringBuilder();
        for (String[] idiom : idioms) {
            // Plain substring match: a one-character query returns every idiom that has that
            // character anywhere.
            if (idiom[0].contains(word)) {
                found.append(idiom[0]).append("（").append(idiom[1]).append("）\n")
                        .append(idiom[2]).append("\n\n");
            }
        }
        // trim removes the blank line left after the last entry; the not-found message gets the
        // query as its format argument.
        result.setText(found.length() == 0 ? getString(R.string.idiom_none, word) : found.toString().trim());
    }
}
