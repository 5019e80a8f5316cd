/*
 * Declares four fixed integer constants in a final class; there are no methods or mutable state.
 */
package app.consent;

public final class IntegerIds {
	public static final int INTEGER_LOWER_A = 2131492864;
	public static final int INTEGER_LOWER_B = 2131492866;
	public static final int INTEGER_LOWER_C = 2131492869;
	public static final int INTEGER_LOWER_D = 2131492871;
}
