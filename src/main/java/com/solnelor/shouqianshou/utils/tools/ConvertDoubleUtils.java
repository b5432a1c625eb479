/*
 * Parses decimal strings leniently: null or empty counts as 0, and text that fails to parse is
 * logged and also yields 0 rather than throwing.
 */
package com.solnelor.shouqianshou.utils.tools;

import com.solnelor.shouqianshou.solnelor.tools.AhLog;

import java.text.DecimalFormat;

/**
 * 转换类
 */

public class ConvertDoubleUtils {
    /**
     * double 类型数字转成"0.00"
     */
    public static String doubleConvertString(String value) {
        if (value == null || value.equals("")) {
            value = "0";
        }

        // Two decimal places, e.g. "5" gives "5.00" and ".5" gives "0.50".
        DecimalFormat df = new DecimalFormat("0.00");

        double number = 0;
        try {
            number = Double.valueOf(value);
        } catch (NumberFormatException e) {
            AhLog.e("ConvertDoubleUtils::", "参数只能是数字或者为‘.’");
        }

        return df.format(number).toString();
    }

    /**
     * Same parsing and fallback as doubleConvertString, but returns the number unformatted.
     */
    public static double convertDouble(String value) {
        if (value == null || value.equals("")) {
            value = "0";
        }

        double number = 0;
        try {
            number = Double.valueOf(value);
        } catch (NumberFormatException e) {
            AhLog.e("ConvertDoubleUtils::", "参数只能是数字或者为‘.’");
        }

        return number;
    }
}
