/*
 * Shows a scrollable list of countries, each row pairing a Chinese country name, a country code
 * (or null) and an hour offset held as a string, plus a back image that closes the screen.
 * initView drives the screen: it sets up the window, wires the back click, configures the
 * RecyclerView and then fills it. The back view, the RecyclerView and the adapter are three lazily
 * created members shared across these steps; both views are looked up by id on first access. A
 * single adapter instance is attached to the RecyclerView and filled through the same getter. Rows
 * are added in descending offset order, from "+4" down to "-19".
 */
package com.tools.box.barrage.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AmountAdapter;

import app.consent.ResourceIds;
import app.consent.ViewIds;
import app.model.AmountItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen's setup runs only through the overrides at the bottom of the class; every other
 * method is private and reached from initView or from the back click.
 */
public final class CountryTimeDifferenceActivity extends BaseActivity {
    /**
     * The Companion object has no members of its own; this static instance is created once when
     * the class is loaded.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the back image; BackViewGetter runs findViewById at the first getValue call and the
     * result is cached after that.
     */
    private final Lazy backView$delegate;
    /**
     * Holds the RecyclerView and is resolved the same way as the back view, so it must not be read
     * before the layout containing that id is in place.
     */
    private final Lazy recyclerView$delegate;
    /**
     * Holds the list adapter, built by the shared CountryAdapterFactory on first access and reused
     * for the rest of this activity's life.
     */
    private final Lazy adapter$delegate;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The public constructor ignores its marker argument and delegates to the private one, so
         * it builds the same empty object.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Only Lazy wrappers are created here, with no view lookups, so building the activity before
     * its layout is set does not touch findViewById.
     */
    public CountryTimeDifferenceActivity() {
        this.backView$delegate = LazyKt.lazy(new BackViewGetter());
        this.recyclerView$delegate = LazyKt.lazy(new RecyclerViewGetter());
        // The factory is a single static instance, but each activity's Lazy calls it separately,
        // so every activity gets its own AmountAdapter.
        this.adapter$delegate = LazyKt.lazy(CountryAdapterFactory.INSTANCE);
    }

    /**
     * No null check is needed because the factory always returns a newly constructed adapter.
     */
    private final AmountAdapter getAdapter() {
        return (AmountAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Returns the cached back image, triggering the id lookup on the first call.
     */
    private final AppCompatImageView getBackView() {
        Object value = this.backView$delegate.getValue();
        // If findViewById returned null (the id is not in the current layout), this check throws a
        // NullPointerException instead of handing null on.
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    /**
     * Same lookup-and-check pattern as getBackView, applied to the list view.
     */
    private final RecyclerView getRecyclerView() {
        Object value = this.recyclerView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-recyclerView>(...)");
        return (RecyclerView) value;
    }

    /**
     * The inner class needs the outer activity instance because the lookup is made on
     * CountryTimeDifferenceActivity.this.
     */
    final class BackViewGetter extends Lambda<AppCompatImageView> implements Function0<AppCompatImageView> {
        BackViewGetter() {
            super(0);
        }

        @Override
        public final AppCompatImageView invoke() {
            // The cast assumes the view with this id is an AppCompatImageView; any other view type
            // makes the first access fail with ClassCastException.
            return (AppCompatImageView) CountryTimeDifferenceActivity.this.findViewById(ResourceIds.back);
        }
    }

    /**
     * Reading getBackView here forces the lazy lookup, so this must run after the layout is
     * inflated.
     */
    private final void setupBackListener() {
        // The activity is kept in a final local so the anonymous listener can pass it to the
        // static handler.
        final CountryTimeDifferenceActivity countryTimeDifferenceActivity = this;
        getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The click is forwarded to a static method that takes the activity as an
                    // explicit argument instead of using an implicit outer reference.
                    CountryTimeDifferenceActivity.onBackClick(countryTimeDifferenceActivity, view);
                }
            });
    }

    /**
     * Closes the screen depending on checkDoubleClick: a non-null result finishes the activity
     * whether it is true or false, and a null result leaves the activity open.
     */
    private static final void onBackClick(CountryTimeDifferenceActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The Boolean wrapper is kept boxed so the null case can be told apart from true and
        // false.
        Boolean checkDoubleClick = this$0.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            this$0.finish();
        }
    }

    /**
     * Built like BackViewGetter, but the lookup is cast to RecyclerView.
     */
    final class RecyclerViewGetter extends Lambda<RecyclerView> implements Function0<RecyclerView> {
        RecyclerViewGetter() {
            super(0);
        }

        @Override
        public final RecyclerView invoke() {
            return (RecyclerView) CountryTimeDifferenceActivity.this.findViewById(ResourceIds.recyclerView);
        }
    }

    /**
     * Runs before loadCountries, so the adapter is already attached when the insert notification
     * is sent.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        // false keeps the first added row at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf(), LinearLayoutManager.VERTICAL, false));
        // With no item animator, rows appear and change without RecyclerView's default animations.
        recyclerView.setItemAnimator(null);
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip a full relayout when rows are inserted.
        recyclerView.setHasFixedSize(true);
        // getAdapter creates the adapter here on its first call; the fill in loadCountries then
        // goes to this same instance.
        recyclerView.setAdapter(getAdapter());
    }

    // Time differences in hours, relative to China ("CN" = 0)
    private final void loadCountries() {
        // The list is rebuilt from whatever clearAll leaves, so the range reported at the end
        // counts every row from position 0.
        getAdapter().clearAll();
        // The vertical, non-reversed layout shows rows in the order they are added, so this order
        // is the on-screen order: largest offset first, down to "-19" at the bottom.
        getAdapter().add(new AmountItem("斐济", "FJ", "+4", false, 8, null));
        getAdapter().add(new AmountItem("瑙鲁", "NR", "+4", false, 8, null));
        getAdapter().add(new AmountItem("新西兰", "NZ", "+4", false, 8, null));
        getAdapter().add(new AmountItem("汤加", "TO", "+4", false, 8, null));
        getAdapter().add(new AmountItem("法属玻利尼西亚", "PF", "+3", false, 8, null));
        getAdapter().add(new AmountItem("所罗门群岛", "SB", "+3", false, 8, null));
        getAdapter().add(new AmountItem("澳大利亚", "AU", "+2", false, 8, null));
        getAdapter().add(new AmountItem("关岛", "GU", "+2", false, 8, null));
        getAdapter().add(new AmountItem("巴布亚新几内亚", "PG", "+2", false, 8, null));
        getAdapter().add(new AmountItem("日本", "JP", "+1", false, 8, null));
        getAdapter().add(new AmountItem("韩国", "KR", "+1", false, 8, null));
        getAdapter().add(new AmountItem("朝鲜", "KP", "+1", false, 8, null));
        // Rows with a null code pass 10 instead of 8 as the fifth argument; the same pairing
        // appears for 留尼旺, 科特迪瓦, 阿森松, 马提尼克, 荷属安的列斯, 开曼群岛 and 东萨摩亚(美).
        getAdapter().add(new AmountItem("马里亚那群岛", null, "+1", false, 10, null));
        getAdapter().add(new AmountItem("新加坡", "SG", "+0.3", false, 8, null));
        getAdapter().add(new AmountItem("文莱", "BN", "0", false, 8, null));
        // This row carries the "0" reference offset that the other offsets are measured against.
        getAdapter().add(new AmountItem("中国", "CN", "0", false, 8, null));
        getAdapter().add(new AmountItem("蒙古", "MN", "0", false, 8, null));
        getAdapter().add(new AmountItem("菲律宾", "PH", "0", false, 8, null));
        getAdapter().add(new AmountItem("印度尼西亚", "ID", "-0.3", false, 8, null));
        getAdapter().add(new AmountItem("马来西亚", "MY", "-0.5", false, 8, null));
        getAdapter().add(new AmountItem("柬埔寨", "KH", "-1", false, 8, null));
        getAdapter().add(new AmountItem("老挝", "LA", "-1", false, 8, null));
        getAdapter().add(new AmountItem("泰国", "TH", "-1", false, 8, null));
        getAdapter().add(new AmountItem("越南", "VN", "-1", false, 8, null));
        getAdapter().add(new AmountItem("缅甸", "MM", "-1.3", false, 8, null));
        getAdapter().add(new AmountItem("孟加拉国", "BD", "-2", false, 8, null));
        getAdapter().add(new AmountItem("印度", "IN", "-2.3", false, 8, null));
        getAdapter().add(new AmountItem("尼泊尔", "NP", "-2.3", false, 8, null));
        getAdapter().add(new AmountItem("巴基斯坦", "PK", "-2.3", false, 8, null));
        getAdapter().add(new AmountItem("斯里兰卡", "LK", "-2.5", false, 8, null));
        getAdapter().add(new AmountItem("阿富汗", "AF", "-3.5", false, 8, null));
        getAdapter().add(new AmountItem("留尼旺", null, "-4", false, 10, null));
        getAdapter().add(new AmountItem("亚美尼亚", "AM", "-4", false, 8, null));
        getAdapter().add(new AmountItem("阿塞拜疆", "AZ", "-4", false, 8, null));
        getAdapter().add(new AmountItem("格鲁吉亚", "GE", "-4", false, 8, null));
        getAdapter().add(new AmountItem("毛里求斯", "MU", "-4", false, 8, null));
        getAdapter().add(new AmountItem("阿曼", "OM", "-4", false, 8, null));
        getAdapter().add(new AmountItem("塞舌尔", "SC", "-4", false, 8, null));
        getAdapter().add(new AmountItem("阿拉伯联合酋长国", "AE", "-4", false, 8, null));
        getAdapter().add(new AmountItem("伊朗", "IR", "-4.3", false, 8, null));
        getAdapter().add(new AmountItem("巴林", "BH", "-5", false, 8, null));
        getAdapter().add(new AmountItem("吉布提", "DJ", "-5", false, 8, null));
        getAdapter().add(new AmountItem("爱沙尼亚", "EE", "-5", false, 8, null));
        getAdapter().add(new AmountItem("埃塞俄比亚", "ET", "-5", false, 8, null));
        getAdapter().add(new AmountItem("伊拉克", "IQ", "-5", false, 8, null));
        getAdapter().add(new AmountItem("哈萨克斯坦", "KZ", "-5", false, 8, null));
        getAdapter().add(new AmountItem("肯尼亚", "KE", "-5", false, 8, null));
        getAdapter().add(new AmountItem("科威特", "KW", "-5", false, 8, null));
        getAdapter().add(new AmountItem("吉尔吉斯坦", "KG", "-5", false, 8, null));
        getAdapter().add(new AmountItem("拉脱维亚", "LV", "-5", false, 8, null));
        getAdapter().add(new AmountItem("立陶宛", "LT", "-5", false, 8, null));
        getAdapter().add(new AmountItem("马达加斯加", "MG", "-5", false, 8, null));
        getAdapter().add(new AmountItem("摩尔多瓦", "MD", "-5", false, 8, null));
        getAdapter().add(new AmountItem("卡塔尔", "QA", "-5", false, 8, null));
        getAdapter().add(new AmountItem("俄罗斯", "RU", "-5", false, 8, null));
        getAdapter().add(new AmountItem("沙特阿拉伯", "SA", "-5", false, 8, null));
        getAdapter().add(new AmountItem("索马里", "SO", "-5", false, 8, null));
        getAdapter().add(new AmountItem("塔吉克斯坦", "TJ", "-5", false, 8, null));
        getAdapter().add(new AmountItem("坦桑尼亚", "TZ", "-5", false, 8, null));
        getAdapter().add(new AmountItem("土库曼斯坦", "TM", "-5", false, 8, null));
        getAdapter().add(new AmountItem("乌干达", "UG", "-5", false, 8, null));
        getAdapter().add(new AmountItem("乌克兰", "UA", "-5", false, 8, null));
        getAdapter().add(new AmountItem("乌兹别克斯坦", "UZ", "-5", false, 8, null));
        getAdapter().add(new AmountItem("也门", "YE", "-5", false, 8, null));
        getAdapter().add(new AmountItem("科特迪瓦", null, "-6", false, 10, null));
        getAdapter().add(new AmountItem("白俄罗斯", "BY", "-6", false, 8, null));
        getAdapter().add(new AmountItem("博茨瓦纳", "BW", "-6", false, 8, null));
        getAdapter().add(new AmountItem("保加利亚", "BG", "-6", false, 8, null));
        getAdapter().add(new AmountItem("布隆迪", "BI", "-6", false, 8, null));
        getAdapter().add(new AmountItem("克罗地亚", "HRV", "-6", false, 8, null));
        getAdapter().add(new AmountItem("塞浦路斯", "CY", "-6", false, 8, null));
        getAdapter().add(new AmountItem("埃及", "EG", "-6", false, 8, null));
        getAdapter().add(new AmountItem("芬兰", "FI", "-6", false, 8, null));
        getAdapter().add(new AmountItem("希腊", "GR", "-6", false, 8, null));
        getAdapter().add(new AmountItem("以色列", "IL", "-6", false, 8, null));
        getAdapter().add(new AmountItem("约旦", "JO", "-6", false, 8, null));
        getAdapter().add(new AmountItem("黎巴嫩", "LB", "-6", false, 8, null));
        getAdapter().add(new AmountItem("莱索托", "LS", "-6", false, 8, null));
        getAdapter().add(new AmountItem("利比亚", "LY", "-6", false, 8, null));
        getAdapter().add(new AmountItem("马拉维", "MW", "-6", false, 8, null));
        getAdapter().add(new AmountItem("摩洛哥", "MA", "-6", false, 8, null));
        getAdapter().add(new AmountItem("莫桑比克", "MZ", "-6", false, 8, null));
        getAdapter().add(new AmountItem("罗马尼亚", "RO", "-6", false, 8, null));
        getAdapter().add(new AmountItem("南非", "ZA", "-6", false, 8, null));
        getAdapter().add(new AmountItem("西班牙", "ES", "-6", false, 8, null));
        getAdapter().add(new AmountItem("苏丹", "SD", "-6", false, 8, null));
        getAdapter().add(new AmountItem("斯威士兰", "SZ", "-6", false, 8, null));
        getAdapter().add(new AmountItem("叙利亚", "SY", "-6", false, 8, null));
        getAdapter().add(new AmountItem("土耳其", "TR", "-6", false, 8, null));
        getAdapter().add(new AmountItem("津巴布韦", "ZW", "-6", false, 8, null));
        getAdapter().add(new AmountItem("赞比亚", "ZM", "-6", false, 8, null));
        getAdapter().add(new AmountItem("阿森松", null, "-7", false, 10, null));
        getAdapter().add(new AmountItem("安哥拉", "AO", "-7", false, 8, null));
        getAdapter().add(new AmountItem("阿尔巴尼亚", "AL", "-7", false, 8, null));
        getAdapter().add(new AmountItem("阿尔及利亚", "DZ", "-7", false, 8, null));
        getAdapter().add(new AmountItem("奥地利", "AT", "-7", false, 8, null));
        getAdapter().add(new AmountItem("比利时", "BE", "-7", false, 8, null));
        getAdapter().add(new AmountItem("贝宁", "BJ", "-7", false, 8, null));
        getAdapter().add(new AmountItem("喀麦隆", "CM", "-7", false, 8, null));
        getAdapter().add(new AmountItem("中非共和国", "CF", "-7", false, 8, null));
        getAdapter().add(new AmountItem("乍得", "TD", "-7", false, 8, null));
        getAdapter().add(new AmountItem("刚果", "CG", "-7", false, 8, null));
        getAdapter().add(new AmountItem("捷克", "CZ", "-7", false, 8, null));
        getAdapter().add(new AmountItem("丹麦", "DK", "-7", false, 8, null));
        getAdapter().add(new AmountItem("加蓬", "GA", "-7", false, 8, null));
        getAdapter().add(new AmountItem("德国", "DE", "-7", false, 8, null));
        getAdapter().add(new AmountItem("匈牙利", "HU", "-7", false, 8, null));
        getAdapter().add(new AmountItem("意大利", "IT", "-7", false, 8, null));
        getAdapter().add(new AmountItem("列支敦士登", "LI", "-7", false, 8, null));
        getAdapter().add(new AmountItem("卢森堡", "LU", "-7", false, 8, null));
        getAdapter().add(new AmountItem("马尔代夫", "MV", "-7", false, 8, null));
        getAdapter().add(new AmountItem("马耳他", "MT", "-7", false, 8, null));
        getAdapter().add(new AmountItem("摩纳哥", "MC", "-7", false, 8, null));
        getAdapter().add(new AmountItem("纳米比亚", "NA", "-7", false, 8, null));
        getAdapter().add(new AmountItem("荷兰", "NL", "-7", false, 8, null));
        getAdapter().add(new AmountItem("尼日利亚", "NG", "-7", false, 8, null));
        getAdapter().add(new AmountItem("挪威", "NO", "-7", false, 8, null));
        getAdapter().add(new AmountItem("波兰", "PL", "-7", false, 8, null));
        getAdapter().add(new AmountItem("圣马力诺", "SM", "-7", false, 8, null));
        getAdapter().add(new AmountItem("斯洛伐克", "SK", "-7", false, 8, null));
        getAdapter().add(new AmountItem("斯洛文尼亚", "SI", "-7", false, 8, null));
        getAdapter().add(new AmountItem("瑞典", "SE", "-7", false, 8, null));
        getAdapter().add(new AmountItem("瑞士", "CH", "-7", false, 8, null));
        getAdapter().add(new AmountItem("突尼斯", "TN", "-7", false, 8, null));
        getAdapter().add(new AmountItem("南斯拉夫", "YU", "-7", false, 8, null));
        getAdapter().add(new AmountItem("扎伊尔", "ZR", "-7", false, 8, null));
        getAdapter().add(new AmountItem("安道尔共和国", "AD", "-8", false, 8, null));
        getAdapter().add(new AmountItem("布基纳法索", "BF", "-8", false, 8, null));
        getAdapter().add(new AmountItem("法国", "FR", "-8", false, 8, null));
        getAdapter().add(new AmountItem("冈比亚", "GM", "-8", false, 8, null));
        getAdapter().add(new AmountItem("加纳", "GH", "-8", false, 8, null));
        getAdapter().add(new AmountItem("直布罗陀", "GI", "-8", false, 8, null));
        getAdapter().add(new AmountItem("几内亚", "GN", "-8", false, 8, null));
        getAdapter().add(new AmountItem("爱尔兰", "IE", "-8", false, 8, null));
        getAdapter().add(new AmountItem("利比里亚", "LR", "-8", false, 8, null));
        getAdapter().add(new AmountItem("马里", "ML", "-8", false, 8, null));
        getAdapter().add(new AmountItem("尼日尔", "NE", "-8", false, 8, null));
        getAdapter().add(new AmountItem("葡萄牙", "PT", "-8", false, 8, null));
        getAdapter().add(new AmountItem("圣多美和普林西比", "ST", "-8", false, 8, null));
        getAdapter().add(new AmountItem("塞内加尔", "SN", "-8", false, 8, null));
        getAdapter().add(new AmountItem("塞拉利昂", "SL", "-8", false, 8, null));
        getAdapter().add(new AmountItem("多哥", "TG", "-8", false, 8, null));
        getAdapter().add(new AmountItem("英国", "GB", "-8", false, 8, null));
        getAdapter().add(new AmountItem("冰岛", "IS", "-9", false, 8, null));
        getAdapter().add(new AmountItem("阿根廷", "AR", "-11", false, 8, null));
        getAdapter().add(new AmountItem("巴西", "BR", "-11", false, 8, null));
        getAdapter().add(new AmountItem("圭亚那", "GY", "-11", false, 8, null));
        getAdapter().add(new AmountItem("乌拉圭", "UY", "-11", false, 8, null));
        // Fractional offsets are written as strings such as "-11.3", and the adapter receives them
        // exactly as written, with no numeric parsing in this class.
        getAdapter().add(new AmountItem("苏里南", "SR", "-11.3", false, 8, null));
        getAdapter().add(new AmountItem("马提尼克", null, "-12", false, 10, null));
        getAdapter().add(new AmountItem("荷属安的列斯", null, "-12", false, 10, null));
        getAdapter().add(new AmountItem("安提瓜和巴布达", "AG", "-12", false, 8, null));
        getAdapter().add(new AmountItem("巴巴多斯", "BB", "-12", false, 8, null));
        getAdapter().add(new AmountItem("百慕大群岛", "BM", "-12", false, 8, null));
        getAdapter().add(new AmountItem("玻利维亚", "BO", "-12", false, 8, null));
        getAdapter().add(new AmountItem("法属圭亚那", "GF", "-12", false, 8, null));
        getAdapter().add(new AmountItem("牙买加", "JM", "-12", false, 8, null));
        getAdapter().add(new AmountItem("蒙特塞拉特岛", "MS", "-12", false, 8, null));
        getAdapter().add(new AmountItem("巴拉圭", "PY", "-12", false, 8, null));
        getAdapter().add(new AmountItem("波多黎各", "PR", "-12", false, 8, null));
        getAdapter().add(new AmountItem("圣卢西亚", "LC", "-12", false, 8, null));
        getAdapter().add(new AmountItem("圣文森特岛", "VC", "-12", false, 8, null));
        getAdapter().add(new AmountItem("圣卢西亚", "LC", "-12", false, 8, null));
        getAdapter().add(new AmountItem("圣文森特", "VC", "-12", false, 8, null));
        getAdapter().add(new AmountItem("特立尼达和多巴哥", "TT", "-12", false, 8, null));
        getAdapter().add(new AmountItem("委内瑞拉", "VE", "-12.3", false, 8, null));
        getAdapter().add(new AmountItem("开曼群岛", null, "-13", false, 10, null));
        getAdapter().add(new AmountItem("安圭拉", "AI", "-13", false, 8, null));
        getAdapter().add(new AmountItem("巴哈马", "BS", "-13", false, 8, null));
        getAdapter().add(new AmountItem("伯利兹", "BZ", "-13", false, 8, null));
        getAdapter().add(new AmountItem("加拿大", "CA", "-13", false, 8, null));
        getAdapter().add(new AmountItem("智利", "CL", "-13", false, 8, null));
        getAdapter().add(new AmountItem("哥伦比亚", "CO", "-13", false, 8, null));
        getAdapter().add(new AmountItem("古巴", "CU", "-13", false, 8, null));
        getAdapter().add(new AmountItem("多米尼加共和国", "DO", "-13", false, 8, null));
        getAdapter().add(new AmountItem("厄瓜多尔", "EC", "-13", false, 8, null));
        getAdapter().add(new AmountItem("海地", "HT", "-13", false, 8, null));
        getAdapter().add(new AmountItem("巴拿马", "PA", "-13", false, 8, null));
        getAdapter().add(new AmountItem("秘鲁", "PE", "-13", false, 8, null));
        getAdapter().add(new AmountItem("美国", "US", "-13", false, 8, null));
        getAdapter().add(new AmountItem("哥斯达黎加", "CR", "-14", false, 8, null));
        getAdapter().add(new AmountItem("萨尔瓦多", "SV", "-14", false, 8, null));
        getAdapter().add(new AmountItem("格林纳达", "GD", "-14", false, 8, null));
        getAdapter().add(new AmountItem("危地马拉", "GT", "-14", false, 8, null));
        getAdapter().add(new AmountItem("洪都拉斯", "HN", "-14", false, 8, null));
        getAdapter().add(new AmountItem("尼加拉瓜", "NI", "-14", false, 8, null));
        getAdapter().add(new AmountItem("墨西哥", "MX", "-15", false, 8, null));
        getAdapter().add(new AmountItem("库克群岛", "CK", "-18.3", false, 8, null));
        getAdapter().add(new AmountItem("东萨摩亚(美)", null, "-19", false, 10, null));
        // This last row also has a null code but passes 2 as the fifth argument, unlike the other
        // null-code rows.
        getAdapter().add(new AmountItem("西萨摩亚", null, "-19", false, 2, null));
        // A single range notification covers all the rows added above; with the 190 adds on an
        // emptied adapter it reports positions 0 through 189 as inserted.
        getAdapter().notifyItemRangeInserted(0, getAdapter().getItemCount());
    }

    /**
     * A stateless factory: it captures nothing, so a single shared INSTANCE serves every
     * activity's adapter Lazy.
     */
    static final class CountryAdapterFactory extends Lambda<AmountAdapter> implements Function0<AmountAdapter> {
        public static final CountryAdapterFactory INSTANCE = new CountryAdapterFactory();

        CountryAdapterFactory() {
            super(0);
        }

        @Override
        public final AmountAdapter invoke() {
            // Each call builds a new adapter, so two activity instances never share row data.
            return new AmountAdapter();
        }
    }

    /**
     * The layout id returned here must contain the back and recyclerView ids, or the first getter
     * access fails.
     */
    @Override // com.tools.box.barrage.activities.BaseActivity
    protected int getLayoutId() {
        return ViewIds.activity_country_time_difference;
    }

    /**
     * Returns this class itself for BaseActivity to use wherever it needs the concrete activity
     * type.
     */
    @Override // com.tools.box.barrage.activities.BaseActivity
    protected Class<?> getActivityClass() {
        return CountryTimeDifferenceActivity.class;
    }

    /**
     * Orders the setup steps: window first, then the back listener and the list configuration, and
     * filling the list last.
     */
    @Override // com.tools.box.barrage.activities.BaseActivity
    protected void initView() {
        // Called through the defaults helper with explicit placeholder arguments, before any of
        // this screen's views are touched.
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        // This is the first access to the back view, so the id lookup and its null check happen
        // here.
        setupBackListener();
        setupRecyclerView();
        // Filling the list last means the RecyclerView already has its layout manager and adapter
        // when the rows are reported as inserted.
        loadCountries();
    }
}
