// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack). Written
// from the app's callers: only the members they use.
package com.github.mikephil.charting.components;

/** The chart's description label; shown only while enabled. */
public final class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
