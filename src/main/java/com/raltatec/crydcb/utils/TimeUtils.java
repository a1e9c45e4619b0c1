/*
 * Formats and compares times for display, and builds date pickers that write the chosen minute
 * into a TextView. Each formatter is made per call in the China locale. The yyyy-MM-dd HH:mm
 * pattern joins the parts: the pickers write it, and dateOfComparison and getNewChatTime parse it.
 * Each init method returns the picker passed in when it is not null, so a caller keeps one picker
 * per field by storing the result.
 */
package com.raltatec.crydcb.utils;

import android.content.Context;
import android.widget.TextView;

import com.raltatec.crydcb.ui.widget.datepicker.CustomDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：格式化、比较，以及把选择的时间（yyyy-MM-dd HH:mm）写进 TextView 的时间选择器。
 */
public class TimeUtils {

    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    /**
     * 选择器可选的最早时间
     */
    private static final String EARLIEST = "2010-01-01 00:00";
    /**
     * 选择器可选到今后多少年
     */
    private static final int YEARS_AHEAD = 10;

    private static String format(String pattern, Date date) {
        // A new SimpleDateFormat is made on every call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 当前时间，yyyyMMddHHmmss（用作直播流名称的一部分）
     */
    public static String getTime() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /**
     * 时长（秒）转 mm:ss，满一小时为 HH:mm:ss
     */
    public static String getTime(long seconds) {
        // For example, 3725 seconds gives h 1, m 2, s 5 and so "01:02:05", while 125 seconds gives
        // "02:05".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * 时长（毫秒）转 mm:ss，满一小时为 HH:mm:ss
     */
    public static String formatDuration(long millis) {
        // Integer division drops the remainder, so 1999 ms shows as one second.
        return getTime(millis / 1000);
    }

    /**
     * 今天的日期，如 2020年01月02日
     */
    public static String getTimeNow() {
        return format("yyyy年MM月dd日", new Date());
    }

    /**
     * 今天星期几，如 星期四
     */
    public static String getWeek() {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the array
        // from 0.
        return weeks[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm
     */
    public static String getTimeNowYMDHM() {
        return format(YMDHM, new Date());
    }

    /**
     * 服务器时间（如 2020-01-02T10:30:00.123）转 2020-01-02 10:30:00；null 为 ""
     */
    public static String TimeStringT(String time) {
        if (time == null) {
            return "";
        }
        // Every T is replaced, then the text is cut at the first dot. With no dot, or a dot at
        // index 0, the whole text is kept.
        String t = time.replace("T", " ");
        int dot = t.indexOf('.');
        return dot > 0 ? t.substring(0, dot) : t;
    }

    /**
     * 比较两个 yyyy-MM-dd HH:mm 时间（到分钟）：第一个晚于第二个为 1，相等为 2，早于为 3，无法解析为 0
     */
    public static int dateOfComparison(String first, String second) {
        SimpleDateFormat sdf = new SimpleDateFormat(YMDHM, Locale.CHINA);
        try {
            // Dividing epoch millis by 60000 compares whole minutes. A null string raises
            // NullPointerException, which is caught below as 0. Parsing stops at the end of the
            // pattern, so trailing seconds in the text are ignored.
            long a = sdf.parse(first).getTime() / 60000;
            long b = sdf.parse(second).getTime() / 60000;
            return a > b ? 1 : (a == b ? 2 : 3);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 消息列表的时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm；解析失败时抛出 ParseException
     */
    public static String getNewChatTime(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("null", 0);
        }
        Date date = new SimpleDateFormat(YMDHM, Locale.CHINA).parse(time);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // A different year always takes the full form, so 31 December seen on 1 January prints
        // with its year rather than as yesterday.
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return format(YMDHM, date);
        }
        // This is a day-of-year difference within one year: a time on 4 March seen on 5 March
        // gives 1. A later date this year gives a negative number and falls through to the MM-dd
        // form.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format("HH:mm", date);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        }
        return format("MM-dd HH:mm", date);
    }

    /**
     * 发布、下线时间选择器（2010 年起，到今后 10 年）
     */
    public static CustomDatePicker initTimerPicker(Context context, CustomDatePicker picker, TextView textView) {
        // The first non-null picker stays bound to the TextView it was created with. A different
        // TextView passed later is ignored.
        return picker != null ? picker : create(context, textView, EARLIEST, yearsAhead());
    }

    /**
     * 开始、结束时间选择器（2010 年起，到今后 10 年）
     */
    public static CustomDatePicker initDateTimePicker(Context context, CustomDatePicker picker, TextView textView) {
        return picker != null ? picker : create(context, textView, EARLIEST, yearsAhead());
    }

    /**
     * 最早只能选现在的时间选择器（到今后 10 年）
     */
    public static CustomDatePicker initDateTimePickerNowMin(Context context, CustomDatePicker picker, TextView textView) {
        // The start is the current minute at creation, so a reused picker keeps that earlier
        // minute as its minimum.
        return picker != null ? picker : create(context, textView, getTimeNowYMDHM(), yearsAhead());
    }

    /**
     * 查询用的起止时间选择器（2010 年起，到现在）
     */
    public static CustomDatePicker initCutoffDatePicker(Context context, CustomDatePicker picker, TextView textView) {
        // The end is likewise fixed at the moment the picker is created.
        return picker != null ? picker : create(context, textView, EARLIEST, getTimeNowYMDHM());
    }

    private static String yearsAhead() {
        Calendar c = Calendar.getInstance();
        // The current time plus YEARS_AHEAD years becomes the picker's end bound.
        c.add(Calendar.YEAR, YEARS_AHEAD);
        return format(YMDHM, c.getTime());
    }

    private static CustomDatePicker create(Context context, final TextView textView, String start, String end) {
        return new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The picker reports epoch millis, which are written back in the same pattern the
                // pickers take as bounds.
                textView.setText(format(YMDHM, new Date(timestamp)));
            }
        }, start, end);
    }
}
