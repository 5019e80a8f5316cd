package com.tools.box.tools;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import app.consent.R;

/**
 * Random article: shows one short article, chosen at random, from assets/tools/articles.txt
 * (articles separated by a line "===", the first line of each its title); "next" shows another.
 */
public class RandomArticleActivity extends AppCompatActivity {
    private final Random random = new Random();
    private String[] articles = new String[0];
    /**
     * Index of the article on screen, or -1 before the first is shown.
     */
    private int shown = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_article);
        try (InputStream in = getAssets().open("tools/articles.txt")) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) text.write(buffer, 0, n);
            // The separator is a line holding only "===". The surrounding blank space is absorbed,
            // and the trim first prevents an empty first or last article.
            articles = text.toString("UTF-8").trim().split("\\s*\\n===\\n\\s*");
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.tool_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
        }
        findViewById(R.id.article_next).setOnClickListener(v -> showNext());
        showNext();
    }

    private void showNext() {
        // Example: with 5 articles and shown 2, nextInt(4) gives 0 to 3, so next is 3, 4, 0 or 1
        // and never 2. On the first call shown is -1, so next falls in 0 to n-2.
        if (articles.length == 0) return;
        // Another article than the one shown, while there is more than one.
        int next = articles.length == 1 ? 0 : (shown + 1 + random.nextInt(articles.length - 1)) % articles.length;
        shown = next;
        // A limit of 2 splits only at the first newline, so the body keeps its own line breaks.
        String[] parts = articles[next].split("\n", 2);
        ((TextView) findViewById(R.id.article_title)).setText(parts[0].trim());
        ((TextView) findViewById(R.id.article_body)).setText(parts.length > 1 ? parts[1].trim() : "");
    }
}
