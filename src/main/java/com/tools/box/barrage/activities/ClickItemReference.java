/*
 * Adapts MarketCapConversionActivity's static clickItem into a one-argument Kotlin function bound
 * to a given activity, so the keypad adapter can pass a tapped label to that activity; invoke
 * casts the argument to String, forwards it, and returns Unit.
 */
package com.tools.box.barrage.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class ClickItemReference extends FunctionReferenceImpl implements Function1 {
    ClickItemReference(MarketCapConversionActivity activity) {
        super(1, activity, MarketCapConversionActivity.class, "clickItem", "clickItem(Ljava/lang/String;)V", 0);
    }

    public final void clickItem(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        MarketCapConversionActivity.clickItem((MarketCapConversionActivity) receiver, p0);
    }

    @Override
    public Object invoke(Object p0) {
        clickItem((String) p0);
        return Unit.INSTANCE;
    }
}
