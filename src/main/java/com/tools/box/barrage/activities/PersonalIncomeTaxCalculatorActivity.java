/*
 * Collects salary, insurances and a personal amount as text, turns each into a BigDecimal and
 * hands the three, inside a PersonalIncomeTaxEntity, to the result screen through its
 * Companion.start. initView only sets the window and binds the back and calculate buttons; no tax
 * is computed on this screen. Text that fails the NUMBER pattern becomes zero instead of raising
 * NumberFormatException, so the result screen always receives three non-negative values, since the
 * pattern allows no sign.
 */
package com.tools.box.barrage.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.consent.ResourceIds;
import app.consent.ViewIds;

import app.model.PersonalIncomeTaxEntity;

import kotlin.jvm.functions.Function0;

import java.math.BigDecimal;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Entry screen for the personal income tax calculator.
 * User enters salary, insurances and the personal amount before navigating to the result screen.
 */
public final class PersonalIncomeTaxCalculatorActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    // A plain decimal, as the BigDecimal constructor reads it: digits with at most one dot.
    private static final String NUMBER = "\\d+\\.?\\d*|\\.\\d+";

    /**
     * Each view field looks its view up by id on the first getValue and keeps it, so no getter
     * below may run before the layout is in place.
     */
    private final Lazy backButton = LazyKt.lazy(new Function0<AppCompatImageView>() {
        @Override
        public AppCompatImageView invoke() {
            return (AppCompatImageView) findViewById(ResourceIds.BACK);
        }
    });

    private final Lazy calculatorButton = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.CALCULATOR_BUTTON);
        }
    });

    private final Lazy salaryInput = LazyKt.lazy(new Function0<AppCompatEditText>() {
        @Override
        public AppCompatEditText invoke() {
            return (AppCompatEditText) findViewById(ResourceIds.SALARY_INPUT);
        }
    });

    private final Lazy insurancesInput = LazyKt.lazy(new Function0<AppCompatEditText>() {
        @Override
        public AppCompatEditText invoke() {
            return (AppCompatEditText) findViewById(ResourceIds.INSURANCES_INPUT);
        }
    });

    private final Lazy personalInput = LazyKt.lazy(new Function0<AppCompatEditText>() {
        @Override
        public AppCompatEditText invoke() {
            return (AppCompatEditText) findViewById(ResourceIds.PERSONAL_INPUT);
        }
    });

    @Override
    protected int getLayoutId() {
        return ViewIds.LAYOUT_PERSONAL_INCOME_TAX;
    }

    @Override
    protected Class<?> getActivityClass() {
        return PersonalIncomeTaxCalculatorActivity.class;
    }


    @Override
    protected void initView() {
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        // No input is read here; the three fields are read only when calculate is clicked.
        bindClickListeners();
    }

    /**
     * Each view getter fails fast, naming the property in the message, if its id is missing from
     * the layout.
     */
    private final AppCompatImageView getBackButton() {
        Object value = backButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    private final AppCompatTextView getCalculatorButton() {
        Object value = calculatorButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-calculator>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatEditText getInsurancesInput() {
        Object value = insurancesInput.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-insurances>(...)");
        return (AppCompatEditText) value;
    }

    private final AppCompatEditText getPersonalInput() {
        Object value = personalInput.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-personal>(...)");
        return (AppCompatEditText) value;
    }

    private final AppCompatEditText getSalaryInput() {
        Object value = salaryInput.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-salary>(...)");
        return (AppCompatEditText) value;
    }

    /**
     * Only back and calculate get listeners; the inputs need none because their text is pulled at
     * click time.
     */
    private final void bindClickListeners() {
        getBackButton().setOnClickListener(view -> onBackClick(this, view));
        getCalculatorButton().setOnClickListener(view -> onCalculateClick(this, view));
    }

    /**
     * The action runs whenever checkDoubleClick returns non-null, whatever the Boolean's value;
     * only a null return skips it.
     */
    private static final void onBackClick(PersonalIncomeTaxCalculatorActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.finish();
        }
    }

    /**
     * Each allowed click builds a fresh entity from the current text, so edits made after an
     * earlier calculation are picked up.
     */
    private static final void onCalculateClick(PersonalIncomeTaxCalculatorActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.openResultScreen();
        }
    }

    /**
     * Arguments go in the order salary, insurances, personal amount. Each ternary maps text that
     * is no plain decimal (empty, or a lone "." or space) to zero; a plain decimal goes to the
     * BigDecimal constructor unchanged: "8000.50" gives 8000.50 with scale 2.
     */
    private final void openResultScreen() {
        // getText goes through String.valueOf, so a null Editable becomes "null", fails the
        // pattern and gives zero. matches needs the whole text to fit, so "1,000", "-300" and
        // "1e3" also give zero, while "12." and ".5" pass and give 12 and 0.5.
        PersonalIncomeTaxCalculatorResultActivity.Companion.start(this, new PersonalIncomeTaxEntity(
            (!String.valueOf(getSalaryInput().getText()).matches(NUMBER) ? 1 : 0) != 0 ? new BigDecimal("0") : new BigDecimal(String.valueOf(getSalaryInput().getText())),
            (!String.valueOf(getInsurancesInput().getText()).matches(NUMBER) ? 1 : 0) != 0 ? new BigDecimal("0") : new BigDecimal(String.valueOf(getInsurancesInput().getText())),
            (String.valueOf(getPersonalInput().getText()).matches(NUMBER) ? 0 : 1) != 0 ? new BigDecimal("0") : new BigDecimal(String.valueOf(getPersonalInput().getText()))
        ));
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one, and the static
     * Companion field holds the single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
