/*
 * Static helpers that turn raw strings and numbers into display text: re-patterned dates, grouped
 * money amounts, card numbers in groups of four, masked phone, ID and name strings, amounts in
 * units of 万, and countdowns. The methods stand alone except that getHBDateFormat calls parseDate,
 * formatTenThousand calls getFormateMoney, and the money overloads share one implementation. Parse
 * failures are caught and logged, so callers get a fallback string ("", "0.00" or "0") instead of
 * an exception.
 */
package com.valdafen.houbankfinance.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil {
    public static final String DEFAULT_DATE_FORMAT = "yyyy/MM/dd";

    /**
     * Parses dateStr with patten, then reuses the same formatter through applyPattern to print it
     * with formatterDate. A null dateStr or text that does not match patten is caught and logged,
     * and the method returns "".
     */
    public static String parseDate(String dateStr, String patten, String formatterDate) {

        String date = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(patten);
            Date parse = format.parse(dateStr.trim());
            format.applyPattern(formatterDate);
            if (parse == null)
                date = "";
            else
                date = format.format(parse);
        } catch (Exception e) {
            Log.e("FormatUtil", e.getMessage(), e);
        }
        return date;
    }

    /**
     * The text is parsed as a double first, so grouping commas in the input make it fail, and any
     * failure returns "0.00" whatever syntax was asked for. With "#,##0.00", "1234.5" becomes
     * "1,234.50".
     */
    public static String getFormateMoney(String text, String syntax) {
        String result = "0.00";
        try {
            DecimalFormat moneyActual = new DecimalFormat(syntax);
            result = moneyActual.format(Double.parseDouble(text));
        } catch (Exception e) {
            Log.e("FormatUtil", e.getMessage(), e);
        }
        return result;
    }

    public static String getFormateMoney(String text) {
        return getFormateMoney(text, "#,##0.00");
    }

    public static String getFormateMoney(double money) {
        return getFormateMoney(String.valueOf(money), "#,##0.00");
    }

    /**
     * 卡号四位空格
     */
    public static String splitCardNoBySpace(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) return "";
        StringBuilder sb = new StringBuilder();
        int length = cardNo.length();
        // The group count is the length divided by four, rounded up: 10 digits give 3 groups,
        // "1234 5678 90".
        int size = length % 4 == 0 ? length / 4 : length / 4 + 1;
        for (int i = 0; i < size; i++) {
            // The last group takes whatever is left and gets no trailing space, so 8 digits give
            // "1234 5678".
            if (i == size - 1) {
                sb.append(cardNo.substring(i * 4, length));
            } else {
                sb.append(cardNo.substring(i * 4, i * 4 + 4));
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    public static String formatterPhone(String info) {
        if (info == null)
            return "";
        char[] info2 = info.toCharArray();
        String result = "";
        if (TextUtils.isEmpty(info)) {
            new NullPointerException("info is null");
        } else {

            // Masks positions 3 to 6 and keeps the rest, so "abcdefghijk" becomes "abc****hijk"
            // and "abcde" becomes "abc**". Empty input and inputs of three characters or fewer
            // return "".
            if (info2.length > 3) {
                for (int i = 0; i < info2.length; i++) {
                    if (i >= 3 && i <= 6) {
                        result += "*";
                    } else {
                        result += info2[i];
                    }
                }
            } else {
                new IllegalArgumentException(
                        "argument is illegal");
            }
        }
        return result;
    }

    public static String getHBDateFormat(String date) {
        return parseDate(date, DEFAULT_DATE_FORMAT, "yyyy-MM-dd");
    }

    public static String formatterID(String info) {
        if (info == null) {
            return "";
        }
        char[] info2 = info.toCharArray();
        String result = "";
        if (TextUtils.isEmpty(info)) {
            new NullPointerException("info is null");
        } else {
            // Masks from position 4 up to length minus 5, keeping the first four and last four
            // characters: 18 characters give 4 kept, 10 stars and 4 kept. With 5 to 8 characters
            // the index is below 4, so nothing is masked, and 4 or fewer return "".
            int index = info2.length - 5;

            if (info2.length > 4) {
                for (int i = 0; i < info2.length; i++) {
                    if (i >= 4 && i <= index) {
                        result += "*";
                    } else {
                        result += info2[i];
                    }
                }
            } else {
                new IllegalArgumentException(
                        "argument is illegal");
            }
        }
        return result;
    }

    public static String formatterIDCard(String info) {
        if (info == null)
            return "";
        char[] info2 = info.toCharArray();
        String result = "";
        if (TextUtils.isEmpty(info)) {
            new NullPointerException("info is null");
        } else {
            // The mask runs to length minus 4, so only the last three characters survive: 18
            // characters give 4 kept, 11 stars and 3 kept.
            int index = info2.length - 4;
            if (info2.length > 4) {
                for (int i = 0; i < info2.length; i++) {
                    if (i >= 4 && i <= index) {
                        result += "*";
                    } else {
                        result += info2[i];
                    }
                }
            } else {
                new IllegalArgumentException("argument is illegal");
            }

        }
        return result;
    }

    public static String formatterName(String info) {
        String result = "";
        if (TextUtils.isEmpty(info)) {
            new NullPointerException("name is null");
        } else {
            char[] info2 = info.toCharArray();
            // Two characters get a star between them ("ab" to "a*b"). Longer names keep the first
            // and last characters and mask the middle ("abcd" to "a**d"). A single character comes
            // back unchanged, and null or empty gives "".
            if (info2.length == 2) {
                result += info2[0] + "*" + info2[1];
            } else {
                int index = info2.length - 2;
                if (info2.length > 1) {
                    for (int i = 0; i < info2.length; i++) {
                        if (i >= 1 && i <= index) {
                            result += "*";
                        } else {
                            result += info2[i];
                        }
                    }
                } else {
                    result = info;
                }
            }
        }
        return result;
    }

    public static String formatTenThousand(String money) {
        String result = "0";
        try {
            double temp = Double.parseDouble(money);
            // Below 10000 the amount goes through getFormateMoney. From 10000 up it becomes the
            // whole number of ten-thousands, truncated, so 25999 gives "2万". Unparseable text
            // returns "0".
            if (temp < 10000) {
                result = getFormateMoney(money);
            } else {
                result = ((int) (temp / 10000.0)) + "万";
            }
        } catch (Exception e) {
            Log.e("FormatUtil", e.getMessage(), e);
        }
        return result;
    }

    public static String formatCountDown(long time) {
        String result = "";
        if (time > 0) {
            // Milliseconds are truncated to whole seconds and split into days, hours, minutes and
            // seconds: 90061000 ms is 90061 s, which gives "1天 1时 1分 1秒". Zero or negative time
            // returns "".
            long times = time / 1000;
            StringBuffer sb = new StringBuffer();
            long day = times / (24 * 60 * 60);
            long hour =  (times  % (24 * 60 * 60))/ (60 * 60);
            long minute = (times % (24 * 60 * 60)) % (60 * 60) / 60;
            long second = (times % (24 * 60 * 60)) % (60 * 60) % 60;
            String d = String.valueOf(day);
            String h = String.valueOf(hour);
            String m = String.valueOf(minute);
            String s = String.valueOf(second);
            sb.append(d);
            sb.append("天");
            sb.append(" ");
            sb.append(h);
            sb.append("时");
            sb.append(" ");
            sb.append(m);
            sb.append("分");
            sb.append(" ");
            sb.append(s);
            sb.append("秒");
            result = sb.toString();
        } else {
            new NullPointerException("time is error");
        }
        return result;
    }
}
