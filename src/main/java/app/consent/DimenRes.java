package app.consent;

/**
 * Dimension ids read by name (R.dimen).
 */
public final class DimenRes {
	public static final int color_picker_density = R.dimen.color_picker_density;
}
