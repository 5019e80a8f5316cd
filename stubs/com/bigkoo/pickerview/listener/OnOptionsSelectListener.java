// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry
// here). Written from the app's callers: only the members they use.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen option indexes (one per column) when the choice is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
