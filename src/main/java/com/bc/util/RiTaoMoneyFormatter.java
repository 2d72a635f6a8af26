/*
 * Formats amounts through BigDecimal, rounded HALF_UP to two decimals. A double goes through
 * BigDecimal.valueOf, which uses its decimal text, so 2.675 becomes "2.68".
 */
package com.bc.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示: 保留两位小数, 如 12.5 显示为 "12.50"
 */
public class RiTaoMoneyFormatter {

    public static String format(double value) {
        return format(BigDecimal.valueOf(value));
    }

    /**
     * 去掉货币符号后的金额文字, 如 "12.5"
     */
    public static String format(String value) {
        return format(new BigDecimal(value.trim()));
    }

    private static String format(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
