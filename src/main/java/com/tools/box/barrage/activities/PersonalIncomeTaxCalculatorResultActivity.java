/*
 * Shows the result of a personal income tax calculation for an entity passed in through the
 * launching Intent. Companion.start puts the entity under the "intent_data" key, and initView
 * reads it back with parseIntentData before bindListeners and bindResult run, so bindResult finds
 * data already set. bindResult prints salary, insurances and the personal amount, subtracts
 * personal, insurances and a fixed 5000 from salary to get the taxable amount, and applies a
 * progressive bracket table. It then shows the tax and the income left after tax and insurances.
 */
package com.tools.box.barrage.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import res.LayoutIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import app.model.PersonalIncomeTaxEntity;

import format.NumberFormatter;

import java.math.BigDecimal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 个税计算结果页面
 */
public final class PersonalIncomeTaxCalculatorResultActivity extends BaseActivity {

    /**
     * Singleton holder for start, which launches this screen with the extra under the key this
     * activity reads.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Set only by parseIntentData; bindResult reads it several times, and a missing value there
     * ends in the data error toast.
     */
    private PersonalIncomeTaxEntity data;
    private final Lazy backDelegate;
    private final Lazy salaryDelegate;
    private final Lazy insurancesDelegate;
    private final Lazy personalDelegate;
    private final Lazy resultDelegate;
    private final Lazy calculatorDelegate;

    /**
     * Each delegate runs findViewById on its first getValue call, so the getters must only be used
     * after the layout has been set. A lookup that returns null then fails the non-null check in
     * the getter.
     */
    public PersonalIncomeTaxCalculatorResultActivity() {
        backDelegate = LazyKt.lazy(() -> (AppCompatImageView) findViewById(ViewIds.back));
        calculatorDelegate = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ViewIds.calculator));
        salaryDelegate = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ViewIds.salary));
        insurancesDelegate = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ViewIds.insurances));
        personalDelegate = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ViewIds.personal));
        resultDelegate = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ViewIds.result));
    }

    @Override // com.tools.box.barrage.activities.BaseActivity
    protected Class<?> getActivityClass() {
        return PersonalIncomeTaxCalculatorResultActivity.class;
    }

    @Override // com.tools.box.barrage.activities.BaseActivity
    protected int getLayoutId() {
        return LayoutIds.activity_personal_income_tax_calculator_result;
    }

    @Override // com.tools.box.barrage.activities.BaseActivity
    protected void initView() {
        // In the Kotlin default-argument convention, the mask 7 marks all three arguments as
        // defaults, so the passed 0, 0 and false are not the values used.
        setDefaultWindow$default(this, 0, 0, false, 7, null);
        // A null result means the screen is already finishing with an error toast, so no listeners
        // or results are bound.
        Boolean result = parseIntentData();
        if (result == null) {
            return;
        }
        result.booleanValue();
        bindListeners();
        bindResult();
    }

    /**
     * Forces the lazy lookup and rejects a null view with an exception naming the property; the
     * other view getters follow the same pattern.
     */
    private final AppCompatImageView getBackView() {
        Object value = this.backDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    private final AppCompatTextView getSalaryView() {
        Object value = this.salaryDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-salary>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getInsurancesView() {
        Object value = this.insurancesDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-insurances>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getPersonalView() {
        Object value = this.personalDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-personal>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getResultView() {
        Object value = this.resultDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-result>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getCalculatorView() {
        Object value = this.calculatorDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-calculator>(...)");
        return (AppCompatTextView) value;
    }

    /**
     * Returns true when the extra holds an entity and null otherwise. A missing extra and an
     * exception while reading or casting it both show the toast and finish, so callers only test
     * for null.
     */
    private final Boolean parseIntentData() {
        try {
            // The key must match the one written by Companion.start.
            this.data = (PersonalIncomeTaxEntity) getIntent().getParcelableExtra("intent_data");
            if (this.data == null) {
                showToast(StringIds.data_error);
                finish();
                return null;
            }
            return true;
        } catch (Exception e) {
            showToast(StringIds.data_error);
            finish();
            return null;
        }
    }

    private final void bindListeners() {
        AppCompatImageView backView = getBackView();
        final PersonalIncomeTaxCalculatorResultActivity activity = this;
        backView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PersonalIncomeTaxCalculatorResultActivity.onBackClicked(activity, view);
            }
        });
        AppCompatTextView calculatorView = getCalculatorView();
        calculatorView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PersonalIncomeTaxCalculatorResultActivity.onCalculatorClicked(activity, view);
            }
        });
    }

    /**
     * Finishes only when checkDoubleClick returns non-null; a null return drops the click, and the
     * boolean value itself is not consulted.
     */
    private static final void onBackClicked(PersonalIncomeTaxCalculatorResultActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean allowed = this$0.checkDoubleClick();
        if (allowed == null) {
            return;
        }
        allowed.booleanValue();
        this$0.finish();
    }

    /**
     * Behaves exactly like the back button: guarded by checkDoubleClick, then finishes this
     * screen.
     */
    private static final void onCalculatorClicked(PersonalIncomeTaxCalculatorResultActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Boolean allowed = this$0.checkDoubleClick();
        if (allowed == null) {
            return;
        }
        allowed.booleanValue();
        this$0.finish();
    }

    /**
     * Fills the three input lines first, then derives the tax. Each line is its label resource
     * followed by the BigDecimal converted to double, so a salary of 8000 prints as 8000.0.
     */
    private final void bindResult() {
        AppCompatTextView salaryView = getSalaryView();
        StringBuilder salaryText = new StringBuilder().append(getString(StringIds.label_salary));
        PersonalIncomeTaxEntity salarySource = this.data;
        BigDecimal salary = null;
        Double salaryValue = (salarySource == null || (salary = salarySource.getSalary()) == null) ? null : Double.valueOf(salary.doubleValue());
        salaryView.setText(salaryText.append(salaryValue).toString());
        AppCompatTextView insurancesView = getInsurancesView();
        StringBuilder insurancesText = new StringBuilder().append(getString(StringIds.label_insurances));
        PersonalIncomeTaxEntity insurancesSource = this.data;
        BigDecimal insurances = null;
        Double insurancesValue = (insurancesSource == null || (insurances = insurancesSource.getInsurances()) == null) ? null : Double.valueOf(insurances.doubleValue());
        insurancesView.setText(insurancesText.append(insurancesValue).toString());
        AppCompatTextView personalView = getPersonalView();
        StringBuilder personalText = new StringBuilder().append(getString(StringIds.label_personal));
        PersonalIncomeTaxEntity personalSource = this.data;
        BigDecimal personalAmount = null;
        Double personalValue = (personalSource == null || (personalAmount = personalSource.getPersonal()) == null) ? null : Double.valueOf(personalAmount.doubleValue());
        personalView.setText(personalText.append(personalValue).toString());
        // The deductions are chained, and each step runs only when the previous one produced a
        // value. If the salary is missing, taxable stays null and the method ends with the data
        // error toast.
        PersonalIncomeTaxEntity incomeSource = this.data;
        BigDecimal taxable = null;
        BigDecimal afterInsurances = null;
        BigDecimal afterPersonal = null;
        BigDecimal grossSalary = incomeSource == null ? null : incomeSource.getSalary();
        if (grossSalary != null) {
            PersonalIncomeTaxEntity deductionSource = this.data;
            BigDecimal personal = deductionSource == null ? null : deductionSource.getPersonal();
            afterPersonal = grossSalary.subtract(personal);
        }
        if (afterPersonal != null) {
            PersonalIncomeTaxEntity insuranceDeductionSource = this.data;
            BigDecimal insuranceDeduction = insuranceDeductionSource == null ? null : insuranceDeductionSource.getInsurances();
            afterInsurances = afterPersonal.subtract(insuranceDeduction);
        }
        if (afterInsurances != null) {
            // Worked example: salary 12000, personal 1000 and insurances 1500 give 12000 - 1000 -
            // 1500 - 5000 = 4500 taxable.
            taxable = afterInsurances.subtract(new BigDecimal("5000"));
        }
        if (taxable == null) {
            showToast(StringIds.data_error);
            finish();
            return;
        }
        double taxableValue = taxable.doubleValue();
        double tax = 0.0d;
        // Zero or negative taxable income shows the no-tax message and skips both the tax line and
        // the after-tax line.
        if (taxableValue <= 0.0d) {
            getResultView().setText(getString(StringIds.no_tax_payable));
            return;
        }
        // Each bracket taxes only the part above its lower bound and adds the full tax of the
        // lower brackets: 90 = 3000 × 0.03, 900 = 9000 × 0.1, 2600 = 13000 × 0.2, 2500 = 10000 ×
        // 0.25, 6000 = 20000 × 0.3 and 8750 = 25000 × 0.35. For 4500 taxable: (4500 - 3000) × 0.1
        // + 90 = 240.
        if (taxable.doubleValue() <= 3000.0d) {
            tax = taxable.doubleValue() * 0.03d;
        } else if (taxable.doubleValue() > 3000.0d && taxable.doubleValue() <= 12000.0d) {
            tax = ((taxable.doubleValue() - 3000) * 0.1d) + 90.0d;
        } else if (taxable.doubleValue() > 12000.0d && taxable.doubleValue() <= 25000.0d) {
            tax = ((taxable.doubleValue() - 12000) * 0.2d) + 90.0d + 900.0d;
        } else if (taxable.doubleValue() > 25000.0d && taxable.doubleValue() <= 35000.0d) {
            tax = ((taxable.doubleValue() - 25000) * 0.25d) + 90.0d + 900.0d + 2600.0d;
        } else if (taxable.doubleValue() > 35000.0d && taxable.doubleValue() <= 55000.0d) {
            tax = ((taxable.doubleValue() - 35000) * 0.3d) + 90.0d + 900.0d + 2600.0d + 2500.0d;
        } else if (taxable.doubleValue() > 55000.0d && taxable.doubleValue() <= 80000.0d) {
            tax = ((taxable.doubleValue() - 55000) * 0.35d) + 90.0d + 900.0d + 2600.0d + 2500.0d + 6000.0d;
        } else if (taxable.doubleValue() > 80000.0d) {
            // Above 80000, the sum of all lower-bracket taxes, 20840, is added to 45% of the
            // excess.
            tax = 8750.0d + (((taxable.doubleValue() - 80000) * 0.45d) + 90.0d + 900.0d + 2600.0d + 2500.0d + 6000.0d);
        }
        AppCompatTextView resultView = getResultView();
        // The tax is formatted by NumberFormatter and joined to the after-tax text with a
        // full-width comma.
        StringBuilder resultText = new StringBuilder().append(getString(StringIds.tax_payable_format, String.valueOf(NumberFormatter.INSTANCE.format(tax)))).append("，");
        int afterTaxFormat = StringIds.after_tax_income_format;
        PersonalIncomeTaxEntity netSource = this.data;
        // After-tax income is salary minus tax minus insurances; with the example above, 12000 -
        // 240 - 1500 = 10260. The personal amount and the 5000 only reduce the taxable base and
        // are not subtracted here.
        BigDecimal afterTax = new BigDecimal(String.valueOf(netSource == null ? null : netSource.getSalary())).subtract(new BigDecimal(String.valueOf(tax)));
        PersonalIncomeTaxEntity netInsuranceSource = this.data;
        BigDecimal paidInsurances = netInsuranceSource != null ? netInsuranceSource.getInsurances() : null;
        resultView.setText(resultText.append(getString(afterTaxFormat, String.valueOf(NumberFormatter.INSTANCE.format(afterTax.subtract(paidInsurances).doubleValue())))).toString());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments are checked non-null, and the entity goes in as a Parcelable extra under
         * the key parseIntentData reads.
         */
        public final void start(Context context, PersonalIncomeTaxEntity data) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            Intent intent = new Intent(context, PersonalIncomeTaxCalculatorResultActivity.class);
            intent.putExtra("intent_data", data);
            context.startActivity(intent);
        }
    }
}
