package util;

import android.content.Context;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Small text tools: MD5 digests and phone carriers.
 */
public final class ToolUtils {
    private ToolUtils() {
    }

    /** The MD5 digest of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned, so each byte gives two hex digits, e.g. -1
                // gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    /** The carrier that the number was first given to (offline data), in Chinese; empty when unknown. */
    public static String getCarrier(Context context, String number, int countryCode) {
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setCountryCode(countryCode);
        // Long.parseLong throws NumberFormatException for text with spaces, dashes or other
        // non-digits.
        phoneNumber.setNationalNumber(Long.parseLong(number));
        return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(phoneNumber, Locale.CHINESE);
    }
}
