package com.talrarel.helper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts shown on screens. Times are epoch milliseconds.
 */
public class STimeUtils {
    private static final String[] WEEK_ZHOU = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Formats the time with the given SimpleDateFormat pattern, e.g. ("MM-dd HH:mm", t). */
    public static String getDayWithFormat(String format, long time) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    public static String getDayWithFormat(String format, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Accepts a Date, a number of milliseconds, or a text holding either digits (milliseconds) or
     * a "yyyy-MM-dd[ HH:mm[:ss]]" date. null or an unreadable text gives "" (the text itself when
     * it is not a date).
     */
    public static String getDayWithFormat(String format, Object time) {
        Date date = toDate(time);
        if (date == null) {
            return time instanceof String ? (String) time : "";
        }
        return getDayWithFormat(format, date);
    }

    static Date toDate(Object time) {
        if (time == null) {
            return null;
        }
        if (time instanceof Date) {
            return (Date) time;
        }
        if (time instanceof Number) {
            return new Date(((Number) time).longValue());
        }
        if (time instanceof Calendar) {
            return ((Calendar) time).getTime();
        }
        String text = time.toString().trim();
        if (text.length() == 0) {
            return null;
        }
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                return f.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * A play length: "mm:ss", or "H:mm:ss" from one hour on. 90000 gives "01:30".
     */
    public static String getOverTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /** Day of the week as "周一".."周日". */
    public static String getWeekDayZhou(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return WEEK_ZHOU[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getWeekDayZhou(Date date) {
        return date == null ? "" : getWeekDayZhou(date.getTime());
    }

    /**
     * A remaining time as "HH:mm:ss"; more than a day puts the days in front: "1天02:03:04".
     */
    public static String getOverTimeString(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long totalSeconds = millis / 1000;
        long days = totalSeconds / 86400;
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "天" + hms : hms;
    }

    /**
     * A remaining time with units, only the parts asked for: (90061000, true, true, true, true)
     * gives "1天1时1分1秒". When days are left out their hours are added to the hours (and so on
     * down), so nothing of the time is lost.
     */
    public static String getOverTimeString(long millis, boolean showDay, boolean showHour,
                                           boolean showMinute, boolean showSecond) {
        if (millis < 0) {
            millis = 0;
        }
        long rest = millis / 1000;
        StringBuilder sb = new StringBuilder();
        if (showDay) {
            sb.append(rest / 86400).append("天");
            rest = rest % 86400;
        }
        if (showHour) {
            sb.append(rest / 3600).append("时");
            rest = rest % 3600;
        }
        if (showMinute) {
            sb.append(rest / 60).append("分");
            rest = rest % 60;
        }
        if (showSecond) {
            sb.append(rest).append("秒");
        }
        return sb.toString();
    }

    /**
     * How long ago a time was, the way lists show it: "刚刚" (under a minute), "5分钟前",
     * "3小时前" (same day), "昨天 HH:mm", "MM-dd HH:mm" (this year), else "yyyy-MM-dd".
     * A time in the future shows as "MM-dd HH:mm" / "yyyy-MM-dd".
     */
    public static String parseTimeToHxqString(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        Calendar cNow = Calendar.getInstance();
        cNow.setTimeInMillis(now);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        boolean sameYear = cNow.get(Calendar.YEAR) == c.get(Calendar.YEAR);
        if (diff >= 0) {
            if (diff < 60 * 1000L) {
                return "刚刚";
            }
            if (diff < 60 * 60 * 1000L) {
                return (diff / (60 * 1000L)) + "分钟前";
            }
            boolean sameDay = sameYear && cNow.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
            if (sameDay) {
                return (diff / (60 * 60 * 1000L)) + "小时前";
            }
            Calendar yesterday = Calendar.getInstance();
            yesterday.setTimeInMillis(now);
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (yesterday.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                    && yesterday.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
                return "昨天 " + getDayWithFormat("HH:mm", time);
            }
        }
        return sameYear ? getDayWithFormat("MM-dd HH:mm", time) : getDayWithFormat("yyyy-MM-dd", time);
    }

    /**
     * A date and time of an event: "MM-dd HH:mm" in the current year, else "yyyy-MM-dd HH:mm".
     */
    public static String parseSceneTime(long time) {
        Calendar cNow = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        if (cNow.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            return getDayWithFormat("MM-dd HH:mm", time);
        }
        return getDayWithFormat("yyyy-MM-dd HH:mm", time);
    }
}
