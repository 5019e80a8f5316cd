/*
 * Robolectric tests of AppActivity's installed-app list. installNotes registers a fake package
 * whose source path is a 3 MiB temp file. The tests search for it, open its row's choice dialog,
 * and check copying the package name, extracting the APK, failure when that file has been deleted,
 * and the share intent. HeldAppActivity blocks loading on a latch, so a search can be typed and
 * cleared before the list exists.
 */
package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static File installNotes() throws Exception {
        File apk = File.createTempFile("notes", ".apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            // 3*1024*1024 = 3145728 bytes, which the row is expected to show as "3.00MB".
            f.setLength(3 * 1024 * 1024);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        // The label the row shows and the search matches against.
        info.applicationInfo.nonLocalizedLabel = "记事本";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return apk;
    }

    /**
     * Waits for at least one row, clicks its card, and returns the dialog shown most recently.
     */
    private static AlertDialog menuOfFirstRow(RecyclerView rv) throws Exception {
        UiTestHelper.until(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).findViewById(R.id.item_card).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsSearchesAndCopiesAPackageName() throws Exception {
        installNotes();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        UiTestHelper.until(() -> rv.getAdapter() != null);
        // Two rows with no query; the search below is expected to narrow this to the notes package
        // alone.
        assertEquals(2, rv.getAdapter().getItemCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("记事", false);
        UiTestHelper.until(() -> rv.getChildCount() == 1);
        String row = UiTestHelper.texts(rv.getChildAt(0));
        assertEquals("记事本\nV 2.1\n3.00MB\n", row);

        AlertDialog dialog = menuOfFirstRow(rv);
        // Checks the third choice, which this test expects to copy the package name.
        dialog.getListView().setItemChecked(2, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main thread before the clipboard and toast text are read.
        shadowOf(activity.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.example.notes", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(UiTestHelper.texts(activity.getWindow().getDecorView()).contains("复制成功"));
    }

    /** The app manager whose list loads only once the test lets it. */
    public static class HeldAppActivity extends AppActivity {
        /**
         * Count 1, so one countDown opens it for good; it is static, so every HeldAppActivity in
         * the run waits on the same latch.
         */
        static final CountDownLatch load = new CountDownLatch(1);

        @Override
        public void loadInstalledApps() {
            try {
                // Waits at most ten seconds and then loads anyway, since the await result is
                // ignored.
                load.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            super.loadInstalledApps();
        }
    }

    @Test
    public void searchTypedAndClearedWhileLoading() throws Exception {
        installNotes();
        AppActivity activity = Robolectric.buildActivity(HeldAppActivity.class).setup().get();
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Typed and cleared while loading is held, so when the list arrives it is expected to show
        // both rows unfiltered.
        search.setQuery("记事", false);
        search.setQuery("", false);
        HeldAppActivity.load.countDown();
        RecyclerView rv = activity.findViewById(R.id.rv);
        UiTestHelper.until(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void extractingAnUnreadableApkSaysItFailed() throws Exception {
        // The package stays registered but its source file is gone, so extraction has nothing to
        // copy.
        installNotes().delete();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        UiTestHelper.until(() -> rv.getAdapter() != null);
        ((SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("记事", false);
        menuOfFirstRow(rv).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failure is reported as a toast, which may arrive after the click returns.
        UiTestHelper.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提取失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UiTestHelper.texts(activity.getWindow().getDecorView()).contains("提取成功"));
    }

    @Test
    public void extractsAndSharesTheApk() throws Exception {
        File apk = installNotes();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        UiTestHelper.until(() -> rv.getAdapter() != null);
        ((SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("记事", false);
        AlertDialog dialog = menuOfFirstRow(rv);
        // Extract APK is the pre-checked choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Expected destination: the storage root, then the tool's folders, then label-version.apk.
        File saved = new File(util.StorageUtil.getRootPath() + "/工具箱/应用管理/安装包/记事本-2.1.apk");
        UiTestHelper.until(() -> UiTestHelper.texts(activity.getWindow().getDecorView()).contains("提取成功"));
        // The copy must keep all 3145728 bytes.
        assertEquals(apk.length(), saved.length());

        dialog = menuOfFirstRow(rv);
        // The sixth choice is the one this test expects to share the APK.
        dialog.getListView().setItemChecked(5, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must come from the provider with this authority, not a raw file path.
        assertEquals("com.example.app.apkextract", stream.getAuthority());
    }
}
