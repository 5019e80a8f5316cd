/*
 * Robolectric test of DrawActivity. It draws two strokes on the board view with a colour change
 * between them, then checks undo, saving to the app's pictures folder and clearing, by reading the
 * board's stroke and paint lists.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {
    /**
     * One gesture: down, a move 40 right and 30 down, then up at the same point, at times 0, 10
     * and 20. It is expected to add exactly one stroke.
     */
    private static void stroke(DrawActivity.BoardView board, float x, float y) {
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 40, y + 30, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 40, y + 30, 0));
    }

    @Test
    public void drawsUndoesClearsAndSaves() {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // The board is the first child placed in the draw_board frame.
        DrawActivity.BoardView board = (DrawActivity.BoardView) ((FrameLayout) activity.findViewById(R.id.draw_board)).getChildAt(0);
        stroke(board, 10, 10);
        activity.findViewById(R.id.draw_red).performClick();
        stroke(board, 60, 60);
        assertEquals(2, board.strokes.size());
        // Each stroke keeps its own paint, so only the stroke drawn after the red button is red.
        assertEquals(Color.RED, board.paints.get(1).getColor());

        // Undo removes only the last stroke.
        activity.findViewById(R.id.draw_undo).performClick();
        assertEquals(1, board.strokes.size());
        activity.findViewById(R.id.draw_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到"));
        // Saving writes exactly one file into the app's external pictures folder.
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
        activity.findViewById(R.id.draw_clear).performClick();
        assertEquals(0, board.strokes.size());
    }
}
