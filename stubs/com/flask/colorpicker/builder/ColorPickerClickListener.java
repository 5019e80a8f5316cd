// Stand-in for QuadFlask's colour picker (see com.flask.colorpicker.ColorPickerView).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Told of the picked colour when the positive button is pressed. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
