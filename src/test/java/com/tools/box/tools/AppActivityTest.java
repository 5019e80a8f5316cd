package com.tools.box.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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

import java.io.File;
import java.io.RandomAccessFile;

import app.consent.R;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void listsSearchesAndCopiesAPackageName() throws Exception {
        File apk = File.createTempFile("notes", ".apk");
        try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
            f.setLength(3 * 1024 * 1024);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = "记事本";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        LauncherWait.until(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("记事", false);
        LauncherWait.until(() -> rv.getChildCount() == 1);
        String row = LauncherWait.texts(rv.getChildAt(0));
        assertEquals("记事本\nV 2.1\n3.00MB\n", row);

        rv.getChildAt(0).findViewById(R.id.item_card).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(2, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("com.example.notes", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(LauncherWait.texts(activity.getWindow().getDecorView()).contains("复制成功"));
    }
}
