package res;

import app.consent.R;

/**
 * Layout ids read through this holder.
 */
public final class LayoutIds {
    public static final int image_upload = R.layout.image_upload;
}
