/*
 * Walks the watermark screen through its checks in order. It saves with no picture, picks a
 * picture through GET_CONTENT, saves with no text, and finally saves with text. That last save
 * must leave exactly one file in the app's external Pictures directory. The picked image is a 200
 * by 100 PNG served by the content resolver under a made-up content address.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class PictureWaterActivityTest {
    @Test
    public void picksPictureAddsTextAndSaves() {
        PictureWaterActivity activity = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        activity.findViewById(R.id.water_save).performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.water_pick).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picture/1");
        // The shadow content resolver serves these PNG bytes when this address is opened, so the
        // result intent below must carry the same Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        activity.findViewById(R.id.water_save).performClick();
        assertEquals("请输入水印文字", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.water_text)).setText("工具箱");
        activity.findViewById(R.id.water_save).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到"));
        // One file after one successful save; the two refused saves before it must not have
        // written anything.
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
    }
}
