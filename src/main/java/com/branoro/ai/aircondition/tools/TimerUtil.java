/*
 * Static helpers for timer screens: labels for weekday indexes, 12/24-hour conversions, and
 * shifting "H:mm" times and weekdays between local time and UTC using the default time zone's
 * offsets. Weekday indexes run 1 (Mon) to 7 (Sun), with 0 for every day and 8 for workdays. The
 * UTC helpers first pad a time to HH:mm through formatTime, apply it to today's date, and add or
 * subtract the zone and DST offsets.
 */
package com.branoro.ai.aircondition.tools;

import android.content.Context;

import com.branoro.ac.oversea.beans.Appoint;
import com.branoro.aircondition.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimerUtil {

	public final static String AM = "AM";
	public final static String PM = "PM";
	public final static String ON = "On";
	public final static String OFF = "Off";
	public final static String H24 = "24H";
	public final static String H12 = "12H";
	public final static int INDEX_EVERYDAY = 0;
	public final static int INDEX_MON = 1;
	public final static int INDEX_TUS = 2;
	public final static int INDEX_WED = 3;
	public final static int INDEX_THU = 4;
	public final static int INDEX_FRI = 5;
	public final static int INDEX_SAT = 6;
	public final static int INDEX_SUN = 7;
	public final static int INDEX_WORKDAY = 8;

	public final static String lable_hour = "hour";
	public final static String lable_min = "mins";
	public final static String lable_ampm = "ampm";
	public final static String lable_onoff = "onoff";

	/***
	 * get index of hour
	 */
	public final static int getHourIndex(int curHour, boolean is24) {
		// In 12-hour mode the call passes true to get12Hour, which folds 15 to 3; in 24-hour mode
		// the hour is returned as given.
		return is24 ? curHour : get12Hour(curHour, !is24);
	}

	/**
	 * An unrecognised index falls back to the every-day label, the same as 0.
	 */
	public final static String getDayOfWeek(Context context, int index) {
		switch (index) {
		case INDEX_MON:
			return context.getResources().getString(R.string.Mon);
		case INDEX_TUS:
			return context.getResources().getString(R.string.Tues);
		case INDEX_WED:
			return context.getResources().getString(R.string.Wed);
		case INDEX_THU:
			return context.getResources().getString(R.string.Thur);
		case INDEX_FRI:
			return context.getResources().getString(R.string.Fri);
		case INDEX_SAT:
			return context.getResources().getString(R.string.Sat);
		case INDEX_SUN:
			return context.getResources().getString(R.string.Sun);
		case INDEX_EVERYDAY:
			return context.getResources().getString(R.string.Everyday);
		case INDEX_WORKDAY:
			return context.getResources().getString(R.string.weekdays);
		default:
			return context.getResources().getString(R.string.Everyday);
		}
	}

	/**
	 * Labels are joined with no separator, so [1, 3] yields the Mon label followed by the Wed
	 * label. A null array gives "".
	 */
	public final static String getWeekStr(Context context, int weekArr[]) {
		StringBuilder sb = new StringBuilder();
		sb.append("");
		if (weekArr != null) {
			for (int i : weekArr) {
				String dayOfWeek = getDayOfWeek(context, i);
				sb.append(dayOfWeek);
			}
		}
		return sb.toString();
	}

	public final static String getWeekStr(Context context, List<Integer> list) {
		StringBuilder sb = new StringBuilder();
		sb.append("");
		if (list != null) {
			// Seven or more entries read as every day, and duplicates count towards that size.
			// Exactly five entries without 6 or 7, such as [1,2,3,4,5], read as weekdays. Anything
			// else lists each day's label.
			if (list.size() >= 7) {
				String dayOfWeek = getDayOfWeek(context, INDEX_EVERYDAY);
				sb.append(dayOfWeek);
			} else if (list.size() == 5 && !list.contains(INDEX_SAT)
					&& !list.contains(INDEX_SUN)) {
				String dayOfWeek = getDayOfWeek(context, INDEX_WORKDAY);
				sb.append(dayOfWeek);
			} else {
				for (Integer i : list) {
					String dayOfWeek = getDayOfWeek(context, i);
					sb.append(dayOfWeek);
				}
			}
		}
		return sb.toString();
	}

	final public static Appoint updateToUTC(Appoint appoint) {
		return appoint;
	}

	/**
	 * Subtracts the zone and DST offsets in force at that time today. At UTC+8, "9:05" becomes
	 * "09:05", then "01:05". If the hour or minute fails to parse, the calendar keeps the current
	 * moment, so the result is the current time shifted to UTC.
	 */
	public static String toUTCTime(String time) {
		time = formatTime(time);
		Date date = new Date(System.currentTimeMillis());
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String[] s = time.split(":");
		try {
			date.setHours(Integer.valueOf(s[0]));
			date.setMinutes(Integer.valueOf(s[1]));
			cal.setTime(date);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		int dstOffset = cal.get(Calendar.DST_OFFSET);
		int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		int total = -(dstOffset + zoneOffset);
		// add(Calendar.HOUR, xxx) 这个方法中，xxx根据前面是否有负号来设置相加还是相减
		cal.add(Calendar.MILLISECOND, total);
		date = cal.getTime();
		return sdf.format(date);
	}

	/**
	 * Pads each side of the colon to two digits, so "7:5" becomes "07:05". Input without a colon,
	 * or null, throws, and the current hour:minute is used instead. Non-digit parts are not
	 * checked here.
	 */
	private static String formatTime(String time) {
		try {
			StringBuilder sb = new StringBuilder();
			String[] s = time.split(":");
			if (s[0].length() == 1) {
				sb.append("0");
			}
			sb.append(s[0] + ":");
			if (s[1].length() == 1) {
				sb.append("0");
			}
			sb.append(s[1]);
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			Date date = new Date(System.currentTimeMillis());
			String time1 = date.getHours() + ":" + date.getMinutes();
			time = formatTime(time1);
		}
		return time;
	}

	public static String getCurrentTimeStr() {
		Date date = new Date(System.currentTimeMillis());
		String currentTime = date.getHours() + ":" + date.getMinutes();
		currentTime = formatTime(currentTime);
		return currentTime;
	}

	/**
	 * The inverse of toUTCTime: the offsets are added, so at UTC+8 "01:05" becomes "09:05". The
	 * offsets are read at that time today in the local zone.
	 */
	public static String toLOCALTime(String utcTime) {
		utcTime = formatTime(utcTime);
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date utcDate = new Date(System.currentTimeMillis());
		String[] s = utcTime.split(":");
		try {
			utcDate.setHours(Integer.valueOf(s[0]));
			utcDate.setMinutes(Integer.valueOf(s[1]));
			cal.setTime(utcDate);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		int dstOffset = cal.get(Calendar.DST_OFFSET);
		int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		int total = dstOffset + zoneOffset;
		// add(Calendar.HOUR, xxx) 这个方法中，xxx根据前面是否有负号来设置相加还是相减
		cal.add(Calendar.MILLISECOND, total);
		utcDate = cal.getTime();
		return sdf.format(utcDate);
	}

	/**
	 * DAY_OF_WEEK runs Sunday=1..Saturday=7, and subtracting 1 gives Mon=1..Sat=6 with Sunday as
	 * 0, which is mapped to 7. A time already passed today moves to tomorrow before the UTC day
	 * shift, so at 10:00 on a Sunday, "08:00" starts from Monday (1).
	 */
	public static int getUTCWeek(String time) {
		Date date = new Date(System.currentTimeMillis());
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		boolean before = isBeforeCurrTime(time);
		// 根据传过来的时间判断星期几,如果时间在当前时间之前,星期几加1
		if (before) {
			cal.add(Calendar.DAY_OF_WEEK, 1);
		}
		int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
		week = week < 1 ? 7 : week;
		return toUTCWeek(time, week);
	}

	/**
	 * Seconds and milliseconds keep the values of this call's clock, so a time in the current
	 * minute does not count as passed. An unparsable time leaves the date at now and returns
	 * false.
	 */
	public static boolean isBeforeCurrTime(String time) {
		Date date = new Date(System.currentTimeMillis());
		Date time_date = new Date(System.currentTimeMillis());
		try {
			String[] split = time.split(":");
			time_date.setHours(Integer.valueOf(split[0]));
			time_date.setMinutes(Integer.valueOf(split[1]));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time_date.before(date);
	}

	/**
	 * Only the hour counts; minutes are ignored. At UTC+8, hour 5 gives 5h−8h = −3h, so the day
	 * moves back one. At UTC−5, hour 20 gives 25h, so it moves forward. The offsets are those in
	 * force now, and the result wraps 0→7 and 8→1.
	 */
	public static int toUTCWeek(String time_local, int week) {
		Calendar cal = Calendar.getInstance();
		String[] s = time_local.split(":");
		int dstOffset = cal.get(Calendar.DST_OFFSET);
		int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		int hour = Integer.valueOf(s[0]);
		int currTime = hour * 60 * 60 * 1000;
		int total = currTime - dstOffset - zoneOffset;
		if (total < 0) {
			week--;
		} else if (total >= (1000 * 60 * 60 * 24)) {
			week++;
		}
		if (week > 7) {
			week = 1;
		} else if (week < 1) {
			week = 7;
		}
		return week;
	}

	/**
	 * Takes the local time, as toUTCWeek does, and uses the same hour-minus-offset sum and bounds
	 * but shifts the day the opposite way. The result wraps into 1..7.
	 */
	public static int toLocalWeek(String time_UTC, int week) {
		// At UTC+8, "05:00" with week 1 gives −3h, which moves the day forward to 2.
		Calendar cal = Calendar.getInstance();
		String[] s = time_UTC.split(":");
		int dstOffset = cal.get(Calendar.DST_OFFSET);
		int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
		int hour = Integer.valueOf(s[0]);
		int currTime = hour * 60 * 60 * 1000;
		int total = currTime - dstOffset - zoneOffset;
		if (total < 0) {
			week++;
		} else if (total >= (1000 * 60 * 60 * 24)) {
			week--;
		}
		if (week > 7) {
			week = 1;
		} else if (week < 1) {
			week = 7;
		}
		return week;
	}

	/**
	 * In 12-hour mode "13:30" becomes "1:30 PM", "09:00" becomes "9:00 AM", and both "12:00" and
	 * "00:00" start with hour 0, marked PM and AM respectively. A non-numeric hour throws
	 * NumberFormatException. In 24-hour mode, or without a colon, the input is returned unchanged.
	 */
	public static String getTimeStr(boolean is24, String time) {
		if (!is24 && StringUtils.isNotEmpty(time) && time.contains(":")) {
			String[] split = time.split(":");
			String timeh = split[0];
			int int_timeh = Integer.valueOf(timeh);
			String ampm = int_timeh > 11 ? PM : AM;
			timeh = String.valueOf(int_timeh >11 ? int_timeh-12 : int_timeh);
			time = timeh + ":" + split[1] + " " + ampm;
		}
		return time;
	}

	public static String getCurrentDate(){
		// The text is joined as year年month月day日; the month adds 1 because Calendar months start at
		// 0.
		return getCurrentDateMonth() + getCurrentDay() + "日";
	}

	/**
	 * 获取当前月份
	 * @return
	 */
	public static String getCurrentDateMonth(){
		Calendar cal = Calendar.getInstance();
		return  cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月";
	}
	/**
	 * 获取当天的号数
	 * @return
	 */
	public static int getCurrentDay(){
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 当日
	 * @return
	 */
	public static int getCurrentTimer(){
		// Returns the same day-of-month value as getCurrentDay.
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	public final static int get12Hour(int hour, boolean is24) {
		// With the flag true, hours from 12 upward drop by 12 (12 gives 0, 23 gives 11); with
		// false, the hour is returned unchanged.
		return is24 ? (hour < 12 ? hour : hour - 12) : hour;
	}

	public final static int get12HourAMPMIndex(int hour) {
		return hour < 12 ? 0 : 1;
	}

	/**
	 * An AM index of 0 keeps the hour, so 12 AM stays 12. PM adds 12 unless the hour is already
	 * above 11, so 3 PM becomes 15 and 12 PM stays 12.
	 */
	public final static int get24Hour(int hour, boolean is24, int ampmIndex) {
		return is24 ? hour : (ampmIndex == 0 ? hour : (hour > 11 ? hour
				: hour + 12));
	}
}
