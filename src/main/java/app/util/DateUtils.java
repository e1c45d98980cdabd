package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the API sends them ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") and as the screens show
 * them. The comparisons look at the day only; text that does not parse compares as false.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses the leading "yyyy-MM-dd" of the text, or returns null.
     */
    private static Date parseDay(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DAY, Locale.CHINA);
            sdf.setLenient(false);
            return sdf.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reformats the leading "yyyy-MM-dd[ HH:mm:ss]" of the text with pattern, or returns "".
     */
    private static String reformat(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DAY};
        for (String p : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.CHINA);
                sdf.setLenient(false);
                return format(sdf.parse(text.trim()), pattern);
            } catch (ParseException ignored) {
            }
        }
        return "";
    }

    public static String getCurrentDate() {
        return format(new Date(), DAY);
    }

    public static String getCurrentDateTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm");
    }

    public static String getCurrentYear() {
        return format(new Date(), "yyyy");
    }

    public static String getCurrentYearMonth() {
        return format(new Date(), "yyyy-MM");
    }

    /**
     * Today one year on, as "yyyy-MM-dd".
     */
    public static String getNextYearDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return format(calendar.getTime(), DAY);
    }

    /**
     * Name for a new photo file, e.g. "IMG_20240501_093005".
     */
    public static String getImageFileName() {
        return "IMG_" + format(new Date(), "yyyyMMdd_HHmmss");
    }

    /**
     * month runs from 1 to 12.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String formatDate(Date date) {
        return format(date, DAY);
    }

    /**
     * Turns a picker text such as "2020年-3月-5日" into "2020-03-05"; an empty month or day
     * counts as 1.
     */
    public static String formatDate(String text) {
        String[] parts = text.replace("年", "").replace("月", "").replace("日", "").split("-", -1);
        int[] values = {0, 1, 1};
        for (int i = 0; i < parts.length && i < 3; i++) {
            if (parts[i].trim().matches("\\d+")) {
                values[i] = Integer.parseInt(parts[i].trim());
            }
        }
        return String.format(Locale.CHINA, "%04d-%02d-%02d", values[0], values[1], values[2]);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd"; text that is not a date gives "".
     */
    public static String normalizeDate(String text) {
        return reformat(text, DAY);
    }

    /**
     * Like normalizeDate, but text that is not a date is shown as it is.
     */
    public static String normalizeDateLoose(String text) {
        String day = reformat(text, DAY);
        return TextUtils.isEmpty(day) ? (text == null ? "" : text) : day;
    }

    /**
     * "19900101" gives "1990-01-01"; other text is returned unchanged.
     */
    public static String toDashedDate(String text) {
        if (text != null && text.matches("\\d{8}")) {
            return text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6, 8);
        }
        return text;
    }

    /**
     * "2020-03-05 00:00:00" gives "2020年03月".
     */
    public static String formatYearMonthChinese(String text) {
        return reformat(text, "yyyy年MM月");
    }

    /**
     * Month label of a list row, "2020年03月".
     */
    public static String formatMonthLabel(String text) {
        return formatYearMonthChinese(text);
    }

    /**
     * "2020-03-05 14:30:00" gives "2020年03月05日 14:30".
     */
    public static String formatDateTimeChinese(String text) {
        return reformat(text, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * "2020-03-05 14:30:00" gives "2020-03-05 14:30".
     */
    public static String formatUpdateTime(String text) {
        return reformat(text, "yyyy-MM-dd HH:mm");
    }

    /**
     * True when day a is strictly before day b.
     */
    public static boolean isBefore(String a, String b) {
        Date da = parseDay(a);
        Date db = parseDay(b);
        return da != null && db != null && da.before(db);
    }

    public static boolean isDateBefore(String a, String b) {
        return isBefore(a, b);
    }

    /**
     * True when day b is after day a (a is strictly before b): isDateAfter(text, start) holds
     * for a text before the start.
     */
    public static boolean isDateAfter(String a, String b) {
        return isBefore(a, b);
    }

    /**
     * True when date lies before end, which the renewal check rejects.
     */
    public static boolean isDateRangeValid(String date, String end) {
        return isBefore(date, end);
    }

    /**
     * True when the day has passed (before today).
     */
    public static boolean isDateExpired(String date) {
        return isBefore(date, getCurrentDate());
    }
}
