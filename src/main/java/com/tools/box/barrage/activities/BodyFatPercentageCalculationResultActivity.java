/*
 * Shows a body-fat percentage computed from an entity that the calculation page passes in the
 * Intent extra "intent_data". Companion2.start writes that extra and launches the page, and
 * data$delegate reads it back once on first use. initView binds the back button and calls
 * showResult. showResult sets the result text from calculateResultText and picks the prompt string
 * using the same waistline flag that chose the formula. Both formulas give a fraction that
 * DecimalFormat("0.00%") prints as a percentage with two decimals.
 */
package com.tools.box.barrage.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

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
 * 体脂率计算结果展示页面
 * 继承自BaseActivity的Activity类，用于展示体脂率计算结果
 */
public final class BodyFatPercentageCalculationResultActivity extends BaseActivity {

    /**
     * Holds start(), which builds the Intent this page reads its data from.
     */
    public static final Companion2 Companion = new Companion2(null);

    private final Lazy backView$delegate = LazyKt.lazy(new Function0<AppCompatImageView>() {
        @Override
        public final AppCompatImageView invoke() {
            return (AppCompatImageView) findViewById(ResourceIds.back);
        }
    });

    private final Lazy resultView$delegate = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public final AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.result);
        }
    });

    private final Lazy promptView$delegate = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public final AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.prompt);
        }
    });

    /**
     * Read once from the launching Intent and then cached. If the extra is absent, the value is
     * null and calculateResultText takes its data-error path.
     */
    private final Lazy data$delegate = LazyKt.lazy(new Function0<BodyFatPercentageCalculationEntity>() {
        @Override
        public final BodyFatPercentageCalculationEntity invoke() {
            return (BodyFatPercentageCalculationEntity) getIntent().getParcelableExtra("intent_data");
        }
    });


    // 私有属性：返回按钮、结果显示、提示显示和传入的数据实体
    private AppCompatImageView getBackView() {
        // Unlike the calculation page, these getters have no null check, so a missing view shows
        // up only when a method is called on it.
        Object value = backView$delegate.getValue();
        return (AppCompatImageView) value;
    }

    // 获取结果显示文本框组件实例
    private AppCompatTextView getResultView() {
        Object value = resultView$delegate.getValue();
        return (AppCompatTextView) value;
    }

    // 获取提示显示文本框组件实例
    private AppCompatTextView getPromptView() {
        Object value = promptView$delegate.getValue();
        return (AppCompatTextView) value;
    }

    // 获取传入的体脂率计算数据实体对象，可能为null
    private BodyFatPercentageCalculationEntity getData() {
        return (BodyFatPercentageCalculationEntity) data$delegate.getValue();
    }

    // 计算体脂率结果字符串，根据数据实体中的计算方式选择不同的计算逻辑
    private String calculateResultText() {
        // With no entity, the page finishes, shows a toast and returns an empty string. finish
        // does not stop the caller, so showResult still sets the empty text and the height-method
        // prompt.
        if (this.getData() == null) {
            finish();
            showToast(StringIds.data_error);
            return "";
        } else {
            // The % pattern multiplies by 100 and keeps two decimals, so 0.159 prints as "15.90%".
            DecimalFormat decimalFormat = new DecimalFormat("0.00%");
            BodyFatPercentageCalculationEntity data = getData();
            // Comparing with true through areEqual treats a null flag as false, which sends such
            // entities to the height formula.
            boolean isWaistlineCalculation = data == null ? false : Intrinsics.areEqual(data.isWaistlineCalculation(), true);
            String result;
            if (isWaistlineCalculation) {
                double waistline = 0.0;
                BodyFatPercentageCalculationEntity data2 = getData();
                if (data2 != null) {
                    BigDecimal waistline2 = data2.getWaistline();
                    if (waistline2 != null) {
                        waistline = waistline2.doubleValue();
                    }
                }

                double weight = 0.0;
                BodyFatPercentageCalculationEntity data3 = getData();
                if (data3 != null) {
                    BigDecimal weight2 = data3.getWeight();
                    if (weight2 != null) {
                        weight = weight2.doubleValue();
                    }
                }


                double gender;
                BodyFatPercentageCalculationEntity data4 = getData();
                // Only an isMan equal to true picks the male constant; false or null uses the
                // female one.
                if (data4 != null ? Intrinsics.areEqual(data4.isMan(), true) : false) {
                    gender = 44.74;
                } else {
                    gender = 34.89;
                }
                // Example: waistline 80, weight 60, male gives 80*0.74 = 59.2, minus 60*0.082 =
                // 4.92, minus 44.74 = 9.54. Dividing by 60 gives 0.159, shown as "15.90%". Nothing
                // clamps the value, so a small waistline gives a negative percentage.
                double bmi = ((waistline * 0.74) - (weight * 0.082) - gender) / weight;
                // new BigDecimal(double) keeps the exact binary value of the double, and
                // DecimalFormat then rounds it to two places with its default half-even mode.
                result = decimalFormat.format(new BigDecimal(bmi));
                Intrinsics.checkNotNullExpressionValue(result, "{\n            val waistline = data?.waistline?.toDouble() ?: 0.0\n            val weight = data?.weight?.toDouble() ?: 0.0\n            val gender = if (data?.isMan == true) {\n                44.74\n            } else {\n                34.89\n            }\n            decimalFormat.format(BigDecimal(((waistline * 0.74) - (weight * 0.082) - gender) / weight))\n        }");
            } else {
                double height;
                BodyFatPercentageCalculationEntity data2 = getData();
                Integer heightValue;
                if (data2 != null && (heightValue = data2.getHeight()) != null) {
                    height = (double) heightValue;
                } else {
                    height = 0.0;
                }
                // Height arrives in whole centimetres and is converted to metres for the BMI.
                double heightInMetres = height / 100.0D;

                double weight = 0.0;
                BodyFatPercentageCalculationEntity data3 = getData();
                if (data3 != null) {
                    BigDecimal weightBigDecimal = data3.getWeight();
                    if (weightBigDecimal != null) {
                        weight = weightBigDecimal.doubleValue();
                    }
                }

                int age;
                BodyFatPercentageCalculationEntity data4 = getData();
                Integer ageValue;
                if (data4 != null && (ageValue = data4.getAge()) != null) {
                    age = ageValue;
                } else {
                    age = 0;
                }

                int gender;
                BodyFatPercentageCalculationEntity data5 = getData();
                // Gender becomes 1 or 0 so that the 10.8 term below is subtracted for men only.
                if (data5 != null ? Intrinsics.areEqual(data5.isMan(), true) : false) {
                    gender = 1;
                } else {
                    gender = 0;
                }

                // Example: 170 cm, 60 kg, age 30, male gives BMI = 60/1.7/1.7 ≈ 20.76 and
                // 1.2*20.76 ≈ 24.91. Adding 0.23*30-5.4 = 1.5 and subtracting 10.8 gives ≈ 15.61,
                // which the /100 below turns into 0.1561, shown as "15.61%".
                double bmi = weight / heightInMetres / heightInMetres;
                // The division by 100 is needed because the bracket is already in percent units,
                // while the "0.00%" pattern multiplies by 100 again.
                result = decimalFormat.format(new BigDecimal(((1.2 * bmi) + (0.23 * age - 5.4) - (10.8 * gender)) / 100.0));
                Intrinsics.checkNotNullExpressionValue(result, "{\n            val height = (data?.height ?: 0) / 100.0\n            val weight = data?.weight?.toDouble() ?: 0.0\n            val age = data?.age ?: 0\n            val gender = if (data?.isMan == true) {\n                1\n            } else {\n                0\n            }\n            val bmi = weight / height / height\n            decimalFormat.format(BigDecimal(((1.2 * bmi) + (0.23 * age - 5.4) - (10.8 * gender)) / 100.0))\n        }");
            }
            return result;
        }
    }

    // 绑定点击事件监听器
    private void bindClickListeners() {
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // As on the calculation page, finish runs whenever checkDoubleClick returns a
                // non-null Boolean.
                Boolean allowed = checkDoubleClick();
                if (allowed != null) {
                    allowed.booleanValue();
                    finish();
                }
            }
        });
    }

    private void showResult() {
        // The result text is computed first; in the null-data case that call has already finished
        // the page and shown the toast.
        getResultView().setText(calculateResultText());
        TextView promptText = getPromptView();
        BodyFatPercentageCalculationEntity data = getData();
        // Uses the same null-as-false test on the same cached entity as calculateResultText, so
        // the prompt always matches the formula used.
        boolean isWaistlineCalculation = data == null ? false : Intrinsics.areEqual(data.isWaistlineCalculation(), true);
        promptText.setText(
                getString(isWaistlineCalculation ? StringIds.waistline_calculation_prompt : StringIds.bmi_calculation_prompt)
        );
    }

    @Override
    protected int getLayoutId() {
        return ViewIds.activity_body_fat_percentage_calculation_result;
    }

    @Override
    protected Class<?> getActivityClass() {
        return BodyFatPercentageCalculationResultActivity.class;
    }

    @Override
    protected void initView() {
        // 掩码 7：三个参数都取默认值
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        bindClickListeners();
        showResult();
    }

    /**
     * 伴生对象，提供启动Activity的方法
     */
    public final static class Companion2 {
        private Companion2() {

        }

        public /* synthetic */ Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 启动体脂率计算结果展示页面
         */
        public final void start(Context context, BodyFatPercentageCalculationEntity data) {
            // Both arguments must be non-null; otherwise Intrinsics throws before the Intent is
            // built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(data, "data");
            Intent intent = new Intent(context, BodyFatPercentageCalculationResultActivity.class);
            // This key must stay identical to the one data$delegate reads, or the result page sees
            // null data.
            intent.putExtra("intent_data", data);
            context.startActivity(intent);
        }
    }


}
