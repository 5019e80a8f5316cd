/*
 * Runs a bookkeeping screen: bills are read as a JSON list from a key-value store, wrapped as
 * BillDisplay, sorted newest first and grouped under their time titles, then shown in a
 * RecyclerView and summed into expense and income labels and a pie chart. Tapping a bill or the
 * add button opens ModifyBillActivity through one activity-result launcher, and the returned
 * intent adds, updates or removes an entry in billDetailList. After each change the same steps run
 * again: group, hand the list to the adapter, recompute totals and chart. billDetailList, the
 * three totals and clickBillData are the shared state; initView fixes the setup order.
 */
package ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.tools.box.barrage.activities.ModifyBillActivity;

import adapter.AccountRecordAdapter;

import com.github.mikephil.charting.animation.Easing;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.formatter.PercentFormatter;

import com.github.mikephil.charting.utils.MPPointF;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.model.BillDetailEntity;
import app.model.BillDisplay;

import format.KeyValueStore;
import format.NumberFormatter;

import com.google.gson.Gson;

import logging.Logger;

import com.google.gson.reflect.TypeToken;

import app.consent.ColorRes;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import enums.BillType;
import enums.ModifyBillType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class KeepingAccountsFragment extends BaseViewFragment {
    /**
     * The constructor is private, so instances come only from factory.create().
     */
    public static final Companion factory = new Companion();
    /**
     * The bill last tapped; REVISE and DELETED results act on it, and it stays set after the
     * result is handled.
     */
    private BillDisplay clickBillData;
    /**
     * Each view lookup runs once on first access and its result is cached, including null if
     * getView() had no view yet, so these are first read from initView.
     */
    private final Lazy pieChart;
    private final Lazy expenseTextView;
    private final Lazy incomeTextView;
    private final Lazy addButton;
    private final Lazy billAdapter;
    /**
     * The one working list; the adapter is refilled from it after every change and the totals are
     * summed from it.
     */
    private final List<BillDisplay> billDetailList;
    /**
     * Distinct time titles met during one grouping pass; cleared at the start of each pass.
     */
    private final List<String> billTitles;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Totals rebuilt from scratch by updateOtherUi; the center balance is incomeTotal minus
     * expenseTotal, with unknownTotal left out.
     */
    private double expenseTotal;
    private double incomeTotal;
    private double unknownTotal;

    /**
     * Static bridge that lets ClickBillItemReference reach the private clickBillItem.
     */
    public static final void onBillClick(KeepingAccountsFragment keepingAccountsFragment, BillDisplay billData) {
        keepingAccountsFragment.clickBillItem(billData);
    }

    private KeepingAccountsFragment() {
        this.pieChart = LazyKt.lazy(() -> {
            View view = getView();
            return view == null ? null : (PieChart) view.findViewById(ResourceIds.pie_chart);
        });
        this.expenseTextView = LazyKt.lazy(() -> {
            View view = getView();
            return view == null ? null : (AppCompatTextView) view.findViewById(ResourceIds.tv_expenditure);
        });
        this.incomeTextView = LazyKt.lazy(() -> {
            View view = getView();
            return view == null ? null : (AppCompatTextView) view.findViewById(ResourceIds.tv_income);
        });
        this.addButton = LazyKt.lazy(() -> {
            View view = getView();
            return view == null ? null : (AppCompatTextView) view.findViewById(ResourceIds.tv_add_bill);
        });
        // The adapter receives a function reference back to this fragment, so a row tap ends in
        // clickBillItem.
        this.billAdapter = LazyKt.lazy(() -> new AccountRecordAdapter(new ClickBillItemReference(this)));
        this.billDetailList = new ArrayList();
        this.billTitles = new ArrayList();
    }

    private final AccountRecordAdapter getAdapter() {
        return (AccountRecordAdapter) this.billAdapter.getValue();
    }

    private final AppCompatTextView getAddButton() {
        return (AppCompatTextView) this.addButton.getValue();
    }

    private final AppCompatTextView getExpenseTextView() {
        return (AppCompatTextView) this.expenseTextView.getValue();
    }

    private final AppCompatTextView getIncomeTextView() {
        return (AppCompatTextView) this.incomeTextView.getValue();
    }

    private final PieChart getPieChart() {
        return (PieChart) this.pieChart.getValue();
    }

    @Override
    protected int getLayout() {
        return ViewIds.fragment_keeping_accounts;
    }

    @Override
    protected void initView() {
        // The chart is configured first so the placeholder data set next is drawn with these
        // settings.
        initPieChart();
        // Shows the totals, still zero here, and a single 100 percent unknown slice until real
        // data arrives.
        initTotalViews();
        // The launcher is registered before bindAddButton, since launchAddBill and clickBillItem
        // call it without a null check.
        registerResultLauncher();
        bindAddButton();
        initRecyclerView();
        // Loading comes last so the adapter is already attached and the labels and chart exist
        // when updateOtherUi replaces the placeholder.
        loadBillData();
    }

    private final void bindAddButton() {
        TextView addButton = getAddButton();
        if (addButton != null) {
            addButton.setOnClickListener(it -> {
                // tryAcquireClick returns null inside the 600 ms window, which drops double taps
                // that would open the editor twice.
                if (tryAcquireClick() != null) {
                    launchAddBill();
                }
            });
        }
    }

    private final void registerResultLauncher() {
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Cancelled or failed edits change nothing.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            Intent data = result.getData();
            BillDetailEntity billDetailEntity = data == null ? null : (BillDetailEntity) data.getParcelableExtra("intent_data");
            if (billDetailEntity == null) {
                return;
            }
            Logger.tag("KeepingAccountsFragment").debug(new BillDisplay(billDetailEntity, false, 0.0, 0.0, 12, null).toString());
            // A missing intent_type extra reads as -1.
            Integer intentType = data != null ? Integer.valueOf(data.getIntExtra("intent_type", -1)) : null;
            if (intentType != null && intentType.intValue() == ModifyBillType.ADD.getValue()) {
                // The new bill is appended; groupBillsByTitle below moves it into date order.
                this.billDetailList.add(new BillDisplay(billDetailEntity, false, 0.0, 0.0, 12, null));
            } else if (intentType != null && intentType.intValue() == ModifyBillType.REVISE.getValue()) {
                if (this.clickBillData == null) {
                    return;
                }
                // The index found in the adapter is used directly in billDetailList, so both must
                // hold the same items in the same order, which the setList call after every change
                // keeps.
                int position = getAdapter().getItemPosition(this.clickBillData);
                // The existing display object is updated in place, so the adapter row and
                // clickBillData keep pointing to it.
                this.billDetailList.get(position).updateData(billDetailEntity);
            } else if (intentType != null && intentType.intValue() == ModifyBillType.DELETED.getValue()) {
                if (this.clickBillData == null) {
                    return;
                }
                BillDisplay billData = this.clickBillData;
                if (billData != null) {
                    // Removes the object the user tapped; List.remove drops the first element
                    // equal to it.
                    this.billDetailList.remove(billData);
                }
            }
            // Any accepted result, including an intent_type matching no branch, regroups, refills
            // the adapter and redraws totals and chart.
            groupBillsByTitle();
            getAdapter().setList(this.billDetailList);
            updateOtherUi();
        });
    }

    private final void initRecyclerView() {
        View view = getView();
        RecyclerView recyclerView = view == null ? null : view.findViewById(ResourceIds.rv_bill);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        // With no item animator, the full refresh from setList redraws rows without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(getAdapter());
        // Keeps up to 50 off-screen rows bound instead of the default small cache.
        recyclerView.setItemViewCacheSize(50);
    }

    private final void loadBillData() {
        // The store is initialized here before its first read.
        KeyValueStore.Companion.init(requireContext());
        // Adapter, titles and list are cleared first so a reload never duplicates bills.
        getAdapter().clearAll();
        this.billTitles.clear();
        this.billDetailList.clear();
        String json = KeyValueStore.Companion.getString("bill_detail_data");
        // With no stored data the method stops here, leaving zero totals and the placeholder slice
        // from initTotalViews.
        if (json == null || json.length() == 0) {
            Logger.tag("KeepingAccountsFragment").debug("not have bill data");
            return;
        }
        try {
            // The anonymous TypeToken subclass carries the generic List of BillDetailEntity type
            // to Gson at run time.
            List<BillDetailEntity> bills = new Gson().fromJson(json, new TypeToken<List<BillDetailEntity>>() {
            }.getType());
            // A parse error, or a null result from Gson that fails in this loop, lands in the
            // catch block with the lists cleared and the placeholder chart still shown.
            for (BillDetailEntity billDetailEntity : bills) {
                this.billDetailList.add(new BillDisplay(billDetailEntity, false, 0.0, 0.0, 14, null));
            }
            groupBillsByTitle();
            getAdapter().addData(this.billDetailList);
            // Every row is notified after addData so bound rows pick up the title flags and group
            // totals set by grouping.
            getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
            Logger.tag("KeepingAccountsFragment").debug("billDataNum:" + this.billDetailList.size());
            updateOtherUi();
        } catch (Exception e) {
            // Failures are only printed; the screen keeps whatever state it had when the exception
            // was thrown.
            e.printStackTrace();
        }
    }

    private final void initTotalViews() {
        TextView expenseView = getExpenseTextView();
        if (expenseView != null) {
            expenseView.setText(getString(StringIds.amount_format, String.valueOf(NumberFormatter.INSTANCE.round(this.expenseTotal))));
        }
        TextView incomeView = getIncomeTextView();
        if (incomeView != null) {
            incomeView.setText(getString(StringIds.amount_format, String.valueOf(NumberFormatter.INSTANCE.round(this.incomeTotal))));
        }
        // One slice at 100 stands in for the empty state, drawn in the unknown color.
        PieEntry entry = new PieEntry(100.0f, getString(StringIds.unknown), null);
        Context context = getContext();
        updatePieData(createDataSet(CollectionsKt.listOf(entry), CollectionsKt.listOf(context == null ? null : Integer.valueOf(ContextCompat.getColor(context, ColorRes.color_unknown)))));
    }

    private final void initPieChart() {
        PieChart pieChart = getPieChart();
        if (pieChart != null) {
            // Slice values are shown as percentages of the whole, formatted by the
            // PercentFormatter set in createPieData.
            pieChart.setUsePercentValues(true);
            Description description = pieChart.getDescription();
            if (description != null) {
                description.setEnabled(false);
            }
            pieChart.setExtraOffsets(5.0f, 5.0f, 5.0f, 5.0f);
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setCenterTextTypeface(Typeface.DEFAULT);
            // Balance reads 0.0 until updatePieData writes the real income minus expense.
            pieChart.setCenterText(getString(StringIds.balance_format, "0.0"));
            pieChart.setCenterTextSize(20.0f);
            // Colors here are ARGB ints: -1 is opaque white, and 0 used below is fully
            // transparent.
            pieChart.setCenterTextColor(-1);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(0);
            pieChart.setTransparentCircleColor(0);
            pieChart.setTransparentCircleAlpha(0);
            pieChart.setHoleRadius(45.0f);
            // The transparent circle matches the hole radius and is fully transparent, so no ring
            // shows around the hole.
            pieChart.setTransparentCircleRadius(45.0f);
            pieChart.setDrawCenterText(true);
            pieChart.setRotationAngle(0.0f);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);
            // Slices sweep in over 1400 ms with ease-in-out timing.
            pieChart.animateY(1400, Easing.EaseInOutQuad);
            Legend legend = pieChart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setDrawInside(false);
            legend.setXEntrySpace(7.0f);
            legend.setYEntrySpace(0.0f);
            legend.setYOffset(0.0f);
            legend.setTextColor(-1);
            pieChart.setEntryLabelColor(-1);
            pieChart.setEntryLabelTypeface(Typeface.DEFAULT);
            pieChart.setEntryLabelTextSize(16.0f);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KeepingAccountsFragment create() {
            return new KeepingAccountsFragment();
        }
    }

    private final void launchAddBill() {
        Context context = getContext();
        if (context != null) {
            // Opens the editor in ADD mode with no bill; the reply reaches the callback from
            // registerResultLauncher.
            this.resultLauncher.launch(ModifyBillActivity.Companion.createIntent$default(ModifyBillActivity.Companion, context, ModifyBillType.ADD.getValue(), null, 4, null));
        }
    }

    private final void clickBillItem(BillDisplay clickBillData) {
        // Stored before launching so the result callback knows which bill a REVISE or DELETED
        // reply refers to.
        this.clickBillData = clickBillData;
        Context context = getContext();
        if (context != null) {
            // The bill's entity goes to the editor with the MODIFY value; the callback acts on the
            // intent_type the editor sends back.
            this.resultLauncher.launch(ModifyBillActivity.Companion.createIntent(context, ModifyBillType.MODIFY.getValue(), clickBillData.getData()));
        }
    }

    // Sorts the bills descending, marks the first bill of each title and stores that title group's totals on it.
    private final void groupBillsByTitle() {
        this.billTitles.clear();
        // Lists of zero or one bill skip sorting.
        if (this.billDetailList.size() > 1) {
            CollectionsKt.sortWith(this.billDetailList, new Comparator<BillDisplay>() {
                @Override
                public final int compare(BillDisplay t, BillDisplay t2) {
                    // Arguments are swapped so later dates come first; compareValues ranks null
                    // below any value, so bills with a null date sort last.
                    return ComparisonsKt.compareValues(t2.getData().getDate(), t.getData().getDate());
                }
            });
        }
        int size = this.billDetailList.size();
        int lastTitleIdx = -1;
        double lastTitleSumExpense = 0.0;
        double lastTitleSumIncome = 0.0;
        for (int index = 0; index < size; index++) {
            // Titles are matched by equals on the time string; a null time is stored as "" and
            // never found again, so each bill with a null time starts its own group.
            if (CollectionsKt.indexOf(this.billTitles, this.billDetailList.get(index).getData().getTime()) < 0) {
                String title = this.billDetailList.get(index).getData().getTime();
                if (title == null) {
                    title = "";
                }
                this.billTitles.add(title);
                this.billDetailList.get(index).setShowTitle(true);
                Logger.tag("KeepingAccountsFragment").debug("disposeBillTitle\uff1a" + this.billDetailList.get(index).getData().getTime());
                // A new title closes the previous group: its sums go on that group's first bill.
                // Sums go to whichever group is open, so grouping relies on the date sort placing
                // equal titles together.
                if (lastTitleIdx != -1) {
                    this.billDetailList.get(lastTitleIdx).setExpenditureAmount(lastTitleSumExpense);
                    this.billDetailList.get(lastTitleIdx).setIncomeAmount(lastTitleSumIncome);
                }
                lastTitleSumExpense = 0.0;
                lastTitleSumIncome = 0.0;
                lastTitleIdx = index;
            } else {
                this.billDetailList.get(index).setShowTitle(false);
            }
            Integer billType = this.billDetailList.get(index).getData().getBillType();
            // Only EXPENDITURE and INCOME bills add to group sums; others, including a null type,
            // add nothing. Example: A(time X, expense 10), B(X, income 5), C(Y, expense 3) gives A
            // 10/5 when C opens, and C 3/0 after the loop.
            if (billType == null || billType.intValue() != BillType.EXPENDITURE.getValue()) {
                if (billType != null && billType.intValue() == BillType.INCOME.getValue()) {
                    Number amount = this.billDetailList.get(index).getData().getAmount();
                    if (amount != null) {
                        lastTitleSumIncome += NumberFormatter.INSTANCE.round(amount.doubleValue());
                    }
                }
            } else {
                Number amount = this.billDetailList.get(index).getData().getAmount();
                if (amount != null) {
                    lastTitleSumExpense += NumberFormatter.INSTANCE.round(amount.doubleValue());
                }
            }
        }
        // The last group has no following title to close it, so its sums are written after the
        // loop.
        if (lastTitleIdx != -1) {
            this.billDetailList.get(lastTitleIdx).setExpenditureAmount(lastTitleSumExpense);
            this.billDetailList.get(lastTitleIdx).setIncomeAmount(lastTitleSumIncome);
        }
    }

    private final void updateOtherUi() {
        // Totals are reset first, since this runs after every change and would otherwise add up
        // twice.
        this.expenseTotal = 0.0;
        this.incomeTotal = 0.0;
        this.unknownTotal = 0.0;
        for (BillDisplay billData : this.billDetailList) {
            Integer billType = billData.getData().getBillType();
            if (billType != null && billType.intValue() == BillType.EXPENDITURE.getValue()) {
                Number amount = billData.getData().getAmount();
                if (amount != null) {
                    this.expenseTotal += NumberFormatter.INSTANCE.round(amount.doubleValue());
                }
            } else {
                if (billType != null && billType.intValue() == BillType.INCOME.getValue()) {
                    Number amount = billData.getData().getAmount();
                    if (amount != null) {
                        this.incomeTotal += NumberFormatter.INSTANCE.round(amount.doubleValue());
                    }
                } else {
                    // UNKNOWN bills feed only the chart's unknown slice; other type values are not
                    // counted anywhere.
                    if (billType != null && billType.intValue() == BillType.UNKNOWN.getValue()) {
                        Number amount = billData.getData().getAmount();
                        if (amount != null) {
                            this.unknownTotal += NumberFormatter.INSTANCE.round(amount.doubleValue());
                        }
                    }
                }
            }
        }
        TextView expenseView = getExpenseTextView();
        if (expenseView != null) {
            expenseView.setText(getString(StringIds.amount_format, String.valueOf(NumberFormatter.INSTANCE.round(this.expenseTotal))));
        }
        TextView incomeView = getIncomeTextView();
        if (incomeView != null) {
            incomeView.setText(getString(StringIds.amount_format, String.valueOf(NumberFormatter.INSTANCE.round(this.incomeTotal))));
        }
        ArrayList entries = new ArrayList();
        List colors = new ArrayList();
        // Only positive totals get a slice, in the order unknown, income, expense, and each color
        // is added in the same order so slice and color match. Example: income 70 and expense 30
        // give 70 percent and 30 percent slices and a balance of 40.
        if (this.unknownTotal > 0.0) {
            entries.add(new PieEntry((float) this.unknownTotal, getString(StringIds.unknown), null));
            Context context = getContext();
            if (context != null) {
                colors.add(Integer.valueOf(ContextCompat.getColor(context, ColorRes.color_unknown)));
            }
        }
        if (this.incomeTotal > 0.0) {
            entries.add(new PieEntry((float) this.incomeTotal, getString(StringIds.income), null));
            Context context = getContext();
            if (context != null) {
                colors.add(Integer.valueOf(ContextCompat.getColor(context, ColorRes.color_income)));
            }
        }
        if (this.expenseTotal > 0.0) {
            entries.add(new PieEntry((float) this.expenseTotal, getString(StringIds.expenditure), null));
            Context context = getContext();
            if (context != null) {
                colors.add(Integer.valueOf(ContextCompat.getColor(context, ColorRes.color_expenditure)));
            }
        }
        // When every total is zero or less, the 100 percent unknown placeholder comes back.
        if (entries.isEmpty()) {
            entries.add(new PieEntry(100.0f, getString(StringIds.unknown), null));
            Context context = getContext();
            if (context != null) {
                colors.add(Integer.valueOf(ContextCompat.getColor(context, ColorRes.color_unknown)));
            }
        }
        updatePieData(createDataSet(entries, colors));
    }

    private final void updatePieData(PieDataSet dataSet) {
        PieChart pieChart = getPieChart();
        if (pieChart != null) {
            pieChart.setData(createPieData(dataSet));
            // The old highlight is cleared because the entries it pointed at were replaced.
            pieChart.highlightValues(null);
            pieChart.setDrawEntryLabels(true);
            PieChart pieChart2 = getPieChart();
            if (pieChart2 != null) {
                pieChart2.setCenterText(getString(StringIds.balance_format, String.valueOf(NumberFormatter.INSTANCE.round(this.incomeTotal - this.expenseTotal))));
            }
            PieChart pieChart3 = getPieChart();
            if (pieChart3 != null) {
                // invalidate forces a redraw with the new data and center text.
                pieChart3.invalidate();
            }
        }
    }

    private final PieDataSet createDataSet(List<PieEntry> entries, List<Integer> colorsData) {
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawIcons(false);
        pieDataSet.setSliceSpace(0.0f);
        pieDataSet.setIconsOffset(new MPPointF(0.0f, 0.0f));
        // A tapped slice is pushed out by 5 units when highlighted.
        pieDataSet.setSelectionShift(5.0f);
        pieDataSet.setValueTextColor(-1);
        pieDataSet.setColors(colorsData);
        return pieDataSet;
    }

    private final PieData createPieData(PieDataSet dataSet) {
        PieData pieData = new PieData(dataSet);
        // Given the chart, PercentFormatter adds a percent sign because percent values are enabled
        // in initPieChart.
        pieData.setValueFormatter(new PercentFormatter(getPieChart()));
        pieData.setValueTextSize(16.0f);
        pieData.setValueTextColor(-1);
        pieData.setValueTypeface(Typeface.DEFAULT);
        return pieData;
    }
}
