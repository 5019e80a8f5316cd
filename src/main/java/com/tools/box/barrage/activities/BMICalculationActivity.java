/*
 * Lets the user set height and weight for a BMI calculation with sliders or plus/minus buttons,
 * then opens a result screen. The ints height and weight are the working state. Every change path
 * (slider listeners, the four step methods, initDefaults) also writes them into bmiData, the one
 * entity passed to BMICalculationResultActivity. initView sets up the window, binds click and
 * slider listeners, and only then applies the defaults, so the default slider updates already run
 * through the listeners. calculateBmi treats 0 as unset and shows a prompt instead of launching.
 */
package com.tools.box.barrage.activities;

import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.BmiCalculationEntity;
import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

public final class BMICalculationActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private int height;
    private int weight;
    /**
     * Each view is looked up on first access through its getter. The getter's not-null check
     * throws if the lookup finds nothing, so getters must not run before the layout with these ids
     * is in place.
     */
    private final Lazy backView = LazyKt.lazy(() -> (AppCompatImageView) findViewById(ResourceIds.back));
    private final Lazy heightView = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.height));
    private final Lazy addView = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.add));
    private final Lazy reduceView = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.reduce));
    private final Lazy weightView = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.weight));
    private final Lazy addWeightView = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.addWeight));
    private final Lazy reduceWeightView = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.reduceWeight));
    private final Lazy calculationView = LazyKt.lazy(() -> (AppCompatTextView) findViewById(ResourceIds.calculation));
    private final Lazy heightSeekBar = LazyKt.lazy(() -> (SeekBar) findViewById(ResourceIds.sbHeight));
    private final Lazy weightSeekBar = LazyKt.lazy(() -> (SeekBar) findViewById(ResourceIds.sbWeight));
    /**
     * Handed to the result screen as is, so height and weight must be written into it on every
     * change; calculateBmi does not copy the ints into it before launching.
     */
    private final BmiCalculationEntity bmiData = new BmiCalculationEntity(null, null, 3, null);

    /**
     * Writes only the field; the slider listener that calls it updates bmiData itself.
     */
    public static final void setWeight(BMICalculationActivity activity, int weight) {
        activity.weight = weight;
    }

    /**
     * Height is checked first, so when both values are 0 only the height prompt appears. The
     * launch happens only when both are nonzero.
     */
    private final void calculateBmi() {
        if (this.height == 0) {
            String heightPrompt = getSelf().getString(StringIds.str_bmi_calculation_height_prompt);
            Intrinsics.checkNotNullExpressionValue(heightPrompt, "mContext.getString(R.string.str_bmi_calculation_height_prompt)");
            showToastText(heightPrompt);
        } else if (this.weight == 0) {
            String weightPrompt = getSelf().getString(StringIds.str_bmi_calculation_weight_prompt);
            Intrinsics.checkNotNullExpressionValue(weightPrompt, "mContext.getString(R.string.str_bmi_calculation_weight_prompt)");
            showToastText(weightPrompt);
        } else {
            BMICalculationResultActivity.launcher.start(getSelf(), this.bmiData);
        }
    }

    private final AppCompatTextView getAddView() {
        Object value = this.addView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-add>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getAddWeightView() {
        Object value = this.addWeightView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-addWeight>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatImageView getBackView() {
        Object value = this.backView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    private final AppCompatTextView getCalculationView() {
        Object value = this.calculationView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-calculation>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getHeightView() {
        Object value = this.heightView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-height>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getReduceView() {
        Object value = this.reduceView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-reduce>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getReduceWeightView() {
        Object value = this.reduceWeightView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-reduceWeight>(...)");
        return (AppCompatTextView) value;
    }

    private final SeekBar getHeightSeekBar() {
        Object value = this.heightSeekBar.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sbHeight>(...)");
        return (SeekBar) value;
    }

    private final SeekBar getWeightSeekBar() {
        Object value = this.weightSeekBar.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sbWeight>(...)");
        return (SeekBar) value;
    }

    private final AppCompatTextView getWeightView() {
        Object value = this.weightView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-weight>(...)");
        return (AppCompatTextView) value;
    }

    private final void bindClickListeners() {
        final BMICalculationActivity activity = this;

        getBackView().setOnClickListener(view -> onBackClick(activity, view));
        getAddView().setOnClickListener(view -> onAddHeightClick(activity, view));
        getReduceView().setOnClickListener(view -> onReduceHeightClick(activity, view));
        getAddWeightView().setOnClickListener(view -> onAddWeightClick(activity, view));
        getReduceWeightView().setOnClickListener(view -> onReduceWeightClick(activity, view));
        getCalculationView().setOnClickListener(view -> onCalculateClick(activity, view));

    }

    /**
     * Every click handler uses the same gate: the action runs whenever checkDoubleClick returns a
     * non-null value and is skipped only on null.
     */
    private static final void onReduceWeightClick(BMICalculationActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean canClick = activity.checkDoubleClick();

        if (canClick != null) {
            canClick.booleanValue();

            activity.decreaseWeight();
        }
    }

    private static final void onCalculateClick(BMICalculationActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean canClick = activity.checkDoubleClick();

        if (canClick != null) {
            canClick.booleanValue();

            activity.calculateBmi();
        }
    }

    private static final void onBackClick(BMICalculationActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean canClick = activity.checkDoubleClick();

        if (canClick != null) {
            canClick.booleanValue();

            activity.finish();
        }
    }

    private static final void onAddHeightClick(BMICalculationActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean canClick = activity.checkDoubleClick();

        if (canClick != null) {
            canClick.booleanValue();

            activity.increaseHeight();
        }
    }

    private static final void onReduceHeightClick(BMICalculationActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean canClick = activity.checkDoubleClick();

        if (canClick != null) {
            canClick.booleanValue();

            activity.decreaseHeight();
        }
    }

    private static final void onAddWeightClick(BMICalculationActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean canClick = activity.checkDoubleClick();

        if (canClick != null) {
            canClick.booleanValue();

            activity.increaseWeight();
        }

    }

    /**
     * Starts at 175 and 70. The listeners are already bound, so each setProgress that changes a
     * slider calls onProgressChanged. That rewrites the field from the slider's progress, clamped
     * to its range, and refreshes the label before the lines below reuse the field.
     */
    private final void initDefaults() {
        this.height = 175;
        this.weight = 70;
        getHeightSeekBar().setProgress(this.height);
        getWeightSeekBar().setProgress(this.weight);
        getHeightView().setText(getSelf().getString(StringIds.str_bmi_height_value, String.valueOf(this.height)));
        getWeightView().setText(getSelf().getString(StringIds.str_bmi_weight_value, String.valueOf(this.weight)));
        this.bmiData.setHeight(this.height);
        this.bmiData.setWeight(this.weight);
        // SeekBar.setMin exists only from API 26, so older versions keep the default minimum of 0.
        // The minimum of 1 is applied after the defaults have been set.
        if (Build.VERSION.SDK_INT > 25) {
            getHeightSeekBar().setMin(1);
            getWeightSeekBar().setMin(1);
        }
    }

    private final void bindSeekBars() {
        // Copies progress into height and bmiData and reformats the label. This runs on drags and
        // also on programmatic setProgress calls that change the value, with fromUser false.
        getHeightSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                BMICalculationActivity.setHeight(BMICalculationActivity.this, progress);

                bmiData.setHeight(BMICalculationActivity.this.height);

                getHeightView().setText(getSelf().getString(StringIds.str_bmi_height_value, String.valueOf(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {

            }
        });
        // Weight counterpart of the height listener: progress goes into weight and bmiData, then
        // the label is reformatted.
        getWeightSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                BMICalculationActivity.setWeight(BMICalculationActivity.this, progress);

                bmiData.setWeight(BMICalculationActivity.this.weight);

                getWeightView().setText(getSelf().getString(StringIds.str_bmi_weight_value, String.valueOf(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {

            }
        });
    }

    /**
     * Stops at 0, which calculateBmi refuses as unset, while setProgress clamps the slider to its
     * own range. The label shows the unclamped value.
     */
    private final void decreaseHeight() {
        this.height = Math.max(0, this.height - 1);
        this.bmiData.setHeight(this.height);
        // If clamping leaves the slider's progress unchanged, its listener does not fire and
        // height keeps the value set above. For example, from 1 on API 26 or later height becomes
        // 0, the slider stays at its minimum of 1, and calculating shows the height prompt.
        getHeightSeekBar().setProgress(this.height);
        getHeightView().setText(getSelf().getString(StringIds.str_bmi_height_value, String.valueOf(this.height)));
    }

    /**
     * Same steps as decreaseHeight. For example, weight 1 steps to 0 while a slider at its minimum
     * of 1 stays put, so calculateBmi then shows the weight prompt.
     */
    private final void decreaseWeight() {
        this.weight = Math.max(0, this.weight - 1);
        this.bmiData.setWeight(this.weight);
        getWeightSeekBar().setProgress(this.weight);
        getWeightView().setText(getSelf().getString(StringIds.str_bmi_weight_value, String.valueOf(this.weight)));
    }

    /**
     * No upper bound: past the slider's maximum, setProgress leaves the progress unchanged and
     * fires no listener, so height, bmiData and the label keep climbing while the slider stays
     * still.
     */
    private final void increaseHeight() {
        this.height++;
        this.bmiData.setHeight(this.height);
        getHeightSeekBar().setProgress(this.height);
        getHeightView().setText(getSelf().getString(StringIds.str_bmi_height_value, String.valueOf(this.height)));
    }

    /**
     * Same as increaseHeight; beyond the slider's maximum only weight, bmiData and the label grow.
     */
    private final void increaseWeight() {
        this.weight++;
        this.bmiData.setWeight(this.weight);
        getWeightSeekBar().setProgress(this.weight);
        getWeightView().setText(getSelf().getString(StringIds.str_bmi_weight_value, String.valueOf(this.weight)));
    }

    /**
     * Writes only the field; the slider listener that calls it keeps bmiData in step.
     */
    public static final void setHeight(BMICalculationActivity activity, int height) {
        activity.height = height;
    }

    @Override
    protected int getLayoutId() {
        return ViewIds.activity_bmi_calculation;
    }

    @Override
    protected Class<?> getActivityClass() {
        return BMICalculationActivity.class;
    }

    @Override
    protected void initView() {
        // Window setup runs first, then the listeners, then the defaults. Swapping the last two
        // would leave the initial slider updates unseen by the listeners.
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        bindClickListeners();
        bindSeekBars();
        initDefaults();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
