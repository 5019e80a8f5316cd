/*
 * Converts a typed number between two units of a chosen category and shows the result as one
 * sentence. Choosing a category refills both unit spinners from UNITS. The button parses the
 * value, calls convert with the category and spinner positions, and formats both numbers. Linear
 * categories scale through the base unit in FACTORS, whose rows and columns line up with UNITS by
 * index; temperature has no FACTORS row and uses fixed formulas.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;
import java.math.MathContext;

import app.consent.R;

/**
 * Unit conversion: a value, a category (length, weight, area, volume, temperature) and two units
 * of it. Each unit of a linear category is its size in the category's base unit (metre, kilogram,
 * square metre, cubic metre); temperatures go through degrees Celsius.
 */
public class ConversionActivity extends AppCompatActivity {
    private static final String[][] UNITS = {
            {"米", "千米", "厘米", "毫米", "英寸", "英尺", "英里", "市尺"},
            {"千克", "克", "吨", "斤", "磅", "盎司"},
            {"平方米", "平方千米", "公顷", "亩", "平方英尺"},
            {"立方米", "升", "毫升", "美制加仑"},
            {"摄氏度", "华氏度", "开尔文"},
    };
    private static final double[][] FACTORS = {
            {1, 1000, 0.01, 0.001, 0.0254, 0.3048, 1609.344, 1.0 / 3},
            {1, 0.001, 1000, 0.5, 0.45359237, 0.028349523125},
            {1, 1e6, 1e4, 10000.0 / 15, 0.09290304},
            {1, 0.001, 1e-6, 0.003785411784},
    };
    /**
     * Index of the temperature row in UNITS; FACTORS ends before this index.
     */
    private static final int TEMPERATURE = 4;

    private Spinner category, from, to;
    private int shownKind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        category = findViewById(R.id.conversion_category);
        from = findViewById(R.id.conversion_from);
        to = findViewById(R.id.conversion_to);
        EditText value = findViewById(R.id.conversion_value);
        TextView result = findViewById(R.id.conversion_result);
        showUnits(0);
        category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection, and skipping an unchanged position
                // keeps the units the user chose from being reset.
                if (position != shownKind) showUnits(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.conversion_run).setOnClickListener(v -> {
            double input;
            try {
                input = Double.parseDouble(value.getText().toString().trim());
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.tool_empty_input, Toast.LENGTH_SHORT).show();
                return;
            }
            double output = convert(shownKind, from.getSelectedItemPosition(), to.getSelectedItemPosition(), input);
            result.setText(format(input) + " " + from.getSelectedItem() + " = " + format(output) + " " + to.getSelectedItem());
        });
    }

    private void showUnits(int kind) {
        shownKind = kind;
        for (Spinner spinner : new Spinner[]{from, to}) {
            ArrayAdapter<String> units = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, UNITS[kind]);
            units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(units);
        }
        // Sets the target to the second unit so the two spinners start out different; every
        // category has at least two units.
        to.setSelection(1);
    }

    static double convert(int kind, int fromUnit, int toUnit, double value) {
        // Multiplies into the base unit, then divides out into the target: 5 千米 to 米 is 5 × 1000 /
        // 1 = 5000.
        if (kind != TEMPERATURE) return value * FACTORS[kind][fromUnit] / FACTORS[kind][toUnit];
        // Temperature goes to Celsius first and then out: 212 华氏度 gives (212 − 32) / 1.8 = 100,
        // and converting that to 开尔文 gives 100 + 273.15 = 373.15.
        double celsius = fromUnit == 1 ? (value - 32) / 1.8 : fromUnit == 2 ? value - 273.15 : value;
        return toUnit == 1 ? celsius * 1.8 + 32 : toUnit == 2 ? celsius + 273.15 : celsius;
    }

    private static String format(double number) {
        // Takes the double's exact binary value, rounds it to 10 significant digits and drops
        // trailing zeros. So 0.1 prints as 0.1, and 1e6 prints as 1000000 rather than in exponent
        // form.
        return new BigDecimal(number).round(new MathContext(10)).stripTrailingZeros().toPlainString();
    }
}
