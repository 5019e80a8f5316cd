package app.consent;

/**
 * Ids that the code reads by name from this holder (a menu among them).
 */
public final class ColorIds {
	public static final int search_menu = R.menu.search_menu;
}
