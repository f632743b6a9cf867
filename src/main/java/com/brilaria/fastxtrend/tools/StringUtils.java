package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;

import prefs.SpUtils;

/** String checks and conversions the screens share; null is treated as empty throughout. */
public final class StringUtils {

    static final String KEY_DEVICE_UUID = "key_device_uuid";

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    public static String nullToEmpty(Object o) {
        return o == null ? "" : o.toString();
    }

    public static boolean startsWith(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }

    public static String normalize(String s) {
        return s == null ? "" : s.trim();
    }

    public static String replace(String s, String target, String replacement) {
        return s == null ? "" : s.replace(target, replacement);
    }

    /** True when s is a plain decimal number ("12", "-3.5"). */
    public static boolean isNumeric(String s) {
        if (isBlank(s)) {
            return false;
        }
        try {
            new BigDecimal(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isZero(String s) {
        return isNumeric(s) && new BigDecimal(s.trim()).signum() == 0;
    }

    /** True when s is no amount that can be paid: empty, not a number, or not above zero. */
    public static boolean isInvalidAmount(String s) {
        return !isNumeric(s) || new BigDecimal(s.trim()).signum() <= 0;
    }

    public static boolean isInvalidEmail(String s) {
        return isBlank(s) || !Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
    }

    /** Password fields take printable ASCII only: spaces, control and non-ASCII characters are refused. */
    public static boolean isInvalidChar(char c) {
        return c <= ' ' || c > '~';
    }

    /** The symbol of a currency code ("USD" gives "$"); an unknown code is returned as it is. */
    public static String getCurrencySymbol(String currencyCode) {
        if (isBlank(currencyCode)) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode.trim().toUpperCase(Locale.US)).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }

    /** Lower-case hex MD5 of msg (UTF-8): the signature of request parameters and of the quote connect message. */
    public static String sign(String msg) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(nullToEmpty(msg).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random id made once per installation and kept in the preferences. */
    public static String getDeviceUuid(Context context) {
        String uuid = SpUtils.getString(context, KEY_DEVICE_UUID);
        if (isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString(context, KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }

    public static String getDeviceId(Context context) {
        return nullToEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getDeviceInformation(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";SDK " + Build.VERSION.SDK_INT;
    }
}
