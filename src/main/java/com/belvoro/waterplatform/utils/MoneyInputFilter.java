/*
 * Restricts an EditText to a non-negative money amount: digits with at most one decimal point, two
 * decimal places and a value up to 999999999. Returning an empty string rejects the typed text,
 * and returning the replaced range leaves the field unchanged.
 */
package com.belvoro.waterplatform.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyInputFilter implements InputFilter {
    Pattern mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
    /**
     * 最大金额
     */
    private static final int MAX_VALUE = 999999999;
    /**
     * 最大小数位数
     */
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";

    private static final String ZERO = "0";

    /**
     *
     * @param source 新输入的字符串
     * @param start 新输入的字符串起始下标
     * @param end 新输入的字符串终点下标
     * @param dest 输入之前文本框内容
     * @param dstart 原内容被替换部分的起始下标
     * @param dend 原内容被替换部分的终点下标
     * @return 实际插入的内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, which is let through.
            return "";
        }

        //验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            //已经存在小数点的情况下，只能输入数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {
                    return "";
                }
            }

            //验证小数点精度，保证小数点后只能输入两位
            int index = destText.indexOf(POINTER);
            // Counts the characters from the point to the edit position. In "1.25" with the cursor
            // at the end, dend is 4 and index is 1, so length is 3 and a third decimal is refused.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                //验证非数字或者小数点的情况
                return "";
            } else {
                if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                //内容为0时，只能再输入小数点
                if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                    // A field holding only "0" accepts just ".", so "0" then "5" is refused but
                    // "0." is allowed.
                    return "";
                }
            }
        }

        //如果输入的数字大于999999999，过滤该输入的数据
        double sumText = Double.parseDouble(destText + sourceText);
        // "99999999" plus "9" parses to 999999999 and passes, while one more digit exceeds the
        // limit.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        // For a plain insertion dstart equals dend, so this returns just the typed text.
        return dest.subSequence(dstart, dend) + sourceText;
    }
}
