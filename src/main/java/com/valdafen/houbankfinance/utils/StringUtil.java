package com.valdafen.houbankfinance.utils;

import android.widget.EditText;

public class StringUtil {

	/**
	 * Whitespace-only input counts as empty, because the check is done after trim().
	 */
	public static boolean isNotEmpty(String s) {
		return s != null && !"".equals(s.trim());
	}

	public static String getText(EditText et) {
		String s = et.getText().toString();
		if(s==null){
			return "";
		}else{
			return s.trim();
		}
	}
	public static boolean isEmpty(String s) {
		return s == null || "".equals(s.trim());
	}

	/**
	 * 判断str 是否为空串，若是，返回dfText，否则返回str
	 * @param str 原串
	 * @param dfText 默认值
	 * @param trim ture表示str先做trim处理
	 * @return
	 */
	public final static String isSet(String str, String dfText, boolean trim) {
		// Only str is trimmed, never dfText. For example, isSet("  a ", "x", true) gives "a", and
		// isSet("  ", "x", true) gives "x".
		return isEmpty(str) ? dfText : trim ? str.trim() : str;
	}

	/**
	 * 判断str 是否为空串，若是，返回dfText，否则返回str
	 * @param str 原串
	 * @param dfText 默认值
	 * @return
	 */
	public final static String isSet(String str, String dfText) {
		return isSet(str, dfText, true);
	}

	/**
	 * 金额舍去小数部分取整数
	 * @param amount
	 */
	public final String getIntString(String amount){
		// Truncates without rounding: "12.34" gives "12" and "-1.9" gives "-1". Because the check
		// is > 0, a leading dot such as ".5" is returned unchanged. A null amount throws.
		int dianIndex = amount.indexOf(".");
		if (dianIndex>0){
			amount = amount.substring(0,amount.indexOf("."));
		}
		return amount;
	}
	/**
	 * <p>Strips any of a set of characters from the start of a String.</p>
	 *
	 * <p>A <code>null</code> input String returns <code>null</code>.
	 * An empty string ("") input returns the empty string.</p>
	 *
	 * <p>If the stripChars String is <code>null</code>, whitespace is
	 * stripped as defined by {@link Character#isWhitespace(char)}.</p>
	 *
	 * <pre>
	 * StringUtil.stripStart(null, *)          = null
	 * StringUtil.stripStart("", *)            = ""
	 * StringUtil.stripStart("abc", "")        = "abc"
	 * StringUtil.stripStart("abc", null)      = "abc"
	 * StringUtil.stripStart("  abc", null)    = "abc"
	 * StringUtil.stripStart("abc  ", null)    = "abc  "
	 * StringUtil.stripStart("yxabc  ", "xyz") = "abc  "
	 * </pre>
	 *
	 * @param str  the String to remove characters from, may be null
	 * @param stripChars  the characters to remove, null treated as whitespace
	 * @return the stripped String, <code>null</code> if null String input
	 */
	public static String stripStart(String str, String stripChars) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return str;
		}
		int start = 0;
		if (stripChars == null) {
			while ((start != strLen) && Character.isWhitespace(str.charAt(start))) {
				start++;
			}
		} else if (stripChars.length() == 0) {
			return str;
		} else {
			while ((start != strLen) && (stripChars.indexOf(str.charAt(start)) != -1)) {
				start++;
			}
		}
		return str.substring(start);
	}

	/**
	 * Returns the last four characters, for example "6222021234" gives "1234". Null input, or
	 * input shorter than four characters, gives "".
	 */
	public static String getTailNumber(String str) {
		if (null != str && str.length() >= 4) {
			return str.substring(str.length() - 4, str.length());
		} else {
			return "";
		}
	}

	/**
	 * Keeps two digits after the point, e.g. "1234.5" gives "1234.50" and "12.345" gives "12.34".
	 * Null or non-numeric input gives "0.00".
	 */
	public static String getTwoAfterPoint(String str) {
		try {
			return new java.math.BigDecimal(str.trim()).setScale(2, java.math.RoundingMode.DOWN).toPlainString();
		} catch (Exception e) {
			return "0.00";
		}
	}
}
