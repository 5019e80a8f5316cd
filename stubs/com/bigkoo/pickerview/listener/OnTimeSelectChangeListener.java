// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry
// here). Written from the app's callers: only the members they use.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told the date each time a wheel turns. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
