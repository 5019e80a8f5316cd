/*
 * Reads the item-to-class list from the bundled asset into a map once, in onCreate. Each query tap
 * looks up the trimmed input as an exact key and shows its class, or a not-found message naming
 * the item.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.consent.R;

/**
 * Rubbish sorting: looks the typed item up in assets/tools/rubbish.txt (one "item,class" a line)
 * and shows its class; an item not in the list says so.
 */
public class RubbishActivity extends AppCompatActivity {
    /**
     * Keyed by trimmed item name; a later line for the same item replaces the earlier one.
     */
    private final Map<String, String> classes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("tools/rubbish.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] parts = line.split(",");
                // Lines that don't split into exactly two fields are skipped; a blank line gives
                // only one field.
                if (parts.length == 2) classes.put(parts[0].trim(), parts[1].trim());
            }
        } catch (IOException e) {
            // After a failed read the map keeps the lines read so far, and any other item is
            // reported as unknown.
            Toast.makeText(this, getString(R.string.tool_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
        }
        EditText input = findViewById(R.id.rubbish_input);
        TextView result = findViewById(R.id.rubbish_result);
        findViewById(R.id.rubbish_query).setOnClickListener(v -> {
            String item = input.getText().toString().trim();
            if (item.isEmpty()) {
                Toast.makeText(this, R.string.tool_empty_input, Toast.LENGTH_SHORT).show();
                return;
            }
            // Exact match only: part of an item's name finds nothing.
            String kind = classes.get(item);
            result.setText(kind == null ? getString(R.string.rubbish_unknown, item) : getString(R.string.rubbish_result, item, kind));
        });
    }
}
