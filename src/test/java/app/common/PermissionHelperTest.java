/*
 * Drives the storage permission check through a real activity, with both storage permissions
 * granted beforehand. The first check must show an explaining dialog, and clicking its confirm
 * button must lead to the granted callback. After read access is revoked, a second check must show
 * no new dialog and report denial.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.consent.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void firstCheckExplainsThenRequestsAndLaterChecksOnlyLook() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Granted before the first check, so the confirm click alone is expected to end in the
        // granted callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Records callbacks in order, so a single string comparison checks both their number and
        // their sequence.
        List<String> heard = new ArrayList<>();
        PermissionHelper.PermissionGate.PermissionListener listener = new PermissionHelper.PermissionGate.PermissionListener() {
            @Override
            public void onGranted() {
                heard.add("granted");
            }

            @Override
            public void onDenied() {
                heard.add("denied");
            }
        };

        PermissionHelper.instance.checkStoragePermission(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button is looked up by its resource id and must carry the asserted label.
        assertEquals("同意", ((TextView) dialog.findViewById(ResourceIds.confirmOk)).getText().toString());
        dialog.findViewById(ResourceIds.confirmOk).performClick();
        assertEquals("[granted]", heard.toString());

        // Revoking only the read permission must be enough to make the next check report denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionHelper.instance.checkStoragePermission(activity, listener);
        // The latest dialog is still the first one, so the second check only looks at the
        // permissions and explains nothing again.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("[granted, denied]", heard.toString());
    }
}
