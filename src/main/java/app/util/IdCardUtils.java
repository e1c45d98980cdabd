package app.util;

import android.text.TextUtils;

/**
 * 18-character resident ID numbers: 6-digit area code, birth date yyyyMMdd, 3-digit sequence and a
 * check character (digit or X).
 */
public class IdCardUtils {

    public static boolean isValidIdCard(String idCard) {
        return !TextUtils.isEmpty(idCard)
                && idCard.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    }

    public static boolean isIdCard(String idCard) {
        return isValidIdCard(idCard);
    }
}
