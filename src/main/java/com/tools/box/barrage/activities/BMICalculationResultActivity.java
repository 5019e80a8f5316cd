package com.tools.box.barrage.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.text.DecimalFormat;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;
import app.model.BmiCalculationEntity;

/**
 * BMI result screen: BMI = weight (kg) / height (m)², shown with two decimals, and its category by
 * the Chinese adult standard (under 18.5 偏瘦, under 24 正常, under 28 超重, else 肥胖).
 */
public final class BMICalculationResultActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher();

    @Override
    protected int getLayoutId() {
        return ViewIds.activity_bmi_calculation_result;
    }

    @Override
    protected Class<?> getActivityClass() {
        return BMICalculationResultActivity.class;
    }

    @Override
    protected void initView() {
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        findViewById(ResourceIds.back).setOnClickListener(view -> {
            if (checkDoubleClick() != null) {
                finish();
            }
        });
        // The input screen sends only a height and a weight that are both set (not 0).
        BmiCalculationEntity data = getIntent().getParcelableExtra("intent_data");
        // A missing entity or a missing height or weight cannot give a BMI, so the screen shows a
        // toast and closes.
        if (data == null || data.getHeight() == null || data.getWeight() == null) {
            showToast(StringIds.data_error);
            finish();
            return;
        }
        // Height arrives in centimetres. For example, 170 cm becomes 1.7 m, and 65 kg / 1.7² =
        // 22.49, which falls under 正常.
        double meters = data.getHeight() / 100.0;
        double bmi = data.getWeight() / (meters * meters);
        ((TextView) findViewById(ResourceIds.result)).setText(getString(StringIds.bmi_value_format, new DecimalFormat("0.00").format(bmi)));
        ((TextView) findViewById(ResourceIds.prompt)).setText(bmi < 18.5 ? StringIds.bmi_underweight
                : bmi < 24 ? StringIds.bmi_normal : bmi < 28 ? StringIds.bmi_overweight : StringIds.bmi_obese);
    }

    public static final class Launcher {
        public final void start(Context context, BmiCalculationEntity data) {
            Intent intent = new Intent(context, BMICalculationResultActivity.class);
            // Must be the same key that initView reads back.
            intent.putExtra("intent_data", data);
            context.startActivity(intent);
        }
    }
}
