/*
 * Adapts a KeepingAccountsFragment into a one-argument Kotlin function for the bill list adapter:
 * invoke casts its argument to BillDisplay, passes it through the fragment's static onBillClick
 * bridge to the private clickBillItem, and returns Unit.
 */
package ui.fragment;

import kotlin.Unit;

import app.model.BillDisplay;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ClickBillItemReference extends FunctionReferenceImpl implements Function1 {
    ClickBillItemReference(KeepingAccountsFragment keepingAccountsFragment) {
        super(1, keepingAccountsFragment, KeepingAccountsFragment.class, "clickBillItem", "clickBillItem(Lcom/tools/box/barrage/entities/KeepingAccountsEntity;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        onBillItemClick((BillDisplay) obj);
        // Function1 must return a value, so the side-effect-only call yields Unit.
        return Unit.INSTANCE;
    }

    public final void onBillItemClick(BillDisplay bill) {
        KeepingAccountsFragment.onBillClick((KeepingAccountsFragment) this.receiver, bill);
    }
}
