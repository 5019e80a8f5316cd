/*
 * Exposes the app's colour resource ids under their own names through this holder, so each
 * constant here equals its R.color counterpart and is read like R.color.
 */
package res;

import app.consent.R;

/**
 * Colour ids by name, like R.color.
 */
public final class ColorIds {
	public static final int palette_1 = R.color.palette_1;
	public static final int palette_2 = R.color.palette_2;
	public static final int palette_3 = R.color.palette_3;
	public static final int palette_4 = R.color.palette_4;
	public static final int palette_5 = R.color.palette_5;
	public static final int palette_6 = R.color.palette_6;
	public static final int palette_7 = R.color.palette_7;
	public static final int speed_test_default = R.color.speed_test_default;
}
