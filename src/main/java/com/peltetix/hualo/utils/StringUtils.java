/*
 * Keeps one shared formatter for showing prices.
 */
package com.peltetix.hualo.utils;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * Always two decimals, so 3.5 formats as "3.50".
     */
    public static DecimalFormat priceDecimalFormat = new DecimalFormat("0.00");
}
