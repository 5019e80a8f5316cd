/*
 * Downloads a web page and lists the absolute addresses of its images, each once, in page order;
 * tapping a row copies that address to the clipboard. The button reads the typed address on the UI
 * thread, and fetchImages downloads and parses on a new thread. The result comes back to the UI
 * thread. There it either replaces the adapter's list or, when fetching or parsing threw, sets an
 * error on the input.
 */
package com.tools.box.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.consent.R;
import butterknife.ButterKnife;

/**
 * Web page pictures: fetches the page at the typed address and lists the address of every image
 * it holds (img src, made absolute against the page); a tap copies one.
 */
public class WebPictureActivity extends AppCompatActivity {
    /**
     * Matches an img tag up to its src attribute, in either quote style and any letter case, and
     * captures the value between the quotes; an unquoted src does not match.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    ViewGroup root;
    Toolbar toolbar;
    TextInputLayout textInputLayout;
    TextInputEditText textInputEditText;
    ExtendedFloatingActionButton fab;
    RecyclerView rv;

    private final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
            // A listener of its own: BRVAH's item click asks RecyclerView 1.2 for the position.
            holder.itemView.setOnClickListener(v -> copy(item));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_picture);
        ButterKnife.bind(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        fab.setOnClickListener(v -> {
            String address = String.valueOf(textInputEditText.getText()).trim();
            // Clears the last run's error before fetching.
            textInputLayout.setError(null);
            new Thread(() -> {
                List<String> images;
                try {
                    images = fetchImages(address);
                } catch (IOException | RuntimeException e) {
                    // Any IOException, including a malformed address, or any runtime error becomes
                    // null, which the UI thread shows as a bad address.
                    images = null;
                }
                List<String> found = images;
                runOnUiThread(() -> {
                    if (found == null) {
                        textInputLayout.setError(getString(R.string.web_picture_bad_url));
                        return;
                    }
                    // setList replaces the rows, so an empty result also clears the previous list.
                    adapter.setList(found);
                    if (found.isEmpty()) Toast.makeText(this, R.string.web_picture_none, Toast.LENGTH_SHORT).show();
                });
            }).start();
        });
    }

    private void copy(String url) {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", url));
        Toast.makeText(this, R.string.tool_copied, Toast.LENGTH_SHORT).show();
    }

    private static List<String> fetchImages(String address) throws IOException {
        URL page = new URL(address);
        HttpURLConnection connection = (HttpURLConnection) page.openConnection();
        // Connecting and reading may each wait up to 10 seconds before throwing.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        } finally {
            connection.disconnect();
        }
        // A LinkedHashSet drops repeated addresses and keeps first-seen order.
        Set<String> images = new LinkedHashSet<>();
        // The body is decoded as UTF-8, whatever charset the server declares. Each match is
        // resolved against the page address, so a relative src such as ../a.png becomes absolute;
        // a src that can't form a URL throws and fails the whole fetch.
        Matcher matcher = IMG_SRC.matcher(body.toString("UTF-8"));
        while (matcher.find()) images.add(new URL(page, matcher.group(1)).toString());
        return new ArrayList<>(images);
    }
}
