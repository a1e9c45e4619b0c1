/*
 * Shows an AlertDialog that stacks a DatePicker over a 24-hour TimePicker and, on OK, reports the
 * chosen minute as epoch milliseconds. Every value is clamped to a [min, max] window. The window
 * comes from the constructor's bounds and, for linked start and end pickers, is narrowed by the
 * other end's time. parse turns strings into milliseconds and uses -1 as the common "absent or
 * invalid" value throughout.
 */
package com.raltatec.crydcb.ui.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择对话框（精确到分钟）：可选范围为构造时给的起止时间（yyyy-MM-dd HH:mm），
 * 点“确定”后把所选时间的毫秒值回调给 Callback。
 */
@SuppressWarnings("deprecation")
public class CustomDatePicker {

    /**
     * 选好时间后的回调
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final Callback callback;
    private final long startTime;
    private final long endTime;

    public CustomDatePicker(Context context, Callback callback, String startDate, String endDate) {
        this.context = context;
        this.callback = callback;
        // An empty or unparseable bound becomes an open end: 0 for the start, Long.MAX_VALUE for
        // the end. showRange recognises both and then sets no picker limit.
        long start = parse(startDate);
        long end = parse(endDate);
        this.startTime = start < 0 ? 0 : start;
        this.endTime = end < 0 ? Long.MAX_VALUE : end;
    }

    /**
     * 打开选择框，初始显示 dateStr（解析失败或超出范围时取最近的边界）
     */
    public void show(String dateStr) {
        showRange(dateStr, startTime, endTime);
    }

    /**
     * 成对的开始、结束时间选择（type 为 "live"）：isEnd 为 "true" 时这是结束时间，不能早于 otherTime（开始时间）；
     * 为 "false" 时这是开始时间，不能晚于 otherTime（结束时间）。otherTime 为空时不加限制。
     */
    public void show(String dateStr, String type, String otherTime, String isEnd) {
        long min = startTime;
        long max = endTime;
        long other = parse(otherTime);
        // A missing or unparseable otherTime (-1) leaves the window unchanged; any type other than
        // "live" is also ignored.
        if ("live".equals(type) && other >= 0) {
            if ("true".equals(isEnd)) {
                // An end picker cannot go earlier than the start: with startTime before 14:00 and
                // other at 14:00, min becomes 14:00.
                min = Math.max(min, other);
            } else {
                max = Math.min(max, other);
            }
        }
        // This happens when otherTime lies outside [startTime, endTime]; narrowing would leave an
        // empty window.
        if (min > max) {
            // 另一端的时间已不在可选范围内，只按自身范围选
            min = startTime;
            max = endTime;
        }
        showRange(dateStr, min, max);
    }

    private void showRange(String dateStr, final long min, final long max) {
        // An unusable dateStr falls back to the current time, and either value is then pulled into
        // [min, max] before the pickers are filled.
        long initial = clamp(parse(dateStr) < 0 ? System.currentTimeMillis() : parse(dateStr), min, max);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(initial);

        final DatePicker datePicker = new DatePicker(context);
        if (min > 0) {
            // The calendar's lower limit is the start of min's day so that day can still be
            // chosen; the exact minute limit is applied by clamp when OK is pressed.
            datePicker.setMinDate(dayStart(min));
        }
        if (max != Long.MAX_VALUE) {
            datePicker.setMaxDate(max);
        }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);

        // Cancel has no listener, so closing the dialog that way never reaches the callback.
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // clear() zeroes every field, milliseconds included, so together with
                        // seconds 0 the result is a whole minute.
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        if (callback != null) {
                            // Choices outside the window snap to its nearest edge: if min is 10:00
                            // on some day and the user picks 09:30 that day, the callback receives
                            // min itself.
                            callback.onTimeSelected(clamp(picked.getTimeInMillis(), min, max));
                        }
                    }
                })
                .show();
    }

    private static long clamp(long time, long min, long max) {
        return Math.max(min, Math.min(max, time));
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * yyyy-MM-dd HH:mm（也接受只有日期的 yyyy-MM-dd）转毫秒，空或无法解析为 -1
     */
    private static long parse(String time) {
        if (time == null || time.trim().isEmpty()) {
            return -1;
        }
        String t = time.trim();
        try {
            // Length chooses the pattern: exactly 10 characters or fewer use yyyy-MM-dd and give
            // local midnight; longer text must begin with yyyy-MM-dd HH:mm, otherwise
            // ParseException returns -1.
            return new SimpleDateFormat(t.length() > 10 ? FORMAT : "yyyy-MM-dd", Locale.CHINA).parse(t).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
