/*
 * Drives twelve more tool screens under Robolectric, one test each. Small helpers start an
 * activity, type, click and then drain the main looper, answer a GET_CONTENT request with a local
 * file, and poll for slow work. Input files are made on the fly: PNGs in the cache directory, a
 * stub video whose metadata, frames and tracks are registered with Robolectric's media shadows,
 * and random pixels for the compressor. Screens that save report a line containing 已保存到：, which
 * savedFile turns back into the written file so its bytes can be checked.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Builds the activity through create, start and resume before returning it.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Idling the main looper after the click runs what the handler posted, so results are already
     * in the views when the caller reads them.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the pick button and hands back the given file as the picked content. */
    private static void pick(Activity a, int button, File file) {
        click(a, button);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Polls for work done off the main thread: every 20 ms it idles the main looper so posted
     * results land, and it fails once 20 seconds have passed.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Takes the text after the five-character marker 已保存到： as the file path, trimmed of
     * surrounding spaces.
     */
    private static File savedFile(Activity a, int id) {
        String shown = text(a, id);
        return new File(shown.substring(shown.indexOf("已保存到：") + 5).trim());
    }

    /**
     * Writes the bitmap as a lossless PNG into the cache directory and returns that file.
     */
    private static File write(Context c, String name, Bitmap bitmap) throws Exception {
        File file = new File(c.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String clipboard(Context c) {
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void rulerMeasuresFromTheDisplayDensity() {
        RulerActivity a = start(RulerActivity.class);
        // Millimetres come from horizontal dpi divided by 25.4, so a touch at x equal to 40 mm in
        // pixels must read 40.0 mm and 4.00 cm.
        float pxPerMm = a.getResources().getDisplayMetrics().xdpi / 25.4f;
        a.findViewById(R.id.ruler_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40 * pxPerMm, 5, 0));
        assertEquals("40.0 毫米 (4.00 厘米)", text(a, R.id.ruler_length));
    }

    @Test
    public void screenTapsThroughTheColoursAndWraps() {
        ScreenActivity a = start(ScreenActivity.class);
        View screen = a.findViewById(R.id.screen_color);
        click(a, R.id.screen_color);
        click(a, R.id.screen_color);
        assertEquals(Color.BLUE, ((ColorDrawable) screen.getBackground()).getColor());
        for (int i = 0; i < 3; i++) click(a, R.id.screen_color);
        assertEquals(Color.RED, ((ColorDrawable) screen.getBackground()).getColor());
    }

    @Test
    public void video2GifEncodesTheFramesAtTheRate() throws Exception {
        Video2GifActivity a = start(Video2GifActivity.class);
        click(a, R.id.gif_make);
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());

        File video = new File(a.getCacheDir(), "made.mp4");
        // A few header bytes are enough for a file to pick; what it decodes to comes from the
        // metadata and frames registered with the shadow below.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Uri uri = Uri.fromFile(video);
        // The shadow reports a 600 ms duration for this source.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "600");
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colours[i]);
            // Frames sit at 0, 200 000 and 400 000 microseconds, one every 200 ms. At 5 frames per
            // second over 600 ms that is three frames, which the frame count below expects.
            ShadowMediaMetadataRetriever.addFrame(a, uri, i * 200_000L, frame);
        }
        pick(a, R.id.gif_pick, video);
        type(a, R.id.gif_fps, "5");
        click(a, R.id.gif_make);
        waitFor(() -> text(a, R.id.gif_result).startsWith("已保存到："));

        byte[] gif = Files.readAllBytes(savedFile(a, R.id.gif_result).toPath());
        // A GIF89a header, followed by the little-endian logical width whose low byte is 8, the
        // frame width.
        assertEquals("GIF89a", new String(gif, 0, 6, StandardCharsets.US_ASCII));
        assertEquals(8, gif[6] & 0xFF);
        int frames = 0;
        // Each 0x21 0xF9 pair opens a graphic control extension, written once per frame, so three
        // frames give three pairs.
        for (int i = 0; i + 1 < gif.length; i++) if ((gif[i] & 0xFF) == 0x21 && (gif[i + 1] & 0xFF) == 0xF9) frames++;
        assertEquals(3, frames);
    }

    @Test
    public void extractAudioCopiesTheAudioTrack() throws Exception {
        ExtractAudioActivity a = start(ExtractAudioActivity.class);
        click(a, R.id.extract_run);
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());

        File video = new File(a.getCacheDir(), "made.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        byte[] samples = {11, 22, 33, 44, 55, 66};
        // The tracks are registered under this cache path named extract_input, so the extractor
        // has to read from a copy of the picked file at that path.
        String copied = new File(a.getCacheDir(), "extract_input").getPath();
        // Track 0 is video, so the audio track has to be searched for instead of being taken as
        // the first track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(copied), MediaFormat.createVideoFormat("video/avc", 8, 6), new byte[]{9, 9});
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(copied), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), samples);
        // a second audio track (another language): only the first is copied
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(copied), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), new byte[]{77, 88});
        pick(a, R.id.extract_pick, video);
        click(a, R.id.extract_run);
        waitFor(() -> text(a, R.id.extract_result).startsWith("已保存到："));
        File audio = savedFile(a, R.id.extract_result);
        assertTrue(audio.getName().endsWith(".m4a"));
        // The bytes are compared as ISO-8859-1 strings: the .m4a must hold exactly the first audio
        // track's samples.
        assertEquals(new String(samples, StandardCharsets.ISO_8859_1), new String(Files.readAllBytes(audio.toPath()), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void pictureColorReadsTheTappedPixelAndCopiesIt() throws Exception {
        PictureColorActivity a = start(PictureColorActivity.class);
        Bitmap made = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        made.eraseColor(Color.RED);
        // The right half is 0x123456 and the left half stays red.
        for (int y = 0; y < 10; y++) for (int x = 10; x < 20; x++) made.setPixel(x, y, 0xFF123456);
        pick(a, R.id.color_pick, write(a, "made.png", made));

        ImageView image = a.findViewById(R.id.color_image);
        float[] point = {15, 5};
        // The image matrix maps bitmap pixel (15, 5) into view coordinates, so the touch lands in
        // the right half whatever scaling the ImageView applies.
        image.getImageMatrix().mapPoints(point);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // 0x12, 0x34 and 0x56 are 18, 52 and 86.
        assertEquals("#123456  RGB(18, 52, 86)", text(a, R.id.color_value));
        click(a, R.id.color_copy);
        assertEquals("#123456", clipboard(a));
    }

    @Test
    public void qrCodeEncodesTheTypedTextAndSavesIt() throws Exception {
        QRCodeActivity a = start(QRCodeActivity.class);
        click(a, R.id.qr_make);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        type(a, R.id.qr_text, "你好 tools 123");
        click(a, R.id.qr_make);
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The shown bitmap is decoded back with ZXing, so the check covers the encoding and the
        // exact text, Chinese characters included.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("你好 tools 123", new QRCodeReader().decode(binary).getText());
        click(a, R.id.qr_save);
        // Saving must write a non-empty file at the reported path.
        assertTrue(savedFile(a, R.id.qr_result).length() > 0);
    }

    @Test
    public void pictureCompressWritesASmallerJpeg() throws Exception {
        PictureCompressActivity a = start(PictureCompressActivity.class);
        click(a, R.id.button2);
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());

        Bitmap made = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        // Random opaque pixels from a fixed seed make a PNG that compresses poorly yet is the same
        // on every run.
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) made.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
        File png = write(a, "made.png", made);
        pick(a, R.id.button1, png);
        assertTrue(text(a, R.id.txt1).startsWith("原图："));
        ((SeekBar) a.findViewById(R.id.seekbar1)).setProgress(10);
        click(a, R.id.button2);
        byte[] jpeg = Files.readAllBytes(savedFile(a, R.id.txt2).toPath());
        // 0xFFD8 is the JPEG start-of-image marker.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        // The re-encoded JPEG must be smaller than the picked PNG.
        assertTrue(jpeg.length < png.length());
    }

    @Test
    public void rubbishShowsTheClassOrSaysItIsUnknown() {
        RubbishActivity a = start(RubbishActivity.class);
        // The result names the word without its surrounding spaces.
        type(a, R.id.rubbish_input, " 废电池 ");
        click(a, R.id.rubbish_query);
        assertEquals("废电池：有害垃圾", text(a, R.id.rubbish_result));
        type(a, R.id.rubbish_input, "石头");
        click(a, R.id.rubbish_query);
        // An unlisted word gets a not-yet-listed message quoting it.
        assertEquals("暂未收录“石头”", text(a, R.id.rubbish_result));
    }

    @Test
    public void conversionConvertsLinearUnitsAndTemperatures() {
        ConversionActivity a = start(ConversionActivity.class);
        click(a, R.id.conversion_run);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.conversion_value, "1.5");
        ((Spinner) a.findViewById(R.id.conversion_from)).setSelection(1);
        ((Spinner) a.findViewById(R.id.conversion_to)).setSelection(0);
        click(a, R.id.conversion_run);
        assertEquals("1.5 千米 = 1500 米", text(a, R.id.conversion_result));

        ((Spinner) a.findViewById(R.id.conversion_category)).setSelection(4);
        // Idling lets the category change take effect before typing. The expected text shows the
        // default units are Celsius and Fahrenheit, and 100 × 9/5 + 32 = 212.
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.conversion_value, "100");
        click(a, R.id.conversion_run);
        assertEquals("100 摄氏度 = 212 华氏度", text(a, R.id.conversion_result));
    }

    @Test
    public void dateCalculatorCountsAndAddsDays() {
        DateCalculatorActivity a = start(DateCalculatorActivity.class);
        type(a, R.id.date_start, "2024-01-01");
        type(a, R.id.date_end, "2024-03-01");
        click(a, R.id.date_between);
        // 2024 is a leap year: 31 days of January plus 29 of February make 60.
        assertEquals("相差 60 天", text(a, R.id.date_result));
        type(a, R.id.date_days, "-1");
        click(a, R.id.date_add);
        // Adding -1 day counts from the start date, 2024-01-01, crossing into the previous year.
        assertEquals("结果：2023-12-31", text(a, R.id.date_result));
        type(a, R.id.date_end, "2024-02-30");
        click(a, R.id.date_between);
        // February 30 is refused instead of rolling over into March.
        assertEquals("日期格式应为 yyyy-MM-dd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void randomArticleShowsAnotherOnNext() {
        RandomArticleActivity a = start(RandomArticleActivity.class);
        String first = text(a, R.id.article_title);
        assertTrue(text(a, R.id.article_body).length() > 20);
        click(a, R.id.article_next);
        assertNotEquals(first, text(a, R.id.article_title));
    }

    @Test
    public void dictionaryOpensTheEntryInTheBrowser() {
        DictionaryActivity a = start(DictionaryActivity.class);
        click(a, R.id.dictionary_query);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.dictionary_input, "永");
        click(a, R.id.dictionary_query);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser screen gets the dictionary address in the 网址 extra, with the character
        // percent-encoded as UTF-8.
        assertEquals("https://www.zdic.net/hans/%E6%B0%B8", browser.getStringExtra("网址"));
    }
}
