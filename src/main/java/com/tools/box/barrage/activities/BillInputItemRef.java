/*
 * A Kotlin function reference that the keypad adapter calls with the text of the tapped key.
 * invoke casts the argument to String, throws on null, and passes it with the bound activity as
 * receiver to the activity's public static bridge, then returns Unit.
 */
package com.tools.box.barrage.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class BillInputItemRef extends FunctionReferenceImpl implements Function1 {
    BillInputItemRef(ModifyBillActivity activity) {
        super(1, activity, ModifyBillActivity.class, "clickInputItem", "clickInputItem(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        dispatchInputClick((String) value);
        return Unit.INSTANCE;
    }

    public final void dispatchInputClick(String value) {
        Intrinsics.checkNotNullParameter(value, "p0");
        ModifyBillActivity.onInputItemClick((ModifyBillActivity) this.receiver, value);
    }
}
