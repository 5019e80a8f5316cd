/*
 * Shows the text passed in the "inputText" extra in a looping marquee; the text is loaded once in
 * onCreate, after the layout is set.
 */
package com.tools.box;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.utils.MarqueeViewLayout;

import app.consent.ResourceIds;
import app.consent.ViewIds;

/**
 * 文本内容循环滚动展示
 */
public final class TextLoopActivity extends AppCompatActivity {
    /**
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.textLoop);
        loadMarqueeText();
    }

    private void loadMarqueeText() {
        // Null when the starting intent carries no such extra; the value is passed to setLoopText
        // as it is.
        String inputText = getIntent().getStringExtra("inputText");
        MarqueeViewLayout marqueeViewLayout = findViewById(ResourceIds.marqueeView);
        marqueeViewLayout.setLoopText(inputText);
        marqueeViewLayout.startMarquee();
    }
}
