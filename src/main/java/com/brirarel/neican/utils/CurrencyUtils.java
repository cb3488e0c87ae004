/*
 * Parses and compares money amounts as BigDecimal, so no binary rounding is involved.
 */
package com.brirarel.neican.utils;

import java.math.BigDecimal;

public class CurrencyUtils {

    public static BigDecimal toBigDecimal(String value) {
        // Surrounding spaces are trimmed, so " 12.50 " parses. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException.
        return new BigDecimal(value.trim());
    }

    /**
     * a 是否大于 b
     */
    public static boolean greaterThan(BigDecimal a, BigDecimal b) {
        // compareTo ignores scale, so 1.0 against 1.00 is not greater.
        return a.compareTo(b) > 0;
    }
}
