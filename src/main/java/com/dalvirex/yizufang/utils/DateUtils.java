/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative Chinese label, falling back to the date
 * alone after 30 days.
 */
package com.dalvirex.yizufang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成 刚刚 / x分钟前 / x小时前 / x天前 / 日期
     */
    public static String getTimeFormatText(String createDate) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(createDate);
        } catch (ParseException e) {
            // Text that cannot be parsed is returned unchanged.
            return createDate;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A timestamp in the future gives a negative diff, which also yields "刚刚".
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Values truncate: 90 minutes ago gives 90 / 60 = 1, so the label is "1小时前".
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
