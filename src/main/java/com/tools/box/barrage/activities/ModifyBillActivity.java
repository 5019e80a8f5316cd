/*
 * A screen for adding, editing or deleting one bill in a list that is stored as a single JSON
 * string under "bill_detail_data". On start it loads and date-sorts the stored list, reads the
 * mode and the bill from the launching intent, builds the keypad and category grids, and, when
 * editing, fills the form from a copy of the bill. A 13-key keypad builds the amount text through
 * a shared StringBuilder with limits on decimals and length, and a wheel time picker with its own
 * layout sets the date label. Save or delete rewrites the whole list newest first, returns the
 * changed bill and an outcome code as the activity result, then closes. The companion builds
 * intents with the same two extras the screen reads back.
 */
package com.tools.box.barrage.activities;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapter.CallbackTextAdapter;
import adapter.SelectableTextAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import app.model.BillDetailEntity;
import app.model.ConsumptionType;
import app.model.ModifyBillEntity;

import com.bigkoo.pickerview.view.TimePickerView;

import enums.BillType;
import enums.ModifyBillType;

import format.DateFormatter;
import format.KeyValueStore;
import format.NumberFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ModifyBillActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Each view field is a Lazy over findViewById, so the lookup runs on first get. A getter used
     * before the layout exists finds null, and its not-null check throws.
     */
    private final Lazy back;

    private final Lazy dateClick;

    private final Lazy notes;

    private final Lazy deleted;

    private final Lazy save;

    private final Lazy date;

    private final Lazy money;

    private final Lazy expenditure;

    private final Lazy income;

    /**
     * The keypad and category adapters are created on first use, each wired to this activity's
     * click handler through a function reference.
     */
    private final Lazy inputAdapter;

    private final Lazy typeAdapter;

    /**
     * Holds the characters typed so far. clickInputItem edits it and then copies it into the money
     * view. In modify mode it starts with the bill's amount.
     */
    private final StringBuilder inputBuffer = new StringBuilder();

    /**
     * The form writes into this bill on save. In modify mode it starts as a copy of the passed
     * bill and is copied back into the stored entry. In add mode this same object is appended to
     * the list.
     */
    private final BillDetailEntity editingBill = new BillDetailEntity(null, null, null, null, null, null, 63, null);

    /**
     * Every stored bill, newest first. It is loaded in initView and written back whole on save or
     * delete.
     */
    private final List<BillDetailEntity> bills = new ArrayList<>();

    /**
     * Built by initTimePicker; the picker button handlers throw if it is still null.
     */
    private TimePickerView timePickerView;

    /**
     * The starting position of the date wheels: the current time, or the bill's date in modify
     * mode.
     */
    private Calendar dialogStartDate = Calendar.getInstance();

    /**
     * The latest wheel value, updated as the user scrolls and shown in the date label only when
     * confirm is pressed.
     */
    private Date selectDate;

    /**
     * The bill received in the launch intent. delete reports this one, not the edited copy.
     */
    private BillDetailEntity bill;

    /**
     * The position of bill inside bills, found by indexOf. It is -1 when the bill is absent, and
     * then save and delete in modify mode fail.
     */
    private int billIndex = -1;

    /**
     * The mode read from the intent extra and compared against ModifyBillType values. It is -1
     * when the extra is missing, which makes save fail.
     */
    private int intentType = -1;

    public ModifyBillActivity() {
        back = LazyKt.lazy(() -> (AppCompatImageView) findViewById(ResourceIds.back));
        dateClick = LazyKt.lazy(() -> (Layer) findViewById(ResourceIds.dateClick));
        notes = LazyKt.lazy(() -> (AppCompatEditText) findViewById(ResourceIds.notes));
        deleted = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.deleted));
        save = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.save));
        date = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.date));
        money = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.money));
        expenditure = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.expenditure));
        income = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.income));
        // Both adapters get function references bound to this instance, so taps in either grid
        // come back into clickInputItem or clickTypeItem.
        inputAdapter = LazyKt.lazy(() -> {
            return new CallbackTextAdapter(new BillInputItemRef(this));
        });
        typeAdapter = LazyKt.lazy(() -> {
            return new SelectableTextAdapter(new BillTypeItemRef(this));
        });
    }

    @Override
    protected void initView() {
        setDefaultWindow$default(this, 0, 0, false, 7, null);
        // loadBills must run before loadIntentData, because loadIntentData looks up the passed
        // bill's index in the loaded list. loadIntentData in turn sets dialogStartDate before
        // initTimePicker reads it.
        loadBills();
        loadIntentData();
        initTimePicker();
        bindClicks();
        initRecyclerViews();
        // populateItems sets the add-mode defaults: expenditure, the first category and the
        // current time. bindBillToViews then overwrites them for an edit, and it needs the
        // category items to exist already.
        populateItems();
        bindBillToViews();
    }

    @Override
    protected int getLayoutId() {
        return ViewIds.activity_modify_bill;
    }

    /**
     * These public static bridges let the function-reference classes reach the private click
     * handlers.
     */
    public static final void onInputItemClick(ModifyBillActivity activity, String value) {
        activity.clickInputItem(value);
    }

    public static final void onTypeItemClick(ModifyBillActivity activity, String value) {
        activity.clickTypeItem(value);
    }

    /**
     * Back, date, save and delete act only when checkDoubleClick returns a non-null Boolean;
     * whether it is true or false is not checked. The two type buttons skip this check.
     */
    private static final void onBackClick(ModifyBillActivity activity, View view) {
        Boolean checkDoubleClick;
        if ((checkDoubleClick = activity.checkDoubleClick()) != null) {
            checkDoubleClick.booleanValue();
            activity.finish();
        }
    }

    private static final void onExpenditureClick(ModifyBillActivity activity, View view) {
        activity.selectType(false);
    }

    private static final void onIncomeClick(ModifyBillActivity activity, View view) {
        activity.selectType(true);
    }

    private static final void onDateClick(ModifyBillActivity activity, View view) {
        Boolean checkDoubleClick;
        if ((checkDoubleClick = activity.checkDoubleClick()) != null) {
            checkDoubleClick.booleanValue();
            activity.showTimePicker();
        }
    }

    private static final void onSaveClick(ModifyBillActivity activity, View view) {
        Boolean checkDoubleClick;
        if ((checkDoubleClick = activity.checkDoubleClick()) != null) {
            checkDoubleClick.booleanValue();
            activity.saveBill();
        }
    }

    private static final void onDeletedClick(ModifyBillActivity activity, View view) {
        Boolean checkDoubleClick;
        if ((checkDoubleClick = activity.checkDoubleClick()) != null) {
            checkDoubleClick.booleanValue();
            activity.deleteBill();
        }
    }

    /**
     * Keeps exactly one of the two type buttons selected. saveBill reads these flags to choose the
     * bill type.
     */
    private final void selectType(boolean income) {
        getIncome().setSelected(income);
        getExpenditure().setSelected(!income);
    }

    /**
     * Applies one keypad press to inputBuffer and mirrors the result into the money view. Clear
     * empties both. Backspace and the dot are ignored while the text is empty, and a second dot is
     * dropped. A digit press allows at most two decimals, 11 characters without a dot and 14 with
     * one.
     */
    private final void clickInputItem(String value) {
        if (Intrinsics.areEqual(value, getSelf().getString(StringIds.clear))) {
            getMoney().setText("");
            this.inputBuffer.delete(0, this.inputBuffer.length());
            return;
        }
        if (Intrinsics.areEqual(value, getSelf().getString(StringIds.backspace))) {
            if (getMoney().getText().toString().length() == 0) {
                return;
            }
            // Removes the last typed character; the view is refreshed from the buffer at the end
            // of the method.
            this.inputBuffer.deleteCharAt(this.inputBuffer.length() - 1);
        } else if (Intrinsics.areEqual(value, ".")) {
            if (getMoney().getText().toString().length() == 0) {
                return;
            }
            if (StringsKt.indexOf(getMoney().getText().toString(), ".", 0, false) != -1) {
                return;
            } else {
                this.inputBuffer.append(value);
            }
        } else {
            int index = StringsKt.indexOf(getMoney().getText().toString(), ".", 0, false);
            // A lone leading zero is replaced by the next digit
            if (Intrinsics.areEqual(getMoney().getText().toString(), "0")) {
                // This runs before the limit checks. For example, "0" followed by "7" becomes "7",
                // while "0" followed by "0" stays "0".
                this.inputBuffer.deleteCharAt(0);
            }
            // At most two decimal places and a limited total length
            if (index != -1 && getMoney().getText().toString().length() > index + 2) {
                showToast(StringIds.decimal_limit);
                return;
            } else if (index != -1) {
                // With a dot, the text can reach 14 characters, for example 11 integer digits, the
                // dot and two decimals.
                if (getMoney().getText().toString().length() >= 14) {
                    showToast(StringIds.length_limit);
                    return;
                }
            } else if (getMoney().getText().toString().length() >= 11) {
                showToast(StringIds.length_limit);
                return;
            }
            this.inputBuffer.append(value);
        }
        getMoney().setText(this.inputBuffer);
    }

    /**
     * Clears the select flag on every category whose content differs from name, then rebinds all
     * rows with payload true. The tapped item's own flag is not set here.
     */
    private final void clickTypeItem(String name) {
        Iterable<ConsumptionType> items = getTypeAdapter().getData();
        List<ConsumptionType> others = new ArrayList<>();
        for (ConsumptionType item : items) {
            if (!Intrinsics.areEqual(item.getContent(), name)) {
                others.add(item);
            }
        }
        Iterator<ConsumptionType> iterator = others.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelect(false);
        }
        getTypeAdapter().notifyItemRangeChanged(0, getTypeAdapter().getItemCount(), true);
    }

    private final CallbackTextAdapter getInputAdapter() {
        return (CallbackTextAdapter) this.inputAdapter.getValue();
    }

    private final AppCompatImageView getBack() {
        Object value = this.back.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    /**
     * Replaces bills with the list stored under "bill_detail_data". A missing or empty entry
     * leaves the list empty. Any decode failure is printed and also leaves it empty, because
     * addAll runs only after a successful decode; this includes JSON that decodes to null and
     * fails the not-null check.
     */
    private final void loadBills() {
        this.bills.clear();
        String text = KeyValueStore.storage.get("bill_detail_data");
        if (text == null || text.length() == 0) {
            return;
        }
        try {
            Object json = new Gson().fromJson(text, new BillListTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(json, "Gson().fromJson(json, object : TypeToken<MutableList<BillDetailEntity>>() {}.type)");
            List<BillDetailEntity> bills = (List<BillDetailEntity>) json;
            // Sorting here fixes the order that billIndex later refers to.
            if (bills.size() > 1) {
                CollectionsKt.sortWith(bills, new BillDateDescOnLoadComparator<>());
            }
            this.bills.addAll(bills);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final AppCompatTextView getDate() {
        Object value = this.date.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-date>(...)");
        return (AppCompatTextView) value;
    }

    private final Layer getDateClick() {
        Object value = this.dateClick.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-dateClick>(...)");
        return (Layer) value;
    }

    private final AppCompatTextView getDeleted() {
        Object value = this.deleted.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-deleted>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getExpenditure() {
        Object value = this.expenditure.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-expenditure>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getIncome() {
        Object value = this.income.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-income>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getMoney() {
        Object value = this.money.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-money>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatEditText getNotes() {
        Object value = this.notes.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-notes>(...)");
        return (AppCompatEditText) value;
    }

    private final AppCompatTextView getSave() {
        Object value = this.save.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-save>(...)");
        return (AppCompatTextView) value;
    }

    private final SelectableTextAdapter getTypeAdapter() {
        return (SelectableTextAdapter) this.typeAdapter.getValue();
    }

    private final void bindClicks() {
        final ModifyBillActivity activity = this;
        getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModifyBillActivity.onBackClick(activity, view);
            }
        });
        getExpenditure().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModifyBillActivity.onExpenditureClick(activity, view);
            }
        });
        getIncome().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModifyBillActivity.onIncomeClick(activity, view);
            }
        });
        getDateClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModifyBillActivity.onDateClick(activity, view);
            }
        });
        getSave().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModifyBillActivity.onSaveClick(activity, view);
            }
        });
        getDeleted().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModifyBillActivity.onDeletedClick(activity, view);
            }
        });
    }

    /**
     * The keypad uses 5 columns, so its 13 keys form rows of 5, 5 and 3. The 16 categories fill a
     * 4 by 4 grid.
     */
    private final void initRecyclerViews() {
        View keypadView = findViewById(ResourceIds.recycler_view);
        Intrinsics.checkNotNullExpressionValue(keypadView, "findViewById(R.id.recycler_view)");
        setupGrid((RecyclerView) keypadView, 5).setAdapter(getInputAdapter());
        View typeView = findViewById(ResourceIds.type_recycler_view);
        Intrinsics.checkNotNullExpressionValue(typeView, "findViewById(R.id.type_recycler_view)");
        setupGrid((RecyclerView) typeView, 4).setAdapter(getTypeAdapter());
    }

    /**
     * Builds the picker with a fixed allowed range. Calendar months are zero-based, so 0 and 11
     * are the first and last month, and set keeps the current time of day.
     */
    private final void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2084, 11, 31);
        // Because selectDate starts at the wheels' initial date, confirming without scrolling
        // still shows that date.
        this.selectDate = this.dialogStartDate.getTime();
        final ModifyBillActivity activity = this;
        // The library's own select callback does nothing. The custom layout supplies the buttons,
        // and the change listener keeps selectDate current as the wheels move.
        this.timePickerView = new TimePickerBuilder(this, ModifyBillActivity::onTimeSelect).setLayoutRes(ViewIds.dialog_time_picker, view -> onTimePickerLayout(activity, view)).setTimeSelectChangeListener(date -> onTimeSelectChange(activity, date)).setOutSideCancelable(true).isCyclic(false).setDate(this.dialogStartDate).setRangDate(startDate, endDate).isDialog(false).build();
    }

    private static final void onTimeSelect(Date date, View view) {
        // The chosen date is applied by the confirm button of the custom layout
    }

    /**
     * The picker calls this with its inflated custom layout, and the null check guards it before
     * the buttons are wired.
     */
    private static final void onTimePickerLayout(final ModifyBillActivity activity, View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        activity.initTimePickerUi(view);
    }

    private static final void onTimeSelectChange(final ModifyBillActivity activity, Date date) {
        activity.selectDate = date;
    }

    /**
     * Sets the title and colours on the custom layout and wires confirm, cancel and the top bar.
     * Only confirm copies selectDate into the date label; all three dismiss the picker.
     */
    private final void initTimePickerUi(View view) {
        final ModifyBillActivity activity = this;
        TextView title = (TextView) view.findViewById(ResourceIds.title);
        title.setText(getString(StringIds.time_picker_title));
        title.setTextColor(ContextCompat.getColor(title.getContext(), ColorRes.picker_title));
        Button confirmButton = (Button) view.findViewById(ResourceIds.btn_ok);
        confirmButton.setText(getString(StringIds.confirm));
        confirmButton.setTextColor(ContextCompat.getColor(confirmButton.getContext(), ColorRes.picker_confirm));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ModifyBillActivity.onPickerConfirmClick(activity, clicked);
            }
        });
        Button cancelButton = (Button) view.findViewById(ResourceIds.btn_cancel);
        cancelButton.setText(getString(StringIds.cancel));
        cancelButton.setTextColor(ContextCompat.getColor(cancelButton.getContext(), ColorRes.picker_cancel));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ModifyBillActivity.onPickerCancelClick(activity, clicked);
            }
        });
        ((FrameLayout) view.findViewById(ResourceIds.rv_topbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ModifyBillActivity.onPickerTopBarClick(activity, clicked);
            }
        });
    }

    /**
     * Shows selectDate, which showDate ignores when it is null, then dismisses. The else branch
     * throws if the picker was never built.
     */
    private static final void onPickerConfirmClick(ModifyBillActivity activity, View view) {
        activity.showDate(activity.selectDate);
        TimePickerView timePickerView = activity.timePickerView;
        if (timePickerView != null) {
            timePickerView.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timePickerView");
            throw null;
        }
    }

    private static final void onPickerCancelClick(ModifyBillActivity activity, View view) {
        TimePickerView timePickerView = activity.timePickerView;
        if (timePickerView != null) {
            timePickerView.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timePickerView");
            throw null;
        }
    }

    private static final void onPickerTopBarClick(ModifyBillActivity activity, View view) {
        TimePickerView timePickerView = activity.timePickerView;
        if (timePickerView != null) {
            timePickerView.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timePickerView");
            throw null;
        }
    }

    /**
     * Rebuilds both grids from scratch. The do-while adds keys 0 through 9, ten entries that stop
     * once i reaches 10. It then adds dot, clear and backspace. clickInputItem compares against
     * the same clear and backspace strings, so the labels here and there must match.
     */
    private final void populateItems() {
        CallbackTextAdapter inputAdapter = getInputAdapter();
        inputAdapter.clearAll();
        int i = 0;
        do {
            int digit = i;
            i++;
            inputAdapter.add(new ModifyBillEntity(String.valueOf(digit)));
        } while (i < 10);
        inputAdapter.add(new ModifyBillEntity("."));
        inputAdapter.add(new ModifyBillEntity(getSelf().getString(StringIds.clear)));
        inputAdapter.add(new ModifyBillEntity(getSelf().getString(StringIds.backspace)));
        SelectableTextAdapter typeAdapter = getTypeAdapter();
        typeAdapter.clearAll();
        // The first type starts out selected
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_first), true));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_second), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_third), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_fourth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_fifth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_sixth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_seventh), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_eighth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_ninth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_tenth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_eleventh), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_twelfth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_thirteenth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_fourteenth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_fifteenth), false, 2, null));
        typeAdapter.add(new ConsumptionType(getString(StringIds.type_sixteenth), false, 2, null));
        // Both adapters were cleared and then refilled, so the whole range is reported as inserted
        // from position 0.
        getInputAdapter().notifyItemRangeInserted(0, getInputAdapter().getItemCount());
        getTypeAdapter().notifyItemRangeInserted(0, getTypeAdapter().getItemCount());
        // Defaults to expenditure and the current time; bindBillToViews overrides both when
        // editing.
        selectType(false);
        getDate().setText(DateFormatter.INSTANCE.format(System.currentTimeMillis()));
    }

    /**
     * True only in MODIFY mode with a bill extra present. It controls form binding and the lookups
     * in loadIntentData.
     */
    private final boolean isModifying() {
        return this.intentType == ModifyBillType.MODIFY.getValue() && this.bill != null;
    }

    /**
     * Writes the form into editingBill, merges it into bills according to the mode, re-sorts,
     * saves the whole list as JSON and returns the change to the caller. The activity finishes on
     * every path, failures included.
     */
    private final void saveBill() {
        BillDetailEntity billDetailEntity = this.editingBill;
        // Expenditure is taken first if both flags are set; if neither is selected, the type is
        // UNKNOWN.
        billDetailEntity.setBillType(Integer.valueOf((getExpenditure().isSelected() ? BillType.EXPENDITURE : getIncome().isSelected() ? BillType.INCOME : BillType.UNKNOWN).getValue()));
        // An empty amount is saved as 0.0; otherwise NumberFormatter parses the text.
        billDetailEntity.setAmount(getMoney().getText().toString().length() > 0 ? NumberFormatter.INSTANCE.parse(getMoney().getText().toString()) : 0.0d);
        // Takes the first selected category, or null when none is selected. That can happen after
        // editing a bill whose category matched no item.
        Iterator<ConsumptionType> it = getTypeAdapter().getData().iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object element = it.next();
            if (((ConsumptionType) element).isSelect()) {
                obj = element;
                break;
            }
        }
        ConsumptionType selected = (ConsumptionType) obj;
        billDetailEntity.setConsumptionType(selected != null ? selected.getContent() : null);
        billDetailEntity.setNotes(String.valueOf(getNotes().getText()));
        // The time string and the Date both come from the same label text, so they agree. The Date
        // is what the comparators sort on.
        billDetailEntity.setTime(getDate().getText().toString());
        billDetailEntity.setDate(DateFormatter.INSTANCE.parse(getDate().getText().toString()));
        try {
            if (this.intentType == ModifyBillType.ADD.getValue()) {
                this.bills.add(this.editingBill);
            } else if (this.intentType == ModifyBillType.MODIFY.getValue()) {
                // In modify mode, a bill that was not found in storage cannot be merged, so the
                // save ends with a failure toast.
                if (this.billIndex < 0) {
                    showToast(StringIds.operation_failed);
                    finish();
                    return;
                }
                // Updates the stored entry in place, so it keeps its position until the sort
                // below.
                this.bills.get(this.billIndex).copyFrom(this.editingBill);
            } else {
                showToast(StringIds.operation_failed);
                finish();
                return;
            }
            // Sorted newest first, as on load and on delete.
            if (this.bills.size() > 1) {
                CollectionsKt.sortWith(this.bills, new BillDateDescOnSaveComparator<>());
            }
            // The whole list replaces the stored value; no single bill is written on its own.
            KeyValueStore.storage.put("bill_detail_data", new Gson().toJson(this.bills));
            // Only ADD and MODIFY reach this point, so the toast shown is save_success.
            showToast((ModifyBillType.MODIFY.getValue() == this.intentType || this.intentType == ModifyBillType.ADD.getValue()) ? StringIds.save_success : StringIds.operation_failed);
            Intent intent = new Intent();
            // The caller receives the saved bill with REVISE for an edit or ADD for a new bill.
            // The -1 passed to setResult is Activity.RESULT_OK.
            if (this.intentType == ModifyBillType.MODIFY.getValue()) {
                intent.putExtra("intent_data", this.editingBill);
                intent.putExtra("intent_type", ModifyBillType.REVISE.getValue());
            } else if (this.intentType == ModifyBillType.ADD.getValue()) {
                intent.putExtra("intent_data", this.editingBill);
                intent.putExtra("intent_type", ModifyBillType.ADD.getValue());
            }
            setResult(-1, intent);
        } catch (Exception e) {
            showToast(StringIds.save_failed);
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Removes bills[billIndex], re-sorts, saves and reports DELETED. Without a found index, or
     * outside modify mode, it shows a failure and closes.
     */
    private final void deleteBill() {
        if (this.billIndex == -1 || this.intentType != ModifyBillType.MODIFY.getValue()) {
            showToast(StringIds.operation_failed);
            finish();
            return;
        }
        try {
            // Removing by index works because bills has not been reordered since loadIntentData
            // computed billIndex.
            this.bills.remove(this.billIndex);
            if (this.bills.size() > 1) {
                CollectionsKt.sortWith(this.bills, new BillDateDescOnDeleteComparator<>());
            }
            KeyValueStore.storage.put("bill_detail_data", new Gson().toJson(this.bills));
            showToast(StringIds.delete_success);
            Intent intent = new Intent();
            // Sends this.bill as it arrived in the intent, not editingBill, so any unsaved form
            // edits are not included.
            intent.putExtra("intent_data", this.bill);
            intent.putExtra("intent_type", ModifyBillType.DELETED.getValue());
            setResult(-1, intent);
        } catch (Exception e) {
            showToast(StringIds.delete_failed);
            e.printStackTrace();
        }
        finish();
    }

    private final void showDate(Date date) {
        if (date == null) {
            return;
        }
        getDate().setText(DateFormatter.INSTANCE.format(date));
    }

    /**
     * Gives the list a vertical grid of spanCount columns, turns off item animations and marks its
     * size as fixed. It returns the same view so the adapter can be set in one chain.
     */
    private final RecyclerView setupGrid(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getSelf(), spanCount, GridLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        return recyclerView;
    }

    /**
     * Builds the picker on demand if it does not exist yet, then shows it.
     */
    private final void showTimePicker() {
        if (this.timePickerView == null) {
            initTimePicker();
        }
        TimePickerView timePickerView = this.timePickerView;
        if (timePickerView != null) {
            timePickerView.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timePickerView");
            throw null;
        }
    }

    /**
     * Fills the form from editingBill, in modify mode only. The type button follows billType, and
     * any value other than INCOME, null included, shows as expenditure. The date label takes the
     * stored time string as it is.
     */
    private final void bindBillToViews() {
        if (!isModifying()) {
            return;
        }
        getDate().setText(this.editingBill.getTime());
        Integer billType = this.editingBill.getBillType();
        boolean income = false;
        if (billType != null && billType.intValue() == BillType.INCOME.getValue()) {
            income = true;
        }
        selectType(income);
        // populateItems selected the first category, so that is cleared before the matching one is
        // selected. If no content matches, no category stays selected.
        getTypeAdapter().getData().get(0).setSelect(false);
        Iterator<ConsumptionType> it = getTypeAdapter().getData().iterator();
        Object obj;
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (Intrinsics.areEqual(((ConsumptionType) element).getContent(), this.editingBill.getConsumptionType())) {
                    obj = element;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        ConsumptionType currentTypeItem = (ConsumptionType) obj;
        if (currentTypeItem != null) {
            currentTypeItem.setSelect(true);
        }
        getTypeAdapter().notifyItemRangeChanged(0, getTypeAdapter().getItemCount(), true);
        CharSequence notes = this.editingBill.getNotes();
        if (notes == null) {
            notes = "";
        }
        // Notes are set only when non-empty, so the field keeps its empty state otherwise.
        if (notes.length() > 0) {
            EditText editText = getNotes();
            String notes2 = this.editingBill.getNotes();
            editText.setText(notes2 == null ? "" : notes2);
        }
        // inputBuffer is still empty here, so it ends up holding only the amount's string form,
        // and keypad edits continue from that text.
        this.inputBuffer.append(this.editingBill.getAmount());
        getMoney().setText(this.inputBuffer);
    }

    /**
     * Reads the mode and the bill from the launch intent. With no bill extra, nothing more is set.
     * When editing, it finds the bill in bills, copies it into editingBill, and sets both the
     * wheel start and selectDate from the bill's Date. If that Date is null it parses the bill's
     * time string, and if that also fails it uses the current time.
     */
    private final void loadIntentData() {
        this.intentType = getIntent().getIntExtra("intent_type", -1);
        BillDetailEntity billExtra = (BillDetailEntity) getIntent().getParcelableExtra("intent_data");
        if (billExtra == null) {
            return;
        }
        this.bill = billExtra;
        if (isModifying()) {
            // indexOf matches by equals, so the result depends on how BillDetailEntity defines
            // equality. It is -1 when no stored bill matches.
            this.billIndex = CollectionsKt.indexOf(this.bills, this.bill);
            BillDetailEntity source = this.bill;
            if (source != null) {
                this.editingBill.copyFrom(source);
            }
            Calendar calendar = this.dialogStartDate;
            BillDetailEntity billDetailEntity = this.bill;
            Date date = billDetailEntity != null ? billDetailEntity.getDate() : null;
            if (date == null) {
                DateFormatter dateFormatter = DateFormatter.INSTANCE;
                BillDetailEntity billDetailEntity2 = this.bill;
                String time = billDetailEntity2 != null ? billDetailEntity2.getTime() : null;
                Date parse = dateFormatter.parse(time == null ? "" : time);
                date = parse == null ? new Date() : parse;
            }
            calendar.setTime(date);
            BillDetailEntity billDetailEntity3 = this.bill;
            Date pickedDate = billDetailEntity3 != null ? billDetailEntity3.getDate() : null;
            if (pickedDate == null) {
                DateFormatter dateFormatter2 = DateFormatter.INSTANCE;
                BillDetailEntity billDetailEntity4 = this.bill;
                String time2 = billDetailEntity4 != null ? billDetailEntity4.getTime() : null;
                Date parse2 = dateFormatter2.parse(time2 != null ? time2 : "");
                pickedDate = parse2 == null ? new Date() : parse2;
            }
            this.selectDate = pickedDate;
            // Delete is offered only in modify mode.
            getDeleted().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds createIntent; the public constructor that takes a DefaultConstructorMarker only calls
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * When bit 4 of mask is set, the given bill is discarded and null is sent instead.
         */
        public static Intent createIntent$default(Companion companion, Context context, int type, BillDetailEntity bill, int mask, Object obj) {
            if ((mask & 4) != 0) {
                bill = null;
            }
            return companion.createIntent(context, type, bill);
        }

        /**
         * Builds the launch intent with the two extra keys that loadIntentData reads. A null bill
         * still adds the key, and loadIntentData then stops after reading the mode.
         */
        public final Intent createIntent(Context context, int type, BillDetailEntity bill) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ModifyBillActivity.class);
            intent.putExtra("intent_data", bill);
            intent.putExtra("intent_type", type);
            return intent;
        }
    }

    /**
     * Reports this activity's own class to the base class.
     */
    @Override
    protected Class<?> getActivityClass() {
        return ModifyBillActivity.class;
    }
}
