// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry
// here). Written from the app's callers: only the members they use.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Wires the views of a custom picker layout (its buttons and title). */
public interface CustomListener {
    void customLayout(View v);
}
