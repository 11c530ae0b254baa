/*
 * Formats a numeric string to exactly two decimal places.
 */
package org.cocos2dx.javascript.ad;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * ****************************************************************************
 * Description: 数据格式化工具
 * ****************************************************************************
 */

public class FormatUtils {

    /**
     * 格式化浮点数，保留两位小数
     *
     * @param value 数字字符串
     * @return String
     */
    public static String formatStr(String value) {
        // Rounds HALF_EVEN: "2.345" gives "2.34", "2.355" gives "2.36", "7" gives "7.00". Symbols
        // follow the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        // Null or non-numeric input throws.
        return df.format(new BigDecimal(value));
    }
}
