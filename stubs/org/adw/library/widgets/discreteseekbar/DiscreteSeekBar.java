package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for AnderWeb's DiscreteSeekBar (org.adw.library:discreteseekbar, served by no registry
 * here): a plain platform SeekBar of whole steps from 0 to its max, read with getProgress().
 */
public class DiscreteSeekBar extends SeekBar {
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        // Layout dsb_min and dsb_max are ignored here, unlike DiscreteSeekBar.
        super(context, attrs);
    }
}
