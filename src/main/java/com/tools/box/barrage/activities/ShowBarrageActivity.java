package com.tools.box.barrage.activities;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Collections;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.BarrageEntity;
import wallpaper.LiveWallpaperService;
import x9.WallpaperConfig;

/**
 * Shows a barrage full screen: its text scrolls from the right edge to the left, in its text
 * colour and size, over its background colour, moving by its speed (in dp) every frame of 16 ms.
 * A tap closes the screen; 设为壁纸 sets the barrage as the live wallpaper.
 */
public final class ShowBarrageActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private static final long FRAME_MILLIS = 16L;

    private TextView textView;
    private float step;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            // Moves left by step pixels each frame. At speed 2 on a 3.0-density screen, that is 6
            // px every 16 ms.
            float x = textView.getTranslationX() - step;
            View parent = (View) textView.getParent();
            // once the text has left on the left, it comes in again from the right
            textView.setTranslationX(x < -textView.getWidth() ? parent.getWidth() : x);
            // Reposts itself, so the loop keeps running until onDestroy removes the callback.
            textView.postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected int getLayoutId() {
        return ViewIds.activity_show_barrage;
    }

    @Override
    protected Class<?> getActivityClass() {
        return ShowBarrageActivity.class;
    }

    @Override
    protected void initView() {
        BarrageEntity barrage = getIntent().getParcelableExtra("intent_data");
        // Without a barrage there is nothing to show, so the screen closes before any view is set
        // up.
        if (barrage == null) {
            finish();
            return;
        }
        setWindowColors(barrage.getBackground(), barrage.getBackground(), false);
        // Hides the status and navigation bars so the barrage fills the whole screen.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
        View background = findViewById(ResourceIds.background);
        background.setBackgroundColor(barrage.getBackground());
        background.setOnClickListener(view -> finish());
        findViewById(ResourceIds.set_wallpaper).setOnClickListener(view -> {
            // type 0: the wallpaper scrolls the barrage's text in its colours, size and speed
            WallpaperConfig config = new WallpaperConfig();
            config.danmuContent = Collections.singletonList(barrage.getContent());
            config.danmuOption = barrage;
            LiveWallpaperService.setLiveWallpaper(this, config);
        });
        textView = findViewById(ResourceIds.barrage_text);
        textView.setText(barrage.getContent());
        textView.setTextColor(barrage.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, barrage.getTextSize());
        // Speed is in dp per frame and is converted to pixels here. For example, speed 2 on a
        // 2.75-density screen moves 5.5 px per frame.
        step = barrage.getSpeed() * getResources().getDisplayMetrics().density;
        // Starts the text just past the right edge of the screen.
        textView.setTranslationX(getResources().getDisplayMetrics().widthPixels);
        textView.postDelayed(scroll, FRAME_MILLIS);
    }

    @Override
    protected void onDestroy() {
        if (textView != null) {
            // Stops the reposting loop. textView is still null when initView closed early.
            textView.removeCallbacks(scroll);
        }
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, BarrageEntity barrage) {
            context.startActivity(new Intent(context, ShowBarrageActivity.class).putExtra("intent_data", barrage));
        }
    }
}
