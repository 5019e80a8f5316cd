/*
 * Hosts ToolsFragment in a Robolectric FragmentActivity, clicks its buttons, and checks which
 * activity each one starts, or which dialog or toast it shows. The Gallery provider answers with
 * the static picked path, so an image pick can be delivered through onActivityResult as a content
 * uri. A FileProvider uri covers a provider that gives no file path, where a copy in the cache is
 * expected. The last test drives CalculatorActivity's pickers, finding their buttons by text
 * through a recursive view search.
 */
package app.home.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tools.box.CalculatorActivity;
import com.tools.box.TextLoopActivity;
import com.tools.box.tools.EatActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.consent.R;
import util.DialogHelper;

@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    /**
     * Static because Robolectric creates the provider instance itself; a test must set the path
     * before the provider is queried.
     */
    private static String picked;

    /** The gallery's content provider: answers the picked image's file path. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and order and returns one row whose data column holds
         * picked, so any query on this authority yields that path.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picked});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity with no
     * fragments or started intents.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * commitNow attaches the fragment synchronously, so its views exist and can be clicked as soon
     * as this returns.
     */
    private ToolsFragment open() {
        ToolsFragment fragment = new ToolsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Returns the next started intent, or null if the click started none; each call takes one
     * intent off the queue.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensItsTool() {
        open();
        Intent eat = tap(R.id.eat_button);
        assertEquals(EatActivity.class.getName(), eat.getComponent().getClassName());
        // The eat tool must receive the game's asset page under EatActivity's own extra key.
        assertEquals("file:///android_asset/game/jintianchishenme/index.html", eat.getStringExtra(EatActivity.extraKey));
        assertEquals(CalculatorActivity.class.getName(), tap(R.id.calculator_button).getComponent().getClassName());
        // The tip button starts no activity; the dialog it shows must carry non-empty tip text.
        tap(R.id.tip_button);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertFalse(((TextView) tip.findViewById(R.id.tip_text)).getText().toString().isEmpty());
    }

    @Test
    public void typedMarqueeTextScrollsAndEmptyTextIsRefused() {
        open();
        tap(R.id.input_button);
        // Confirming with the field still empty must show the refusal toast and start nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A second tap opens a new dialog, so the latest dialog is the one that gets the text.
        tap(R.id.input_button);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_text)).setText("加油");
        input.findViewById(R.id.confirm_button).performClick();
        Intent loop = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextLoopActivity.class.getName(), loop.getComponent().getClassName());
        // The typed text must arrive unchanged in the inputText extra of the marquee activity.
        assertEquals("加油", loop.getStringExtra("inputText"));
    }

    @Test
    public void pickedImageBecomesTheKeptBackground() throws Exception {
        // Writes a real 8x8 PNG, so the picked file can actually be decoded as an image.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the provider is registered, so its very first query already returns this
        // file.
        picked = image.getPath();
        // Registers Gallery under the authority used by the content uri delivered below.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // Granted before the fragment opens; the tap must then start an ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ToolsFragment fragment = open();
        Intent pick = tap(R.id.pick_image_button);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Calls the result callback directly with request code 2; the uri resolves through Gallery
        // to the PNG's path.
        fragment.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/images/1")));
        // A background on the fragment's root shows that the picked image has been applied.
        assertNotNull(fragment.requireView().getBackground());
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // the removed fragment keeps none of its old views
        assertNull(ReflectionHelpers.getField(fragment, "binding"));
        // A new fragment instance must show the same background, so the choice is kept beyond the
        // first fragment.
        fragment = open();
        assertNotNull(fragment.requireView().getBackground());

        // a pick whose provider gives no file path: the content is copied and shown
        Uri content = FileProvider.getUriForFile(activity, "com.example.app.apkextract", image);
        // FileProvider's query gives a display name and size but no data column, so the saved path
        // must be the cache copy named after the file.
        fragment.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(content));
        // The saved path is read from the tools_box preferences under save_location_img.
        assertEquals(new File(activity.getCacheDir(), "bg.png").getPath(), activity
                .getSharedPreferences("tools_box", Context.MODE_PRIVATE).getString("save_location_img", null));
    }

    @Test
    public void calculatorAsksForHeightThenWeight() {
        // A real activity, set up on its own, so the calculator is tested apart from the fragment.
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Clicking the title before a height is chosen must show the height prompt.
        calculator.findViewById(R.id.panelTitle).performClick();
        assertEquals("请选择您的身高", ShadowToast.getTextOfLatestToast());

        // Confirming the picker without scrolling keeps its first value, which must be 80.
        calculator.findViewById(R.id.frameTwo).performClick();
        confirmPicker(calculator);
        assertEquals("80", ((TextView) calculator.findViewById(R.id.textTwo)).getText().toString());
        // Once a height is set, the prompt must move on to weight.
        calculator.findViewById(R.id.panelTitle).performClick();
        assertEquals("请选择您的体重", ShadowToast.getTextOfLatestToast());

        // Weight and then sex are confirmed at their first values, and the sex field must read the
        // asserted text.
        calculator.findViewById(R.id.frameThree).performClick();
        confirmPicker(calculator);
        calculator.findViewById(R.id.frameOne).performClick();
        confirmPicker(calculator);
        assertEquals("男", ((TextView) calculator.findViewById(R.id.textOne)).getText().toString());
        // With all three values set, the title click must raise no toast, so the test compares
        // counts rather than the latest text.
        int toasts = ShadowToast.shownToastCount();
        calculator.findViewById(R.id.panelTitle).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The static dialog must already be set, so the click opened the loading dialog, and it
        // must be closed again by now.
        assertFalse(DialogHelper.dialog.isShowing());
    }

    /**
     * Searches only the activity's own window, so a picker must sit in that view tree and not in a
     * separate dialog window.
     */
    private static void confirmPicker(Activity activity) {
        Button confirm = find(activity.getWindow().getDecorView(), "确定");
        assertTrue(confirm != null);
        confirm.performClick();
    }

    /**
     * Depth-first search that returns the first Button whose text equals the given text, or null
     * if there is none.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
