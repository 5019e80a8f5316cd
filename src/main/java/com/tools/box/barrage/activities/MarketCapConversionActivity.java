/*
 * Drives a keypad screen where the user types a decimal number, picks one of nine unit labels, and
 * sends both to MarketCapConversionResultActivity. The adapter reports each tapped key label
 * through ClickItemReference to clickItem, which feeds handleInput. handleInput edits inputBuilder
 * and then copies it into the input view, so the two must stay in step. The unit labels act as a
 * single-choice group through their selected state, which openResult reads back to choose the unit
 * code. initView wires the listeners, builds the grid and fills the keys, and only after that does
 * any view lookup happen.
 */
package com.tools.box.barrage.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SingleClickTextAdapter;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import app.model.MarketCapEntity;
import app.model.MarketCapConversionEntity;

import app.units.UnitType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MarketCapConversionActivity extends BaseActivity {

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final MarketCapConversionActivity.Companion COMPANION = new MarketCapConversionActivity.Companion(null);
    /**
     * Each Lazy view field runs its findViewById on the first getValue rather than at
     * construction, so the constructor itself never touches the view hierarchy.
     */
    private final Lazy backView;
    /**
     * Working copy of the typed number; every accepted key edits it and then handleInput writes it
     * into the input view, and the Delete branch trusts that it is exactly as long as the text
     * shown.
     */
    private final StringBuilder inputBuilder;
    private final Lazy inputView;
    private final Lazy insideView;
    private final Lazy husbandView;
    private final Lazy rulerView;
    private final Lazy inchView;
    private final Lazy pointView;
    private final Lazy centimetersView;
    private final Lazy millimeterView;
    private final Lazy meterView;
    private final Lazy cmView;
    private final Lazy conversionView;
    private final Lazy recyclerView;
    /**
     * Keypad adapter, created on first use with a ClickItemReference so every tapped label reaches
     * clickItem for this activity.
     */
    private final Lazy adapter;

    public MarketCapConversionActivity() {
        backView = LazyKt.lazy(new Function0<AppCompatImageView>() {
            @Override
            public final AppCompatImageView invoke() {
                return (AppCompatImageView) findViewById(ResourceIds.BACK_BUTTON);
            }
        });
        inputView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.INPUT);
            }
        });
        insideView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.INSIDE);
            }
        });
        husbandView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.HUSBAND);
            }
        });
        rulerView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.RULER);
            }
        });
        inchView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.INCH);
            }
        });
        pointView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.POINT);
            }
        });
        centimetersView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.CENTIMETERS);
            }
        });
        millimeterView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.MILLIMETER);
            }
        });
        meterView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.METER);
            }
        });
        cmView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.CM);
            }
        });
        conversionView = LazyKt.lazy(new Function0<AppCompatTextView>() {
            @Override
            public final AppCompatTextView invoke() {
                return (AppCompatTextView) findViewById(ResourceIds.CONVERSION);
            }
        });
        recyclerView = LazyKt.lazy(new Function0<RecyclerView>() {
            @Override
            public final RecyclerView invoke() {
                return (RecyclerView) findViewById(ResourceIds.RECYCLER_VIEW);
            }
        });
        adapter = LazyKt.lazy(new Function0<SingleClickTextAdapter>() {
            @Override
            public final SingleClickTextAdapter invoke() {
                return new SingleClickTextAdapter(new ClickItemReference(MarketCapConversionActivity.this));
            }
        });
        inputBuilder = new StringBuilder();
    }

    /**
     * Sets the selected state of all nine unit labels at once. Every caller in this class passes
     * exactly one true, so the labels behave as a single-choice group, and openResult depends on
     * finding the selected one.
     */
    private final void updateSelection(
        boolean inside,
        boolean husband,
        boolean ruler,
        boolean inch,
        boolean point,
        boolean centimeters,
        boolean millimeter,
        boolean meter,
        boolean cm
    ) {
        getInsideView().setSelected(inside);
        getHusbandView().setSelected(husband);
        getRulerView().setSelected(ruler);
        getInchView().setSelected(inch);
        getPointView().setSelected(point);
        getCentimetersView().setSelected(centimeters);
        getMillimeterView().setSelected(millimeter);
        getMeterView().setSelected(meter);
        getCmView().setSelected(cm);
    }

    /**
     * Applies one keypad label to the typed number. Clear and Delete are recognised by comparing
     * against the same string resources that populateKeypad uses for their labels; any other label
     * is appended only after the checks below. The checks read the text currently shown, before
     * this key is added.
     */
    private final void handleInput(String label) {
        // Clear empties both the view and the builder and returns early, so the shared setText at
        // the end is not reached.
        if (Intrinsics.areEqual(label, getSelf().getString(StringIds.CLEAR))) {
            getInputView().setText("");
            inputBuilder.delete(0, inputBuilder.length());
            return;
        } else if (Intrinsics.areEqual(label, getSelf().getString(StringIds.DELETE))) {
            // Delete on empty text does nothing; otherwise deleteCharAt on the last index is safe
            // because the builder holds the same characters as the view.
            if (getInputView().getText().toString().length() == 0) {
                return;
            }
            inputBuilder.deleteCharAt(inputBuilder.length() - 1);
        } else {
            // A decimal point is refused on empty text, so the number cannot begin with a dot, and
            // it is refused when a dot is already present. For example, "0" becomes "0.", but
            // "1.5" stays unchanged.
            if (Intrinsics.areEqual(label, ".")) {
                if (getInputView().getText().toString().length() == 0) {
                    return;
                }
                if (kotlin.text.StringsKt.indexOf(getInputView().getText().toString(), ".", 0, false) != -1) {
                    return;
                }
            } else {
                // Position of the existing dot, or -1 when there is none; the decimal limit and
                // the length caps below both depend on it.
                int dotIndex = kotlin.text.StringsKt.indexOf(getInputView().getText().toString(), ".", 0, false);
                // Drops a lone leading zero before the digit is appended: with "0" shown, pressing
                // 5 empties the builder and then appends, giving "5" rather than "05". Pressing 0
                // leaves "0".
                if (Intrinsics.areEqual(getInputView().getText().toString(), "0")) {
                    inputBuilder.deleteCharAt(0);
                }
                // at most two digits after the decimal point
                if (dotIndex != -1 && getInputView().getText().toString().length() > dotIndex + 2) {
                    // Example: with "1.25" shown, dotIndex is 1 and the length 4 exceeds 3, so a
                    // third decimal is refused with a toast; with "1.2" shown, the length is 3 and
                    // "1.23" is accepted.
                    showToast(StringIds.DECIMAL_LIMIT);
                    return;
                }
                // Length caps measured on the current text: with a dot, a key is refused once 16
                // characters are shown; without one, once 13 are shown, which allows at most 13
                // whole digits.
                if (dotIndex != -1) {
                    if (getInputView().getText().toString().length() >= 16) {
                        return;
                    }
                } else if (getInputView().getText().toString().length() >= 13) {
                    return;
                }
            }
            // Reached for digits that passed the checks above and for a "." that was accepted.
            inputBuilder.append(label);
        }
        // Copies the builder into the view after Delete or an append; both the view and the
        // builder then hold the same characters again.
        getInputView().setText(inputBuilder);
    }

    @Override
    protected int getLayoutId() {
        return ViewIds.MARKET_CAP_CONVERSION;
    }

    private final SingleClickTextAdapter getAdapter() {
        // Unlike the view getters, no null check is needed here because the lazy block always
        // constructs a new adapter.
        return (SingleClickTextAdapter) adapter.getValue();
    }

    /**
     * Each view getter below resolves its Lazy and, if findViewById found no view for the id,
     * throws a NullPointerException carrying the quoted label instead of returning null.
     */
    private final AppCompatImageView getBackView() {
        Object result = backView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-back>(...)");
        return (AppCompatImageView) result;
    }

    private final AppCompatTextView getCentimetersView() {
        Object result = centimetersView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-centimeters>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getCmView() {
        Object result = cmView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-cm>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getConversionView() {
        Object result = conversionView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-conversion>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getHusbandView() {
        Object result = husbandView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-husband>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getInchView() {
        Object result = inchView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-inch>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getInputView() {
        Object result = inputView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-input>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getInsideView() {
        Object result = insideView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-inside>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getMeterView() {
        Object result = meterView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-meter>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getMillimeterView() {
        Object result = millimeterView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-millimeter>(...)");
        return (AppCompatTextView) result;
    }

    private final AppCompatTextView getPointView() {
        Object result = pointView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-point>(...)");
        return (AppCompatTextView) result;
    }

    private final RecyclerView getRecyclerView() {
        Object result = recyclerView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-recyclerView>(...)");
        return (RecyclerView) result;
    }

    private final AppCompatTextView getRulerView() {
        Object result = rulerView.getValue();
        Intrinsics.checkNotNullExpressionValue(result, "<get-ruler>(...)");
        return (AppCompatTextView) result;
    }

    /**
     * Attaches a listener to every clickable view on the screen; each listener forwards to a
     * static handler with this activity as this$0.
     */
    private final void bindClickListeners() {
        getBackView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onBackClick(MarketCapConversionActivity.this, v);
        });
        getInsideView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onInsideClick(MarketCapConversionActivity.this, v);
        });
        getHusbandView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onHusbandClick(MarketCapConversionActivity.this, v);
        });
        getRulerView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onRulerClick(MarketCapConversionActivity.this, v);
        });
        getInchView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onInchClick(MarketCapConversionActivity.this, v);
        });
        getPointView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onPointClick(MarketCapConversionActivity.this, v);
        });
        getCentimetersView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onCentimetersClick(MarketCapConversionActivity.this, v);
        });
        getMillimeterView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onMillimeterClick(MarketCapConversionActivity.this, v);
        });
        getMeterView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onMeterClick(MarketCapConversionActivity.this, v);
        });
        getCmView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onCmClick(MarketCapConversionActivity.this, v);
        });
        getConversionView().setOnClickListener((v) -> {
            MarketCapConversionActivity.onConversionClick(MarketCapConversionActivity.this, v);
        });
    }

    /**
     * Every click handler proceeds only when checkDoubleClick returns a non-null Boolean, whatever
     * its value, and does nothing otherwise. The back handler then closes the screen.
     */
    private static final void onBackClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.finish();
        }
    }

    /**
     * Each unit handler in this group selects its own label and clears the other eight through
     * updateSelection.
     */
    private static final void onInsideClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(true, false, false, false, false, false, false, false, false);
        }
    }

    private static final void onHusbandClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, true, false, false, false, false, false, false, false);
        }
    }

    private static final void onRulerClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, false, true, false, false, false, false, false, false);
        }
    }

    private static final void onInchClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, false, false, true, false, false, false, false, false);
        }
    }

    private static final void onPointClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, false, false, false, true, false, false, false, false);
        }
    }

    private static final void onCentimetersClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, false, false, false, false, true, false, false, false);
        }
    }

    private static final void onMillimeterClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, false, false, false, false, false, true, false, false);
        }
    }

    private static final void onMeterClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, false, false, false, false, false, false, true, false);
        }
    }

    private static final void onCmClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.updateSelection(false, false, false, false, false, false, false, false, true);
        }
    }

    /**
     * The conversion button only opens the result screen; openResult decides whether there is
     * anything to send.
     */
    private static final void onConversionClick(MarketCapConversionActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean it1 = this$0.checkDoubleClick();
        if (it1 != null) {
            it1.booleanValue();
            this$0.openResult();
        }
    }

    @Override
    protected Class<?> getActivityClass() {
        return MarketCapConversionActivity.class;
    }

    @Override
    protected void initView() {
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        bindClickListeners();
        setupRecyclerView();
        populateKeypad();
    }

    /**
     * Arranges the keys in a 5-column vertical grid; with 13 keys this gives rows of 5, 5 and 3. A
     * view cache of 15 is larger than the 13 keys, so all key views can stay cached.
     */
    private final void setupRecyclerView() {
        RecyclerView view = getRecyclerView();
        view.setLayoutManager(new GridLayoutManager(getSelf(), 5, GridLayoutManager.VERTICAL, false));
        view.setItemAnimator(null);
        view.setHasFixedSize(true);
        view.setItemViewCacheSize(15);
        view.setAdapter(getAdapter());
    }

    /**
     * Makes ruler the default unit, then replaces the adapter contents with the keys in order:
     * digits 0 to 9, ".", Clear and Delete. Clear and Delete use the same string resources that
     * handleInput compares against.
     */
    private final void populateKeypad() {
        updateSelection(false, false, true, false, false, false, false, false, false);
        SingleClickTextAdapter adapter = getAdapter();
        adapter.clearAll();
        int idx = 0;
        // Adds idx and stops after the add in which next reaches 10, so the digits 0 through 9 are
        // each added once.
        while (true) {
            int next = idx + 1;
            adapter.add(new MarketCapConversionEntity(String.valueOf(idx)));
            if (next >= 10) {
                break;
            }
            idx = next;
        }
        adapter.add(new MarketCapConversionEntity("."));
        adapter.add(new MarketCapConversionEntity(getSelf().getString(StringIds.CLEAR)));
        adapter.add(new MarketCapConversionEntity(getSelf().getString(StringIds.DELETE)));
        // Refreshes all items after the bulk adds, using the final count of 13.
        getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
    }

    /**
     * Does nothing while the input is empty. Otherwise it sends the shown text together with the
     * code of the selected unit to the result screen.
     */
    private final void openResult() {
        if (getInputView().getText().toString().length() == 0) {
            return;
        }
        MarketCapConversionResultActivity.Launcher launcher = MarketCapConversionResultActivity.Launcher;
        String inputValue = getInputView().getText().toString();
        int unitCode;

        // Checks the labels in a fixed order and takes the first one selected; because every path
        // in this class leaves exactly one label selected, the order only matters if that changes.
        if (getInsideView().isSelected()) {
            unitCode = UnitType.INSIDE.getCode();
        } else if (getHusbandView().isSelected()) {
            unitCode = UnitType.HUSBAND.getCode();
        } else if (getRulerView().isSelected()) {
            unitCode = UnitType.RULER.getCode();
        } else if (getInchView().isSelected()) {
            unitCode = UnitType.INCH.getCode();
        } else if (getPointView().isSelected()) {
            unitCode = UnitType.POINT.getCode();
        } else if (getCentimetersView().isSelected()) {
            unitCode = UnitType.CENTIMETERS.getCode();
        } else if (getMillimeterView().isSelected()) {
            unitCode = UnitType.MILLIMETER.getCode();
        } else if (getMeterView().isSelected()) {
            unitCode = UnitType.METER.getCode();
        } else {
            if (!getCmView().isSelected()) {
                // Fallback code used when no unit label is selected.
                unitCode = -1;
            } else {
                unitCode = UnitType.CM.getCode();
            }
        }

        MarketCapEntity conversionData = new MarketCapEntity(inputValue, unitCode);
        launcher.start(this, conversionData);
    }

    /**
     * Entry point used by ClickItemReference; it routes the tapped key label to handleInput on the
     * given activity.
     */
    public static final void clickItem(MarketCapConversionActivity activity, String label) {
        activity.handleInput(label);
    }
}
