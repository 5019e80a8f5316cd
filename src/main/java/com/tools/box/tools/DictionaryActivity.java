/*
 * Reads the typed text, refuses it when blank, and opens BrowserActivity with the entry address,
 * which is ENTRY_URL plus the encoded word, under the 网址 extra.
 */
package com.tools.box.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.consent.R;

/**
 * Dictionary: opens the typed characters' entry in 汉典, the web dictionary the app's tool list
 * already uses, in BrowserActivity.
 */
public class DictionaryActivity extends AppCompatActivity {
    static final String ENTRY_URL = "https://www.zdic.net/hans/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        EditText input = findViewById(R.id.dictionary_input);
        findViewById(R.id.dictionary_query).setOnClickListener(v -> {
            String word = input.getText().toString().trim();
            // The text is checked after trimming, so input made only of whitespace also shows the
            // toast and opens nothing.
            if (word.isEmpty()) {
                Toast.makeText(this, R.string.tool_empty_input, Toast.LENGTH_SHORT).show();
                return;
            }
            // Uri.encode percent-encodes the word as UTF-8, so Chinese characters and spaces
            // become one path segment after /hans/.
            startActivity(new Intent(this, BrowserActivity.class).putExtra("网址", ENTRY_URL + Uri.encode(word)));
        });
    }
}
