package com.solnelor.shouqianshou.utils.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确计算: money and counts in decimal (BigDecimal over each double's shortest decimal form), so
 * 0.1 + 0.2 is 0.3. A scale rounds half up to that many decimals.
 */
public class MathUtils {
    /** Decimals kept by chuDouble. */
    private static final int DIV_SCALE = 4;

    private static BigDecimal dec(double value) {
        return BigDecimal.valueOf(value);
    }

    /** 加 */
    public static double additionDouble(double v1, double v2) {
        return dec(v1).add(dec(v2)).doubleValue();
    }

    /** 减, rounded to scale decimals. */
    public static double jianDouble(double v1, double v2, int scale) {
        return dec(v1).subtract(dec(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 乘 */
    public static double multiplicationDouble(double v1, double v2) {
        return dec(v1).multiply(dec(v2)).doubleValue();
    }

    /** 乘, rounded to scale decimals. */
    public static double multiplicationDouble(double v1, double v2, int scale) {
        return dec(v1).multiply(dec(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 乘, rounded to a whole number. */
    public static int multiplicationInt(double v1, double v2) {
        return dec(v1).multiply(dec(v2)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** 除, rounded to DIV_SCALE decimals (a share such as 1/3 gives 0.3333). */
    public static double chuDouble(double v1, double v2) {
        return dec(v1).divide(dec(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
