/*
 * Holds two literal integers and two values read from the package's generated R.drawable class.
 */
package app.consent;

public final class DimenIds {
	public static final int DIMEN_LOWER_A = 2131165582;
	public static final int DIMEN_LOWER_B = 2131165583;
	public static final int selectedBackground = R.drawable.grid_item_selected;
	public static final int normalBackground = R.drawable.grid_item_normal;
}
