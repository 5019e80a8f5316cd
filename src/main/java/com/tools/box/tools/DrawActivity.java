/*
 * Hosts a drawing board made in code, with buttons for colour, a seek bar for stroke width, and
 * undo, clear and save. Each stroke is kept as a path with its own paint, which takes the colour
 * and width in force at finger-down, so later changes affect only new strokes. Saving renders the
 * view into a bitmap, background included, and writes it as a PNG named by the current time in the
 * app's own external pictures directory.
 */
package com.tools.box.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.consent.R;

/**
 * Drawing board: finger strokes on a white canvas in the chosen colour and width, with undo,
 * clear, and save as a PNG in the pictures folder.
 */
public class DrawActivity extends AppCompatActivity {
    private BoardView board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        // The board is added without layout params, so it gets FrameLayout's defaults and fills
        // the container.
        board = new BoardView(this);
        ((FrameLayout) findViewById(R.id.draw_board)).addView(board);
        int[] colourButtons = {R.id.draw_black, R.id.draw_red, R.id.draw_blue, R.id.draw_green};
        // Runs parallel to colourButtons: the button at each index selects the colour at the same
        // index.
        int[] colours = {Color.BLACK, Color.RED, Color.BLUE, Color.GREEN};
        for (int i = 0; i < colours.length; i++) {
            int colour = colours[i];
            findViewById(colourButtons[i]).setOnClickListener(v -> board.colour = colour);
        }
        ((SeekBar) findViewById(R.id.draw_width)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset of 2 keeps the width at 2 px or more even at progress 0. Until the
                // bar moves, the board keeps its default width of 8.
                board.width = progress + 2;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.draw_undo).setOnClickListener(v -> board.undo());
        findViewById(R.id.draw_clear).setOnClickListener(v -> board.clear());
        findViewById(R.id.draw_save).setOnClickListener(v -> save());
    }

    private void save() {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        // draw() paints the white background as well as the strokes, so the saved image is opaque.
        board.draw(new Canvas(bitmap));
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "draw_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, getString(R.string.tile_saved, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.tile_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /** The canvas: keeps each stroke as a path with its own paint and draws them in order. */
    static class BoardView extends View {
        /**
         * strokes and paints are parallel lists: entry i of each describes one stroke, so every
         * add, remove and clear must touch both lists.
         */
        final List<Path> strokes = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();
        int colour = Color.BLACK;
        float width = 8;

        BoardView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
        }

        void undo() {
            if (!strokes.isEmpty()) {
                strokes.remove(strokes.size() - 1);
                paints.remove(paints.size() - 1);
                invalidate();
            }
        }

        void clear() {
            strokes.clear();
            paints.clear();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only down and move actions change the board; up and all other actions fall through
            // to a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(colour);
                paint.setStrokeWidth(width);
                strokes.add(path);
                paints.add(paint);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !strokes.isEmpty()) {
                strokes.get(strokes.size() - 1).lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps receiving the move events that
            // extend the stroke.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawing in list order keeps later strokes on top of earlier ones.
            for (int i = 0; i < strokes.size(); i++) {
                canvas.drawPath(strokes.get(i), paints.get(i));
            }
        }
    }
}
