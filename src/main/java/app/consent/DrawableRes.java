package app.consent;

/**
 * Drawable ids that the code reads by name.
 */
public final class DrawableRes {
	public static final int a = R.drawable.ic_tile_compass;
	public static final int b = R.drawable.ic_tile_draw;
	public static final int c = R.drawable.ic_tile_idiom;
	public static final int d = R.drawable.ic_tile_light;
	public static final int f = R.drawable.ic_tile_watermark;
	public static final int g = R.drawable.ic_tile_plant;
	public static final int h = R.drawable.ic_tile_relative;
	public static final int i = R.drawable.ic_tile_vibrator;
}
