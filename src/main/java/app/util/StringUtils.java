package app.util;

public class StringUtils {
    /**
     * 判断字符串是否为空
     */
    public static boolean isNullString(String s) {
        // Treats null, "" and the listed spellings as empty. Matching is exact, so "nuLL" and "
        // null" count as non-empty.
        return (s == null ||
                s.length() == 0 ||
                "null".equals(s) ||
                "NULL".equals(s) ||
                "Null".equals(s) ||
                "<null>".equals(s) ||
                "<NULL>".equals(s) ||
                "<Null>".equals(s) ||
                "(null)".equals(s) ||
                "(NULL)".equals(s) ||
                "(Null)".equals(s) ||
                "nil".equals(s) ||
                "NIl".equals(s) ||
                "Nil".equals(s)
        );
    }
}
