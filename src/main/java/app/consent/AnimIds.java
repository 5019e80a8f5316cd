/*
 * Declares four fixed integer constants in a final class, with no methods or state.
 */
package app.consent;

public final class AnimIds {
	public static final int ANIM_LOWER_A = 2130771980;
	public static final int ANIM_LOWER_B = 2130771981;
	public static final int ANIM_LOWER_C = 2130771982;
	public static final int ANIM_LOWER_D = 2130771983;
}
