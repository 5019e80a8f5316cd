package adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h4.e_2;

/**
 * Base for every list adapter here; each subclass passes only its item layout and binds one item
 * per holder in Q.
 */
public abstract class BaseItemAdapter<T> extends e_2<T, BaseViewHolder> {

    public BaseItemAdapter(int layoutResId) {
        super(layoutResId, null, 2, null);
    }

    // Removes the items one by one, then refreshes the remaining range.
    public final void clearAll() {
        while (!this.Y().isEmpty()) {
            this.t0(0);
        }
        this.notifyItemRangeChanged(0, this.getItemCount());
    }

    /**
     * Does nothing when either the bitmap or the target view is null, so callers may pass an
     * unfound view.
     */
    protected final void loadBitmap(Bitmap bitmap, ImageView imageView) {
        if (bitmap != null && imageView != null) {
            Glide.with(this.X()).load(bitmap).into(imageView);
        }
    }
}
