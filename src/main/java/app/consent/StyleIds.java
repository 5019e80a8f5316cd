/*
 * Declares three fixed integer constants in a final class and nothing else.
 */
package app.consent;

public final class StyleIds {
	public static final int STYLE_LOWER_A = 2131820962;
	public static final int STYLE_LOWER_B = 2131821303;
	public static final int STYLE_LOWER_C = 2131821304;
}
