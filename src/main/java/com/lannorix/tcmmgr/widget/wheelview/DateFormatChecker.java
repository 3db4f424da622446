package com.lannorix.tcmmgr.widget.wheelview;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 检查日期字符串是否完全符合给定格式并且是一个真实存在的日期。
 */
public class DateFormatChecker {

    /**
     * 例如 isValidDate("2020-02-30", "yyyy-MM-dd") 为 false，isValidDate("2020-02-29", "yyyy-MM-dd") 为 true。
     * null 或空串为 false。
     */
    public static boolean isValidDate(String date, String format) {
        if (date == null || date.length() == 0 || date.length() != format.length()) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        dateFormat.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        return dateFormat.parse(date, position) != null && position.getIndex() == date.length();
    }
}
