/*
 * Fills a holiday row with the holiday name, its date, a distance note and its arrangement text,
 * each only when the layout has that view.
 */
package adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;
import app.model.HolidayDetail;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderTextAdapter extends BaseItemAdapter<HolidayDetail> {

    public PlaceholderTextAdapter() {
        super(ViewIds.item_holiday_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, HolidayDetail item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        final AppCompatTextView nameTV = holder.getViewOrNull(ResourceIds.tv_name);
        if (nameTV != null) {
            // Name, date and arrangement are set as given, with no placeholder; a null value
            // leaves the view empty.
            nameTV.setText(item.getHoliday());
        }
        final AppCompatTextView dateTV = holder.getViewOrNull(ResourceIds.tv_date);
        if (dateTV != null) {
            dateTV.setText(item.getDate());
        }
        final AppCompatTextView noteTV = holder.getViewOrNull(ResourceIds.tv_note);
        if (noteTV != null) {
            String text;
            // Three cases: null shows placeholder_none, an empty string shows placeholder_empty,
            // and any other text, even a blank space, is shown as is; null is tested first because
            // length() would fail on it.
            if (item.getDistance() == null) {
                text = this.getContext().getString(StringIds.placeholder_none);
            } else if (item.getDistance().length() == 0) {
                text = this.getContext().getString(StringIds.placeholder_empty);
            } else {
                text = item.getDistance();
            }
            noteTV.setText(text);
        }
        final AppCompatTextView descriptionTV = holder.getViewOrNull(ResourceIds.tv_description);
        if (descriptionTV != null) {
            descriptionTV.setText(item.getArrange());
        }
    }

}
