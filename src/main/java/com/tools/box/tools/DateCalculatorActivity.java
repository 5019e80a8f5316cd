/*
 * Gives the number of days between two yyyy-MM-dd dates, and the date a given number of days after
 * a start date. Both date fields start at today. The shared formatter parses and prints in UTC
 * with strict checking, so each parsed date is a UTC midnight and every count comes out as whole
 * days.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.consent.R;

/**
 * Date calculator: the days between the start and end dates, and the start date plus (or, for a
 * negative number, minus) a number of days. Dates are calendar days, counted in UTC so that no
 * daylight-saving shift changes a count.
 */
public class DateCalculatorActivity extends AppCompatActivity {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_calculator);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Strict parsing rejects impossible dates, such as a thirteenth month, instead of rolling
        // them over into the next year.
        format.setLenient(false);
        EditText start = findViewById(R.id.date_start);
        EditText end = findViewById(R.id.date_end);
        EditText days = findViewById(R.id.date_days);
        TextView result = findViewById(R.id.date_result);
        // Uses a separate formatter in the device's own time zone, so the prefilled date is the
        // local day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        start.setText(today);
        end.setText(today);
        findViewById(R.id.date_between).setOnClickListener(v -> {
            try {
                long diff = format.parse(end.getText().toString().trim()).getTime() - format.parse(start.getText().toString().trim()).getTime();
                // Both times are UTC midnights, so the difference divides exactly. An end date
                // three days before the start gives -3.
                result.setText(getString(R.string.date_between_result, diff / DAY_MS));
            } catch (ParseException e) {
                Toast.makeText(this, R.string.date_bad, Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.date_add).setOnClickListener(v -> {
            try {
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
                calendar.setTime(format.parse(start.getText().toString().trim()));
                // Calendar.add carries across the ends of months and years. An empty or
                // non-integer count throws NumberFormatException, which shows the same error
                // toast.
                calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days.getText().toString().trim()));
                result.setText(getString(R.string.date_add_result, format.format(calendar.getTime())));
            } catch (ParseException | NumberFormatException e) {
                Toast.makeText(this, R.string.date_bad, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
