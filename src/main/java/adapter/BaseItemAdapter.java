package adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Base for every list adapter here; each subclass passes only its item layout and binds one item
 * per holder in convert.
 */
public abstract class BaseItemAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseItemAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    // Removes the items one by one, then refreshes the remaining range.
    public final void clearAll() {
        while (!this.getData().isEmpty()) {
            this.removeAt(0);
        }
        this.notifyItemRangeChanged(0, this.getItemCount());
    }

    // Appends without notifying: every caller adds a whole list, then notifies the inserted range
    // once (addData would report each row a second time).
    public final void add(T item) {
        this.getData().add(item);
    }

    /**
     * Does nothing when either the bitmap or the target view is null, so callers may pass an
     * unfound view.
     */
    protected final void loadBitmap(Bitmap bitmap, ImageView imageView) {
        if (bitmap != null && imageView != null) {
            Glide.with(this.getContext()).load(bitmap).into(imageView);
        }
    }
}
