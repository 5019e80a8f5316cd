package com.tools.box.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.consent.R;

/**
 * Screen test: fills the whole screen with one solid colour; each tap shows the next one, so dead
 * or stuck pixels stand out. Back leaves.
 */
public class ScreenActivity extends AppCompatActivity {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the colour covers the whole display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_screen);
        View screen = findViewById(R.id.screen_color);
        screen.setBackgroundColor(COLORS[index]);
        screen.setOnClickListener(v -> {
            // After BLACK the index wraps to 0, and the cycle starts again at RED.
            index = (index + 1) % COLORS.length;
            v.setBackgroundColor(COLORS[index]);
            // The hint goes on the first tap and stays gone.
            findViewById(R.id.screen_hint).setVisibility(View.GONE);
        });
    }
}
