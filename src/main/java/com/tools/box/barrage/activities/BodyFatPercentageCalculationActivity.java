/*
 * Collects gender, age, height, weight and waistline from a form and hands them to the result page
 * for one of two body-fat methods. initView binds the click handlers and preselects the male view.
 * Each calculate button then checks its fields against the regex constants, parses the text into
 * BigDecimal or int, and packs the values into an entity passed to
 * BodyFatPercentageCalculationResultActivity.Companion.start. Gender is kept only as the selected
 * state of the man and woman views, and selectGender never lets both be selected. Invalid input
 * never leaves this page; it shows a toast instead.
 */
package com.tools.box.barrage.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.model.BodyFatPercentageCalculationEntity;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

/**
 * 体脂率计算
 */
public final class BodyFatPercentageCalculationActivity extends BaseActivity {

    /**
     * Static companion instance; its class declares nothing beyond constructors, so this page
     * offers no start helper of its own.
     */
    public static final Companion2 Companion = new Companion2(null);

    // The fields take digits and one dot, so their text is a number only as a plain decimal (a
    // lone dot is none). The result page divides by the weight and by the height in whole cm, so
    // the weight must be above 0 and the height at least 1.
    private static final String NUMBER = "\\d+\\.?\\d*|\\.\\d+";
    /**
     * The lookahead needs at least one non-zero digit anywhere, so "0", "00" and "0.0" fail while
     * "0.5" and ".5" pass. The group after it is NUMBER, so the whole text must still be a plain
     * decimal.
     */
    private static final String ABOVE_ZERO = "(?=.*[1-9])(" + NUMBER + ")";
    /**
     * Needs a non-zero digit before any dot, so the integer part is at least 1: "170" and "01.5"
     * pass, "0.9" and ".5" fail. calculateByHeight then truncates with intValue, so "170.8"
     * becomes 170.
     */
    private static final String ONE_OR_MORE = "0*[1-9]\\d*(\\.\\d*)?";

    /**
     * Each view is found with findViewById on the first getValue, and that same instance is
     * returned afterwards. A getter called before the layout holds that id therefore gets null.
     */
    private final Lazy backView$delegate = LazyKt.lazy(new Function0<AppCompatImageView>() {
        @Override
        public final AppCompatImageView invoke() {
            return (AppCompatImageView) findViewById(ResourceIds.back);
        }
    });

    private final Lazy manView$delegate = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public final AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.man);
        }
    });

    private final Lazy womanView$delegate = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public final AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.women);
        }
    });

    private final Lazy waistlineCalculationView$delegate = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public final AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.waistline_calculation);
        }
    });

    private final Lazy calculationView$delegate = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public final AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.calculation);
        }
    });

    private final Lazy ageInput$delegate = LazyKt.lazy(new Function0<AppCompatEditText>() {
        @Override
        public final AppCompatEditText invoke() {
            return (AppCompatEditText) findViewById(ResourceIds.age);
        }
    });

    private final Lazy heightInput$delegate = LazyKt.lazy(new Function0<AppCompatEditText>() {
        @Override
        public final AppCompatEditText invoke() {
            return (AppCompatEditText) findViewById(ResourceIds.height);
        }
    });

    private final Lazy weightInput$delegate = LazyKt.lazy(new Function0<AppCompatEditText>() {
        @Override
        public final AppCompatEditText invoke() {
            return (AppCompatEditText) findViewById(ResourceIds.weight);
        }
    });

    private final Lazy waistlineInput$delegate = LazyKt.lazy(new Function0<AppCompatEditText>() {
        @Override
        public final AppCompatEditText invoke() {
            return (AppCompatEditText) findViewById(ResourceIds.waistline);
        }
    });

    /**
     * 获取年龄输入框
     */
    private AppCompatEditText getAgeInput() {
        Object value = ageInput$delegate.getValue();
        // Throws a NullPointerException if the lookup gave null, for example when the layout lacks
        // the id, instead of handing a null view to the caller; the other getters do the same.
        Intrinsics.checkNotNullExpressionValue(value, "<get-age>(...)");
        return (AppCompatEditText) value;
    }

    /**
     * 获取返回按钮
     */
    private AppCompatImageView getBackView() {
        Object value = backView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    /**
     * 获取计算按钮（BMI计算）
     */
    private AppCompatTextView getCalculationView() {
        Object value = calculationView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-calculation>(...)");
        return (AppCompatTextView) value;
    }

    /**
     * 获取身高输入框
     */
    private AppCompatEditText getHeightInput() {
        Object value = heightInput$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-height>(...)");
        return (AppCompatEditText) value;
    }

    /**
     * 获取男性选择视图
     */
    private AppCompatTextView getManView() {
        Object value = manView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-man>(...)");
        return (AppCompatTextView) value;
    }

    /**
     * 获取腰围输入框
     */
    private AppCompatEditText getWaistlineInput() {
        Object value = waistlineInput$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-waistline>(...)");
        return (AppCompatEditText) value;
    }

    /**
     * 获取腰围计算按钮
     */
    private AppCompatTextView getWaistlineCalculationView() {
        Object value = waistlineCalculationView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-waistlineCalculation>(...)");
        return (AppCompatTextView) value;
    }

    /**
     * 获取体重输入框
     */
    private AppCompatEditText getWeightInput() {
        Object value = weightInput$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-weight>(...)");
        return (AppCompatEditText) value;
    }

    /**
     * 获取女性选择视图
     */
    private AppCompatTextView getWomanView() {
        Object value = womanView$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-women>(...)");
        return (AppCompatTextView) value;
    }

    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        // Captured so the anonymous listeners can call checkDoubleClick on this activity.
        final BodyFatPercentageCalculationActivity activity = this;
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The action runs whenever checkDoubleClick returns a non-null Boolean, whatever
                // its value; the same test guards every handler below.
                Boolean allowed = activity.checkDoubleClick();
                if (allowed != null) {
                    allowed.booleanValue();
                    BodyFatPercentageCalculationActivity.this.finish();
                }
            }
        });

        getManView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Boolean allowed = activity.checkDoubleClick();
                if (allowed != null) {
                    allowed.booleanValue();
                    BodyFatPercentageCalculationActivity.this.selectGender(true);
                }
            }
        });

        getWomanView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Boolean allowed = activity.checkDoubleClick();
                if (allowed != null) {
                    allowed.booleanValue();
                    BodyFatPercentageCalculationActivity.this.selectGender(false);
                }
            }
        });

        // The waistline button uses only the waistline and weight fields; the calculation button
        // below uses age, weight and height.
        getWaistlineCalculationView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Boolean allowed = activity.checkDoubleClick();
                if (allowed != null) {
                    allowed.booleanValue();
                    BodyFatPercentageCalculationActivity.this.calculateByWaistline();
                }
            }
        });

        getCalculationView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Boolean allowed = activity.checkDoubleClick();
                if (allowed != null) {
                    allowed.booleanValue();
                    BodyFatPercentageCalculationActivity.this.calculateByHeight();
                }
            }
        });
    }

    /**
     * 根据身高、年龄、体重计算
     */
    private void calculateByHeight() {
        // Each invalid* flag is true when the field holds no usable number. The start
        // branch below runs only when all three are false.
        boolean invalidAge = !String.valueOf(getAgeInput().getText()).matches(NUMBER);
        // For a weight of "0.0" the lookahead fails, so invalidWeight is true and the toast branch
        // runs.
        boolean invalidWeight = !String.valueOf(getWeightInput().getText()).matches(ABOVE_ZERO);
        boolean invalidHeight = !String.valueOf(getHeightInput().getText()).matches(ONE_OR_MORE);

        if (!invalidAge && !invalidWeight && !invalidHeight) {
            BodyFatPercentageCalculationResultActivity.Companion2 companion = BodyFatPercentageCalculationResultActivity.Companion;
            // Each parse calls getText again rather than reusing the matched string. The patterns
            // only admit forms that BigDecimal accepts, such as "60.", ".5" and "007", so these
            // constructors do not throw here.
            BigDecimal weightValue = new BigDecimal(String.valueOf(getWeightInput().getText()));
            // intValue drops the fraction, so an age of "30.9" becomes 30. A number past int range
            // keeps only the low 32 bits of its integer part.
            int ageValue = new BigDecimal(String.valueOf(getAgeInput().getText())).intValue();
            int heightValue = new BigDecimal(String.valueOf(getHeightInput().getText())).intValue();
            // Gender comes from the man view's selected state, which initView sets to true, so it
            // is male unless the woman view was tapped.
            boolean isMan = getManView().isSelected();
            // Waistline is fixed at zero on this path; the result page uses it only in its
            // waistline branch, which the false flag below does not select.
            BigDecimal waistlineValue = new BigDecimal("0");

            BodyFatPercentageCalculationEntity entity = new BodyFatPercentageCalculationEntity(
                    false,
                    weightValue,
                    waistlineValue,
                    heightValue,
                    ageValue,
                    isMan
            );
            // Starts the result page with the entity; this activity is not finished here, so going
            // back returns to the form.
            companion.start(this, entity);
        } else {
            // The toast appears if any one of the three fields is blank or no usable number.
            showToast(StringIds.input_age_weight_height);
        }
    }

    /**
     * 根据腰围和体重计算
     */
    private void calculateByWaistline() {
        // Unlike weight, the waistline text may be zero: "0" matches NUMBER and passes.
        boolean invalidWaistline = !String.valueOf(getWaistlineInput().getText()).matches(NUMBER);
        boolean invalidWeight = !String.valueOf(getWeightInput().getText()).matches(ABOVE_ZERO);

        if (!invalidWaistline && !invalidWeight) {
            BodyFatPercentageCalculationResultActivity.Companion2 companion = BodyFatPercentageCalculationResultActivity.Companion;
            BigDecimal weightValue = new BigDecimal(String.valueOf(getWeightInput().getText()));
            BigDecimal waistlineValue = new BigDecimal(String.valueOf(getWaistlineInput().getText()));
            boolean isMan = getManView().isSelected();

            // A true first argument selects the waistline formula on the result page; height and
            // age go in as 0 because that formula does not read them.
            BodyFatPercentageCalculationEntity entity = new BodyFatPercentageCalculationEntity(
                    true,
                    weightValue,
                    waistlineValue,
                    0,
                    0,
                    isMan
            );
            companion.start(this, entity);
        } else {
            // Shown when either the waistline or the weight text fails its pattern, including when
            // a field is blank.
            showToast(StringIds.input_waistline_weight);
        }
    }

    /**
     * 选择性别
     */
    private void selectGender(boolean isMan) {
        // Both views are set on every call, so only one is ever selected; the calculate methods
        // rely on this because they read only the man view.
        getManView().setSelected(isMan);
        getWomanView().setSelected(!isMan);
    }

    /**
     * 获取Activity的布局ID
     */
    @Override
    protected int getLayoutId() {
        return ViewIds.activity_body_fat_percentage_calculation;
    }

    /**
     * 获取Activity类
     */
    @Override
    protected Class<?> getActivityClass() {
        return BodyFatPercentageCalculationActivity.class;
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // 掩码 7：三个参数都取默认值
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        // Listeners are bound first, then selectGender(true) calls setSelected directly, so no
        // click handler or double-click check runs for the default.
        bindClickListeners();
        selectGender(true);
    }

    /**
     * 伴生对象
     */
    public static final class Companion2 {
        private Companion2() {
        }

        public /* synthetic */ Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
