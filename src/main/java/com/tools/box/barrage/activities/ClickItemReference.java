package com.tools.box.barrage.activities;

import ib.Function1;

import jb.Intrinsics;
import jb.j_2;

import wa.Unit;

/**
 * Routes each keypad tap from the adapter to the activity's clickItem with the key label.
 */
final class ClickItemReference extends j_2 implements Function1 {
    ClickItemReference(MarketCapConversionActivity activity) {
        super(1, activity, MarketCapConversionActivity.class, "clickItem", "clickItem(Ljava/lang/String;)V", 0);
    }

    public final void clickItem(String p0) {
        Intrinsics.d(p0, "p0");
        MarketCapConversionActivity.clickItem((MarketCapConversionActivity) f, p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Anything other than a String fails the cast here.
        clickItem((String) p0);
        return Unit.INSTANCE;
    }
}
