/*
 * A function reference handed to the category adapter. invoke casts its argument to String, throws
 * on null, and passes it with the bound activity to the static type-click bridge, then returns
 * Unit.
 */
package com.tools.box.barrage.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class BillTypeItemRef extends FunctionReferenceImpl implements Function1 {
    BillTypeItemRef(ModifyBillActivity activity) {
        super(1, activity, ModifyBillActivity.class, "clickTypeItem", "clickTypeItem(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        dispatchTypeClick((String) value);
        return Unit.INSTANCE;
    }

    public final void dispatchTypeClick(String value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        ModifyBillActivity.onTypeItemClick((ModifyBillActivity) this.receiver, value);
    }
}
