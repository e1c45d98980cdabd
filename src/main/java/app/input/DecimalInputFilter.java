/*
 * Filters keystrokes in a decimal amount field: no leading dot, no leading zero before other
 * digits, at most two digits after the dot and at most six characters before a dot. Each rule
 * blanks sourceText instead of returning early, so later rules see the blanked value. The result
 * is the dest span dstart..dend followed by whatever input survives.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    public DecimalInputFilter() {
        Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //将原始的数据和输入的数据转成String
        String sourceText = source.toString();
        String destText = dest.toString();
        /*
         * 1、第一个字符不能输入小数点 “.”
         * 2、第一个字符为0，输入字符非“.”不能输入
         *
         * */
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and returning an empty string lets it through.
            return "";
        } else if (destText.startsWith("0") && (false == TextUtils.equals(".", source) && destText.length() == 1 ||
                (destText.contains(".") ? dstart <= destText.indexOf(".") && dstart > 0 :
                        (!destText.contains(".") && dstart != 0 && destText.length() != 1)))) {
            sourceText = "";
        }

        if (!TextUtils.isEmpty(destText) && dstart == 0 && TextUtils.equals("0",sourceText) && !destText.startsWith(".")) {
            sourceText = "";
        }

        if (TextUtils.isEmpty(destText) && TextUtils.equals(sourceText, ".")) {
            sourceText = "";
        }

        if (destText.startsWith(".") && dstart != 0) {
            sourceText = "";
        }

        if (!destText.contains(".")) {
            if (TextUtils.equals(".", sourceText)) {
                // A dot is rejected when more than two characters would follow it, e.g. dest
                // "12345" with dstart 2 leaves three.
                if ((destText.length() - dstart > 2)) {
                    sourceText = "";
                }
            }
        } else {
            if (destText.contains(".")) {
                int index = destText.indexOf(".");
                if (dstart > index) {
                    // With dest "1.23" the dot is at index 1 and 4 - 1 = 3, so typing after the
                    // dot is rejected.
                    if (destText.length() - index >= 3) {
                        sourceText = "";
                    }
                }
            }
        }

        /*
         * 1、小数增加前和增加后，长度都不能超过6位。
         * 2、小数点第一次添加小数点时，不过滤
         * */
        if (!destText.contains(".")) {
            if (destText.length() >= 6 && false == TextUtils.equals(".", sourceText)){
                sourceText = "";
            }
        } else {
            if (destText.contains(".")) {
                int index = destText.indexOf(".");
                if (dstart > index) {
                    if (destText.length() - index >= 3) {
                        sourceText = "";
                    }
                }
            }
        }

        //拼接新的字符串
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
