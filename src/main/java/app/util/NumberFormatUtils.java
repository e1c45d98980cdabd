package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatUtils {

    /**
     * Rounds half up to the given number of decimals and keeps trailing zeros: 12.5 with 2 gives
     * "12.50".
     */
    public static String formatNumber(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
