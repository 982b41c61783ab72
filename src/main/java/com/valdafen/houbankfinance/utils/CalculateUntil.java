package com.valdafen.houbankfinance.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import android.text.TextUtils;

/**
 * 金额计算. Amounts and rates are decimal strings; they are computed with BigDecimal so no
 * binary rounding creeps in. An empty or null amount counts as zero.
 */
public class CalculateUntil {

    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final BigDecimal DAYS_OF_YEAR = new BigDecimal(365);

    /**
     * 预期收益: amount x annual rate (percent) / 100 x days / 365, with two decimals, e.g.
     * ("10000", "8.5", "30") gives "69.86". Text that is not a number gives "0.00".
     */
    public static String calculateIncome(String amount, String rate, String days) {
        try {
            BigDecimal income = toDecimal(amount).multiply(toDecimal(rate)).multiply(toDecimal(days))
                    .divide(HUNDRED.multiply(DAYS_OF_YEAR), 2, RoundingMode.HALF_UP);
            return income.toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * Compares two amounts: negative, zero or positive as first is below, equal to or above
     * second.
     */
    public static int compare(String first, String second) {
        return toDecimal(first).compareTo(toDecimal(second));
    }

    public static boolean isZero(String amount) {
        return toDecimal(amount).signum() == 0;
    }

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        // Amounts may come formatted with thousands separators, e.g. "1,000.00".
        return new BigDecimal(value.replace(",", "").trim());
    }
}
