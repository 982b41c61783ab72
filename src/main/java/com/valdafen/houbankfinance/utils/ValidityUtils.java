package com.valdafen.houbankfinance.utils;

import java.util.regex.Pattern;

/**
 * 输入校验: phone numbers and passwords.
 */
public class ValidityUtils {

    /**
     * 11 digits starting with 1, e.g. 13812345678.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static final Pattern ALL_NUMBER = Pattern.compile("^\\d+$");

    /**
     * Whether the text is a mobile phone number. null gives false.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Whether the password is made of digits only (such a password is refused). null or "" gives
     * false.
     */
    public static boolean checkPasswordNumber(String password) {
        return password != null && ALL_NUMBER.matcher(password).matches();
    }
}
