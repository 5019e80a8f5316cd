package app.consent;

/**
 * Styleable ids the custom views read by name.
 */
public final class StyleableIds {
	public static final int[] OvalTextView = R.styleable.OvalTextView;
	public static final int OvalTextView_defaultBackColor = R.styleable.OvalTextView_defaultBackColor;
	public static final int OvalTextView_strokeColor = R.styleable.OvalTextView_strokeColor;
	public static final int OvalTextView_strokeWidth = R.styleable.OvalTextView_strokeWidth;
	public static final int OvalTextView_isOval = R.styleable.OvalTextView_isOval;
	public static final int OvalTextView_isCircle = R.styleable.OvalTextView_isCircle;
	public static final int OvalTextView_radius = R.styleable.OvalTextView_radius;
	public static final int OvalTextView_topLeftRadius = R.styleable.OvalTextView_topLeftRadius;
	public static final int OvalTextView_topRightRadius = R.styleable.OvalTextView_topRightRadius;
	public static final int OvalTextView_bottomLeftRadius = R.styleable.OvalTextView_bottomLeftRadius;
	public static final int OvalTextView_bottomRightRadius = R.styleable.OvalTextView_bottomRightRadius;
	public static final int OvalTextView_gradientStartColor = R.styleable.OvalTextView_gradientStartColor;
	public static final int OvalTextView_gradientEndColor = R.styleable.OvalTextView_gradientEndColor;
	public static final int OvalTextView_gradientDirection = R.styleable.OvalTextView_gradientDirection;
	public static final int OvalTextView_strokeGradientStartColor = R.styleable.OvalTextView_strokeGradientStartColor;
	public static final int OvalTextView_strokeGradientEndColor = R.styleable.OvalTextView_strokeGradientEndColor;
	public static final int OvalTextView_strokeGradientDirection = R.styleable.OvalTextView_strokeGradientDirection;
}
