package app.consent;

/**
 * Style ids the dialogs read by name (the dialog themes and the bottom sheet animation).
 */
public final class PluralIds {
	public static final int dialogStyle = R.style.dialogStyle;
	public static final int progressDialog = R.style.progressDialog;
	public static final int privacyDialogTheme = R.style.privacyDialogTheme;
	public static final int bottomDialogAnimation = R.style.bottomDialogAnimation;
}
