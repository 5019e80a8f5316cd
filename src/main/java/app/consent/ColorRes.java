package app.consent;

/**
 * Colour ids that the code reads by name.
 */
public final class ColorRes {
	public static final int BODY_TEXT = R.color.body_text;
	public static final int LINK_TEXT = R.color.link_text;
	public static final int navigationBar = R.color.navigation_bar;
	public static final int text_default = R.color.text_default;
	public static final int j = R.color.tile_relative;
	public static final int m = R.color.tile_watermark;
	public static final int q = R.color.tile_draw;
	public static final int h = R.color.tile_plant;
	public static final int i = R.color.tile_idiom;
	public static final int o = R.color.tile_vibrator;
	public static final int r = R.color.tile_light;
	public static final int k = R.color.tile_compass;
	public static final int status_bar = R.color.status_bar;
	public static final int navigation_bar = R.color.navigation_bar;
	public static final int statusBar = R.color.status_bar;
	public static final int alert_background = R.color.alert_background;
	public static final int alertBackground = R.color.alert_background;
	public static final int colorPrimary = R.color.launcher_primary;
	public static final int item_color = R.color.launcher_item;
	public static final int red = R.color.launcher_red;
	public static final int green = R.color.launcher_green;
	public static final int color_expenditure = R.color.color_expenditure;
	public static final int color_income = R.color.color_income;
	public static final int color_unknown = R.color.color_unknown;
	public static final int picker_cancel = R.color.picker_cancel;
	public static final int picker_confirm = R.color.picker_confirm;
	public static final int picker_title = R.color.picker_title;
	public static final int text_enabled = R.color.text_enabled;
	public static final int text_disabled = R.color.text_disabled;
	public static final int theme_primary = R.color.theme_primary;
	public static final int barrage_text_default = R.color.barrage_text_default;
	public static final int barrage_background_default = R.color.barrage_background_default;
	public static final int picker_background_initial = R.color.picker_background_initial;
}
