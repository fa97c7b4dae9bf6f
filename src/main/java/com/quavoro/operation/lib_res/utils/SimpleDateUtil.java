/*
 * Formats a date with the given pattern under the China locale, using a new formatter on each
 * call.
 */
package com.quavoro.operation.lib_res.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleDateUtil {
    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
