package u9;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.model.BarrageEntity;

/**
 * Draws danmu on a surface: each line of the content on its own row, scrolling from right to left
 * by the option's speed (pixels a frame) and starting again from the right once it has left.
 */
public class DanmuPlayer {
    /**
     * About 60 frames a second.
     */
    private static final long FRAME_MS = 16;

    /**
     * Frames are posted to the main looper, so pause() removing the callback stops the loop.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            drawFrame();
            // At least one pixel a frame, so lines always move even when speed is zero or below.
            offset += Math.max(1, speed);
            handler.postDelayed(this, FRAME_MS);
        }
    };
    private SurfaceHolder holder;
    private List<String> lines = new ArrayList<>();
    private int background = Color.BLACK;
    private int speed = 6;
    private float offset;
    private boolean running;

    public DanmuPlayer() {
        paint.setColor(Color.WHITE);
        paint.setTextSize(100);
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.holder = holder;
    }

    /** The lines as a JSON array of strings; "null" or an empty text clears them. */
    public void setContent(String json) {
        List<String> parsed = new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
        lines = parsed == null ? new ArrayList<String>() : parsed;
    }

    /** Text colour, background, text size and speed; a null option keeps the current ones. */
    public void setOption(BarrageEntity option) {
        if (option == null) {
            return;
        }
        paint.setColor(option.getTextColor());
        background = option.getBackground();
        // Zero or negative size and speed keep the current values; colour and background are
        // always taken.
        if (option.getTextSize() > 0) {
            paint.setTextSize(option.getTextSize());
        }
        if (option.getSpeed() > 0) {
            speed = option.getSpeed();
        }
    }

    public void start() {
        // The running flag stops a second start() from posting a second loop, which would double
        // the speed.
        if (!running && holder != null) {
            running = true;
            handler.post(frame);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(frame);
    }

    public void release() {
        pause();
        holder = null;
        // A later start begins again from the right edge; it also needs setSurfaceHolder() first.
        offset = 0;
    }

    /** Draws the lines at the current offset; does nothing while the surface is unavailable. */
    void drawFrame() {
        Canvas canvas = holder == null ? null : holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(background);
            float rowHeight = paint.getFontSpacing();
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                // A line travels the canvas width plus its own width before it has fully left.
                float span = canvas.getWidth() + paint.measureText(line);
                // The remainder wraps the line back to the right edge. E.g. width 1000 and text
                // 200 give span 1200; offset 1300 puts x at 900.
                float x = canvas.getWidth() - (offset % span);
                // Row i has its baseline at (i + 1) font spacings.
                canvas.drawText(line, x, rowHeight * (i + 1), paint);
            }
        } finally {
            // In finally, so a drawing failure does not leave the surface locked.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
