/*
 * Shows each PDFEntity's bitmap in the row's image view through Glide, by way of loadBitmap in the
 * base adapter. When the bitmap or the iv_image view is null, nothing is loaded.
 */
package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.PDFEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends BaseItemAdapter<PDFEntity> {

    public ImageAdapter() {
        super(ViewIds.item_pdf);
    }

    @Override
    protected void convert(BaseViewHolder holder, PDFEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final ImageView imageIV = holder.getViewOrNull(ResourceIds.iv_image);
        loadBitmap(item.getBitmap(), imageIV);
    }

}
