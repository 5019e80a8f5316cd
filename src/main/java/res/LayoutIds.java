/*
 * Exposes three layout resource ids through this holder, so each constant equals its R.layout
 * namesake.
 */
package res;

import app.consent.R;

/**
 * Layout ids read through this holder.
 */
public final class LayoutIds {
    public static final int image_upload = R.layout.image_upload;
	public static final int activity_personal_income_tax_calculator_result = R.layout.activity_personal_income_tax_calculator_result;
	public static final int activity_reaction_speed = R.layout.activity_reaction_speed;
}
