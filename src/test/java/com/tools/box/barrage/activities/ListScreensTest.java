/*
 * Exercises the list and viewer screens under Robolectric by tapping their views and feeding them
 * intents, files and camera frames. The hotline, time-difference and holiday lists are checked row
 * by row through a helper that lays out the RecyclerView. The barrage screen is followed from
 * colour pick to scrolling text and wallpaper hand-off. The PDF, text and QR screens receive
 * picked files or frames. Real sleeps are used where screens time taps by the wall clock or finish
 * work later, with polling loops that idle the main looper until a result shows.
 */
package com.tools.box.barrage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageAdapter;

import app.consent.R;
import app.model.PDFEntity;

import com.flask.colorpicker.ColorPickerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The list and viewer screens, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * One application context shared by the helpers; clip reads the app-wide clipboard through it.
     */
    private static final Context APP = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Unlike the calculator tests' start, this does not idle the main looper after setup;
        // tests that need posted work idle it themselves.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    // past the screens' 600 ms double-tap guard
    private static void later() throws InterruptedException {
        // 650 ms clears the 600 ms guard with margin.
        Thread.sleep(650);
    }

    private static String clip() {
        return ((ClipboardManager) APP.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Scrolling alone lays out nothing in a test; the explicit measure and layout at 1080 by 1920
     * px create the holder for the position, without which findViewHolderForAdapterPosition
     * returns null.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void hotlinesCopyAndDialTheNumber() throws Exception {
        CommonlyUsedTelephoneActivity activity = open(CommonlyUsedTelephoneActivity.class, null);
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        assertEquals(42, recycler.getAdapter().getItemCount());
        View first = row(activity, R.id.recycler_view, 0);
        assertEquals("火警电话", text(first, R.id.tv_title));
        // Tapping call opens the dialer with tel:119 through ACTION_DIAL rather than placing the
        // call.
        first.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:119"), dial.getData());
        // a second tap at once is dropped
        first.findViewById(R.id.tv_copy).performClick();
        // The copy tap comes within the guard window after the dial tap and shows no toast, so the
        // guard covers the row's buttons together.
        assertNull(ShadowToast.getLatestToast());
        later();
        first.findViewById(R.id.tv_copy).performClick();
        assertEquals("119", clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeDifferencesListEveryCountryWithItsOffset() {
        CountryTimeDifferenceActivity activity = open(CountryTimeDifferenceActivity.class, null);
        // 190 countries; the first row shows its two-letter code in parentheses and an offset of
        // +4 hours.
        assertEquals(190, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View first = row(activity, R.id.recyclerView, 0);
        assertEquals("斐济（FJ）", text(first, R.id.tv_amount));
        assertEquals("+4 小时", text(first, R.id.tv_type));
        assertEquals(View.VISIBLE, first.findViewById(R.id.v_line).getVisibility());
        // Row 12 has no code, so its name is shown without parentheses.
        View noCode = row(activity, R.id.recyclerView, 12);
        assertEquals("马里亚那群岛", text(noCode, R.id.tv_amount));
        // The first row shows the divider and the last row, 189, hides it.
        assertEquals(View.GONE, row(activity, R.id.recyclerView, 189).findViewById(R.id.v_line).getVisibility());
    }

    @Test
    public void holidaysShowTodayAndWhichAreOver() {
        HolidayDetailActivity activity = open(HolidayDetailActivity.class, null);
        // The header uses the real clock, formatted in a Chinese locale with E giving the weekday
        // name, so the check holds on any run date.
        String today = new SimpleDateFormat("yyyy年MM月dd日 E", Locale.CHINA).format(System.currentTimeMillis());
        assertEquals("今天是 " + today, text(activity.getWindow().getDecorView(), R.id.today));
        // the schedule is 2024's: every holiday is over, in the schedule's order
        View springFestival = row(activity, R.id.recyclerView, 1);
        assertEquals("春节", text(springFestival, R.id.tv_name));
        // The date column shows the first day off, and the description spans the full break with
        // weekdays.
        assertEquals("2024-02-10", text(springFestival, R.id.tv_date));
        assertEquals("已结束", text(springFestival, R.id.tv_note));
        assertTrue(text(springFestival, R.id.tv_description).startsWith("2024-02-10(周六) ~ 2024-02-17(周六)"));
        // 国庆节 sits at row 6 in schedule order.
        assertEquals("国庆节", text(row(activity, R.id.recyclerView, 6), R.id.tv_name));
    }

    @Test
    public void holidaysOnTheScheduleDays() throws Exception {
        // noon on 2024-01-01: 元旦 (to 01-01) is under way, and 春节 (02-10) 39.5 days on counts as 40
        HolidayDetailActivity activity = holidaysAt("2024-01-01 12:00");
        assertEquals("进行中", text(row(activity, R.id.recyclerView, 0), R.id.tv_note));
        // The countdown note holds the day count alone.
        assertEquals("40", text(row(activity, R.id.recyclerView, 1), R.id.tv_note));
        // on 清明节's last day off (04-06) it leads, under way; the day after, it has ended and goes last
        View qingming = row(holidaysAt("2024-04-06 10:00"), R.id.recyclerView, 0);
        assertEquals("清明节 进行中", text(qingming, R.id.tv_name) + " " + text(qingming, R.id.tv_note));
        qingming = row(holidaysAt("2024-04-07 10:00"), R.id.recyclerView, 6);
        assertEquals("清明节 已结束", text(qingming, R.id.tv_name) + " " + text(qingming, R.id.tv_note));
    }

    private static HolidayDetailActivity holidaysAt(String time) throws Exception {
        // buildActivity creates the instance without running onCreate, so startTime can be set
        // before setup and the screen builds its list from the fixed time.
        org.robolectric.android.controller.ActivityController<HolidayDetailActivity> screen =
                Robolectric.buildActivity(HolidayDetailActivity.class);
        java.lang.reflect.Field now = HolidayDetailActivity.class.getDeclaredField("startTime");
        now.setAccessible(true);
        // The pattern carries no zone, so the time is parsed in the default time zone.
        now.setLong(screen.get(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime());
        return screen.setup().get();
    }

    @Test
    public void barrageScrollsTheTextInThePickedColours() throws Exception {
        CreateBarrageActivity activity = open(CreateBarrageActivity.class, null);
        // Sending with empty content is refused with a toast.
        activity.findViewById(R.id.send).performClick();
        assertEquals("请输入弹幕内容", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.content)).setText("加油");
        // Waits past the guard so the colour tap right after send is not dropped.
        later();
        activity.findViewById(R.id.color).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = findPicker(dialog.getWindow().getDecorView());
        // The dialog's picker has no size until laid out; a 400 px square puts the touch at (399,
        // 200) on the wheel.
        picker.layout(0, 0, 400, 400);
        // the rim on the right is hue 0 at full saturation
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 399, 200, 0));
        // Confirming applies the colour, and idling runs the posted update of color_view.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.color_view).getBackground()).getColor());
        // Waits again because the colour button was just tapped.
        later();
        activity.findViewById(R.id.send).performClick();
        // send starts ShowBarrageActivity with the text and colour, and open builds that screen
        // straight from the intent.
        Intent show = shadowOf(activity).getNextStartedActivity();
        ShowBarrageActivity screen = open(ShowBarrageActivity.class, show);
        TextView text = screen.findViewById(R.id.barrage_text);
        assertEquals("加油", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        float density = screen.getResources().getDisplayMetrics().density;
        // The text size is 100 dp, compared within half a pixel.
        assertEquals(100 * density, text.getTextSize(), 0.5f);
        float start = text.getTranslationX();
        // 160 ms of main-looper time lets several animation frames run.
        ShadowLooper.idleMainLooper(160, java.util.concurrent.TimeUnit.MILLISECONDS);
        // it moves left by the speed, 6 dp, a frame
        float moved = start - text.getTranslationX();
        assertTrue(moved > 0);
        // The distance is a whole number of 6 dp steps; at density 1, ten frames give 60 px and 60
        // mod 6 = 0.
        assertEquals(0, moved % (6 * density), 0.01f);
        // 设为壁纸 hands the barrage to the system's live-wallpaper chooser
        screen.findViewById(R.id.set_wallpaper).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(com.tools.box.wall.service.Wallpaper1.class.getName(), chooser.<android.content.ComponentName>getParcelableExtra(
                android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT).getClassName());
        // The wallpaper config saved under config1 in the wall_page_config store is JSON whose
        // danmuContent holds just the barrage text.
        assertEquals(java.util.Collections.singletonList("加油"), new com.google.gson.Gson().fromJson(x9.SpManager.getInstance(APP)
                .getStore("wall_page_config").get("config1", ""), x9.WallpaperConfig.class).danmuContent);
    }

    /**
     * Depth-first search of the dialog's views; it returns the first ColorPickerView found, or
     * null when none exists.
     */
    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ColorPickerView found = findPicker(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(shadows = ShadowPdfProcessor.class)
    public void pdfViewerRendersEveryPageOnWhite() throws Exception {
        OpenPDFActivity activity = open(OpenPDFActivity.class, null);
        activity.findViewById(R.id.choose_text).performClick();
        // The pick is started for a result, and its intent asks for the PDF type.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("application/pdf", pick.getType());
        File notPdf = File.createTempFile("note", ".pdf");
        Files.write(notPdf.toPath(), "not a pdf".getBytes(StandardCharsets.UTF_8));
        // A file named .pdf that holds plain text fails to open and shows the failure toast.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notPdf)));
        rendered(activity);
        assertEquals("PDF文件打开失败", ShadowToast.getTextOfLatestToast());
        File pdf = File.createTempFile("pages", ".pdf");
        // A minimal PDF with two page objects, 200 x 300 and 300 x 200; written as ISO-8859-1 so
        // each character becomes one byte.
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 2 >> endobj\n"
                + "2 0 obj << /Type /Page /MediaBox [0 0 200 300] >> endobj\n"
                + "3 0 obj << /Type /Page /MediaBox [0 0 300 200] >> endobj\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // the pages render off the UI thread, the progress bar showing meanwhile
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        rendered(activity);
        List<PDFEntity> pages = ((ImageAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
        assertEquals(2, pages.size());
        // The second bitmap is 300 px wide, matching its page's MediaBox width rather than the
        // first page's.
        assertEquals(300, pages.get(1).getBitmap().getWidth());
        // (100, 150) is the centre of the first 200 x 300 page and reads white.
        assertEquals(Color.WHITE, pages.get(0).getBitmap().getPixel(100, 150));
        assertEquals(View.GONE, activity.findViewById(R.id.open_text).getVisibility());
        // no failure toast over the good PDF's pages
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static void rendered(Activity activity) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each round so
        // posted results are applied; it stops once the progress bar is GONE and does not fail on
        // timeout.
        for (int i = 0; i < 250 && activity.findViewById(R.id.progress).getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void txtViewerShowsThePickedFile() throws Exception {
        OpenTXTActivity activity = open(OpenTXTActivity.class, null);
        activity.findViewById(R.id.open_text).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("text/plain", pick.getType());
        // a cancelled pick changes nothing
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.open_text).getVisibility());
        File file = File.createTempFile("note", ".txt");
        Files.write(file.toPath(), "第一行\n第二行".getBytes(StandardCharsets.UTF_8));
        // The picked file's two lines are shown as written, newline kept.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("第一行\n第二行", text(activity.getWindow().getDecorView(), R.id.content_text));
        assertEquals(View.GONE, activity.findViewById(R.id.open_text).getVisibility());
    }

    @Test
    public void scannerDecodesAFrameAndOffersCopyAndShare() throws Exception {
        ScanQRCodeActivity denied = open(ScanQRCodeActivity.class, null);
        // A denied CAMERA result (-1, PERMISSION_DENIED) for request 1024 makes the screen show a
        // toast.
        denied.onRequestPermissionsResult(1024, new String[]{android.Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("未获得相机权限，无法扫码", ShadowToast.getTextOfLatestToast());
        // CAMERA is granted before the second screen is created, so that screen starts with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        StandInCamera.install();
        ScanQRCodeActivity activity = open(ScanQRCodeActivity.class, null);
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // a frame without a code opens nothing
        StandInCamera.show(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), 0);
        // 300 ms gives the blank frame time to be processed before the check that nothing was
        // started.
        Thread.sleep(300);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The CHARACTER_SET hint encodes the text as UTF-8 so its non-ASCII characters survive the
        // round trip.
        BitMatrix code = new QRCodeWriter().encode("https://example.com/扫码", BarcodeFormat.QR_CODE, 200, 200,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8"));
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Copies the matrix into the bitmap, black for set modules and white for the rest.
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // its luminance rows padded past the frame's width
        StandInCamera.show(picture, 64);
        Intent result = null;
        // Polls up to 50 times at 100 ms, about five seconds, for the scanner to start the result
        // screen.
        for (int i = 0; i < 50 && result == null; i++) {
            Thread.sleep(100);
            result = shadowOf(activity).getNextStartedActivity();
        }
        // The result screen is built from the intent the scanner started, which carries the
        // decoded text.
        ScanQRCodeResultActivity screen = open(ScanQRCodeResultActivity.class, result);
        assertEquals("https://example.com/扫码", text(screen.getWindow().getDecorView(), R.id.resultView));
        screen.findViewById(R.id.copyView).performClick();
        assertEquals("https://example.com/扫码", clip());
        // Waits past the guard because copy was just tapped on the same screen.
        later();
        screen.findViewById(R.id.shareView).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Share starts a chooser whose wrapped intent carries the decoded text as EXTRA_TEXT.
        assertEquals("https://example.com/扫码", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
