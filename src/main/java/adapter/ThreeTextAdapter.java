/*
 * Fills a travel recommendation row with three texts: location, info and time, with the time going
 * into the tv_remark view.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.TravelRecommendationsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeTextAdapter extends BaseItemAdapter<TravelRecommendationsEntity> {
    public ThreeTextAdapter() {
        super(ViewIds.item_travel_recommendations);
    }

    @Override
    protected void convert(BaseViewHolder holder, TravelRecommendationsEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Unlike the other adapters here, it sets the texts through holder.setText rather than
        // looking up each view and checking it for null.
        holder.setText(ResourceIds.tv_travel_name, item.getLocation());
        holder.setText(ResourceIds.tv_travel_content, item.getInfo());
        holder.setText(ResourceIds.tv_remark, item.getTime());
    }
}
