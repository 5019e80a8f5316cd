package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.PDFEntity;

import jb.k_2;

public final class ImageAdapter extends BaseItemAdapter<PDFEntity> {

    public ImageAdapter() {
        super(ViewIds.item_pdf);
    }

    @Override
    protected void Q(BaseViewHolder holder, PDFEntity item) {
        k_2.d(holder, "holder");
        k_2.d(item, "item");
        final ImageView imageIV = holder.getViewOrNull(ResourceIds.iv_image);
        // A missing image view or a null bitmap leaves the row unbound; no placeholder is set.
        loadBitmap(item.getBitmap(), imageIV);
    }

}
