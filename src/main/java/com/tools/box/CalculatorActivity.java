/*
 * Hosts a height and weight calculator screen: the user picks gender, height and weight from
 * single-column wheel pickers, and each choice is written as text into one of three views of the
 * inflated panel binding. onCreate inflates the binding, sets it as the content and wires the
 * click listeners, so every handler depends on the binding assigned there. Each picker open builds
 * a fresh picker whose callback closes over the list it shows, and the shared picker field keeps
 * only the latest one. Submit shows the loading dialog from DialogHelper and then runs
 * validateInput, which toasts and dismisses the dialog if height or weight is still empty.
 */
package com.tools.box;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.binding.PanelBinding;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import kotlin.jvm.internal.Intrinsics;
import util.DialogHelper;

public final class CalculatorActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate; the selection handlers null-check it and skip the update when it
     * is absent, while validateInput fails through checkNotNull instead.
     */
    private PanelBinding binding;
    /**
     * Holds only the most recently opened picker; each show method replaces it with a new
     * instance.
     */
    private OptionsPickerView<String> picker;

    /**
     * Attaches no listeners and sets no title when the binding is null, so it must run after
     * onCreate has assigned the binding.
     */
    private final void bindClickListeners() {
        PanelBinding panelBinding = this.binding;
        if (panelBinding != null) {
            panelBinding.titleBar.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onBackClick(CalculatorActivity.this, view);
                }
            });
            panelBinding.titleBar.title.setText("身高体重计算器");
            panelBinding.frameOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onGenderClick(CalculatorActivity.this, view);
                }
            });
            panelBinding.frameTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onHeightClick(CalculatorActivity.this, view);
                }
            });
            panelBinding.frameThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onWeightClick(CalculatorActivity.this, view);
                }
            });
            // The panel's title view acts as the submit button.
            panelBinding.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CalculatorActivity.onSubmitClick(CalculatorActivity.this, view);
                }
            });
        }
    }

    private static final void onBackClick(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.finish();
    }

    private static final void onGenderClick(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.showGenderPicker();
    }

    private static final void onHeightClick(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.showHeightPicker();
    }

    private static final void onWeightClick(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        calculatorActivity.showWeightPicker();
    }

    /**
     * The dialog is shown first because validateInput dismisses DialogHelper.dialog on each of its
     * returns.
     */
    private static final void onSubmitClick(CalculatorActivity calculatorActivity, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        DialogHelper.show(calculatorActivity);
        calculatorActivity.validateInput();
    }

    /**
     * Index 0 of the list is the first option and index 1 the second; the callback's options1
     * indexes this same list.
     */
    private final void showGenderPicker() {
        final ArrayList genderList = new ArrayList();
        genderList.add("男");
        genderList.add("女");
        // The lambda captures genderList, so the selected index is resolved against the exact list
        // the picker displays.
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this,
                (options1, options2, options3, view) -> onGenderSelected(this, genderList, options1, options2, options3, view)).build();
        this.picker = pickerView;
        Intrinsics.checkNotNull(pickerView);
        pickerView.setPicker(genderList);
        BasePickerView basePickerView = this.picker;
        Intrinsics.checkNotNull(basePickerView);
        basePickerView.show();
    }

    /**
     * Only options1 is used; options2 and options3 are ignored because the picker has a single
     * column.
     */
    private static final void onGenderSelected(CalculatorActivity calculatorActivity, ArrayList genderList, int options1, int options2, int options3, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        Intrinsics.checkNotNullParameter(genderList, "$genderList");
        PanelBinding panelBinding = calculatorActivity.binding;
        TextView textView = null;
        if (panelBinding != null) {
            textView = panelBinding.textOne;
        }
        if (textView != null) {
            textView.setText((CharSequence) genderList.get(options1));
        }
    }

    /**
     * Builds 421 entries, "80" through "500", so index i maps to height 80 + i; for example index
     * 90 gives "170".
     */
    private final void showHeightPicker() {
        final ArrayList heightList = new ArrayList();
        int i = 80;
        do {
            heightList.add(String.valueOf(i));
            i++;
        } while (i <= 500);
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this,
                (options1, options2, options3, view) -> onHeightSelected(this, heightList, options1, options2, options3, view)).build();
        this.picker = pickerView;
        Intrinsics.checkNotNull(pickerView);
        pickerView.setPicker(heightList);
        BasePickerView basePickerView = this.picker;
        Intrinsics.checkNotNull(basePickerView);
        basePickerView.show();
    }

    private static final void onHeightSelected(CalculatorActivity calculatorActivity, ArrayList heightList, int options1, int options2, int options3, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        Intrinsics.checkNotNullParameter(heightList, "$heightList");
        PanelBinding panelBinding = calculatorActivity.binding;
        TextView textView = null;
        if (panelBinding != null) {
            textView = panelBinding.textTwo;
        }
        if (textView != null) {
            textView.setText((CharSequence) heightList.get(options1));
        }
    }

    /**
     * Builds 271 entries, "30" through "300", so index i maps to weight 30 + i; for example index
     * 40 gives "70".
     */
    private final void showWeightPicker() {
        final ArrayList weightList = new ArrayList();
        int i = 30;
        do {
            weightList.add(String.valueOf(i));
            i++;
        } while (i <= 300);
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this,
                (options1, options2, options3, view) -> onWeightSelected(this, weightList, options1, options2, options3, view)).build();
        this.picker = pickerView;
        Intrinsics.checkNotNull(pickerView);
        pickerView.setPicker(weightList);
        BasePickerView basePickerView = this.picker;
        Intrinsics.checkNotNull(basePickerView);
        basePickerView.show();
    }

    private static final void onWeightSelected(CalculatorActivity calculatorActivity, ArrayList weightList, int options1, int options2, int options3, View view) {
        Intrinsics.checkNotNullParameter(calculatorActivity, "this$0");
        Intrinsics.checkNotNullParameter(weightList, "$weightList");
        PanelBinding panelBinding = calculatorActivity.binding;
        TextView textView = null;
        if (panelBinding != null) {
            textView = panelBinding.textThree;
        }
        if (textView != null) {
            textView.setText((CharSequence) weightList.get(options1));
        }
    }

    /**
     * Height is checked before weight, and the first empty one produces its toast and returns, so
     * at most one prompt appears per submit.
     */
    private final void validateInput() {
        // The loading dialog shown on submit is dismissed before each validation message.
        TextView heightView = this.binding == null ? null : this.binding.textTwo;
        // Throws NullPointerException if the binding is absent.
        Intrinsics.checkNotNull(heightView);
        if (TextUtils.isEmpty(heightView.getText().toString())) {
            DialogHelper.dialog.dismiss();
            Toast.makeText(this, "请选择您的身高", Toast.LENGTH_SHORT).show();
            return;
        }
        TextView weightView = this.binding == null ? null : this.binding.textThree;
        Intrinsics.checkNotNull(weightView);
        if (TextUtils.isEmpty(weightView.getText().toString())) {
            DialogHelper.dialog.dismiss();
            Toast.makeText(this, "请选择您的体重", Toast.LENGTH_SHORT).show();
            return;
        }
        TextView genderView = this.binding == null ? null : this.binding.textOne;
        Intrinsics.checkNotNull(genderView);
        // The results of this comparison and of the two toString calls below are discarded; the
        // loading dialog is then dismissed.
        Intrinsics.areEqual(genderView.getText().toString(), "男");
        TextView resultHeightView = this.binding == null ? null : this.binding.textTwo;
        Intrinsics.checkNotNull(resultHeightView);
        Objects.toString(resultHeightView.getText());
        TextView resultWeightView = this.binding != null ? this.binding.textThree : null;
        Intrinsics.checkNotNull(resultWeightView);
        Objects.toString(resultWeightView.getText());
        DialogHelper.dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is assigned before setContentView and bindClickListeners because both read
        // it.
        this.binding = PanelBinding.inflate(getLayoutInflater());
        PanelBinding panelBinding = this.binding;
        setContentView(panelBinding != null ? panelBinding.getRoot() : null);
        bindClickListeners();
    }
}
