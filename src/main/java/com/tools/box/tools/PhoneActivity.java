/*
 * Looks up the region and carrier of a mobile number. onQueryClick rejects empty input, parses the
 * text with libphonenumber using CN as the default region, and turns the national number into a
 * digit string. That string feeds both getLocation, which asks the offline geocoder for a Chinese
 * description under country code 86, and ToolUtils.getCarrier. Results go into the second and
 * third text views.
 */
package com.tools.box.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;
import java.util.Objects;

import base.BaseActivity;

import app.binding.ButtonTextBinding;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import util.ToolUtils;

public final class PhoneActivity extends BaseActivity {
    private ButtonTextBinding binding;

    public final ButtonTextBinding getBinding() {
        ButtonTextBinding buttonTextBinding = this.binding;
        Objects.requireNonNull(buttonTextBinding);
        return buttonTextBinding;
    }

    /**
     * Takes the national number as digits only; onQueryClick makes it so.
     */
    private final String getLocation(String digits) {
        PhoneNumberOfflineGeocoder geoCoder = PhoneNumberOfflineGeocoder.getInstance();
        // Cannot fail on the string onQueryClick builds, since it comes from a long national
        // number.
        long nationalNumber = Long.parseLong(digits);
        PhoneNumber number = new PhoneNumber();
        number.setCountryCode(86);
        number.setNationalNumber(nationalNumber);
        // The Chinese locale makes the geocoder return its Chinese region text.
        return geoCoder.getDescriptionForNumber(number, Locale.CHINESE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ButtonTextBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().titleBar.icon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PhoneActivity.onBackClick(PhoneActivity.this, view);
            }
        });
        getBinding().titleBar.title.setText("手机号码查询");
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                PhoneActivity.onQueryClick(PhoneActivity.this, view);
            }
        });
    }

    private static final void onBackClick(PhoneActivity phoneActivity, View view) {
        phoneActivity.finish();
    }

    private static final void onQueryClick(PhoneActivity phoneActivity, View view) {
        // Whitespace-only text passes this check and is left to the parser, which throws and shows
        // the second toast.
        if (TextUtils.isEmpty(phoneActivity.getBinding().input.getText())) {
            Toast.makeText(phoneActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Spaces, dashes and a leading +86 are dropped; text that is no phone number is refused.
        String number;
        try {
            // Example: "+86 139 0000 0000" parses to national number 13900000000, passed on as the
            // string "13900000000".
            number = String.valueOf(PhoneNumberUtil.getInstance().parse(phoneActivity.getBinding().input.getText().toString(), "CN").getNationalNumber());
        } catch (NumberParseException e) {
            Toast.makeText(phoneActivity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        phoneActivity.getBinding().secondText.setText("归属地：" + phoneActivity.getLocation(number));
        // The carrier lookup gets the same digit string and the fixed country code 86 used by
        // getLocation.
        phoneActivity.getBinding().thirdText.setText("运营商：" + ToolUtils.getCarrier(phoneActivity, number, 86));
    }
}
