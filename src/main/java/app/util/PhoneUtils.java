package app.util;

import android.text.TextUtils;

/**
 * Mainland mobile numbers: 11 digits, "1" then 3-9, e.g. 13800138000.
 */
public class PhoneUtils {

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isMobilePhone(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isValidPhone(phone);
    }

    /**
     * Masks the middle four digits of an 11-digit number: 13800138000 gives 138****8000. Other
     * text is returned unchanged.
     */
    public static String formatPhoneNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
