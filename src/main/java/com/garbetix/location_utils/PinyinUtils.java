/*
 * Converts Chinese text to pinyin with the pinyin4j library, as toneless readings for sort keys or
 * as uppercase initials. Each Chinese character takes the first reading the library returns, so
 * characters with several readings always use the first one.
 */
package com.garbetix.location_utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {

    /**
     * The input must be non-empty, because the first character is checked before anything else.
     * Output is lowercase and toneless, with ü written as v, for example "绿" gives "lv" and "a北"
     * gives "abei".
     */
    public static String toPinyin(String s) {
        String str = "";
        HanyuPinyinOutputFormat hanYuPinOutputFormat = new HanyuPinyinOutputFormat();
        hanYuPinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        hanYuPinOutputFormat
                .setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        hanYuPinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        //  验证输入的首字符是否是字母或汉字
        Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z_]+$");
        // The check runs on the untrimmed string, so " 北京" starts with a space, fails the pattern
        // and returns "".
        Matcher m = p.matcher(s.substring(0, 1));
        if (!m.find()) {
            return str;
        }
        String tempStr = "";
        char[] input = s.trim().toCharArray();
        try {
            for (int i = 0; i < input.length; i++) {
                // Only characters in the 4E00 to 9FA5 block are converted, while digits, letters
                // and other symbols are copied as they are.
                if (java.lang.Character.toString(input[i]).matches(
                        "[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(
                            input[i], hanYuPinOutputFormat);
                    tempStr = tempStr + temp[0];
                } else
                    tempStr += java.lang.Character.toString(input[i]);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return tempStr;
    }


    /**
     * Every char above 128 that has a reading is replaced by the uppercase first letter of its first
     * reading, while other chars are copied. For example, "北京" gives "BJ" and "a北" gives "aB".
     */
    public static String toUpperPinyin(String chStr) {
        char[] chars = chStr.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String result = "";
        for (int i = 0; i < chars.length; i++) {
            // The test is strictly greater than 128, so char 128 itself is copied unchanged.
            if (chars[i] > 128) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    // A character with no reading (null array) is copied as it is.
                    result += (readings != null ? readings[0].charAt(0) : chars[i]);

                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // On this exception nothing is appended, so that character is dropped from the
                    // result.
                    e.printStackTrace();
                }
            } else {
                result += chars[i];
            }
        }
        return result;
    }
}
