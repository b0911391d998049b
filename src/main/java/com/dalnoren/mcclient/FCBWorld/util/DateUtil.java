/*
 * Static helpers that turn a Date into display strings and shift a Date by hours or minutes. The
 * short formats put the month first when FCBUtils reports the selected language as "en" and the
 * day first otherwise, while getCompleteFormat checks the device locale instead. Every formatter
 * uses the device's default Locale for month names, and each call makes a new SimpleDateFormat.
 * Most methods return an empty string or null for a null date; getCompleteFormat has no null
 * check.
 */
package com.dalnoren.mcclient.FCBWorld.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
	public static String getCompleteFormat(Date date) {
		String ofWord = "de";
		if (Locale.getDefault().getLanguage().contains("en")) {
			ofWord = "of";
		}
		// The connecting word is quoted so the formatter prints it as text. With "of" the pattern
		// reads d 'of' MMMM 'of' yyyy: day number, full month name, then four-digit year.
		SimpleDateFormat formatter = new SimpleDateFormat("d '" + ofWord + "' MMMM '" + ofWord + "' yyyy", Locale.getDefault());
		return formatter.format(date);
	}

	public static String getShortDateFormat(Date date) {
		String formattedDate;

		if (date == null) {
			formattedDate = "";
		} else {
			String currentLanguage = FCBUtils.getSelectedLanguage();
			String format;
			if ("en".equals(currentLanguage)) {
				format = "MM/dd/yyyy";
			} else {
				format = "dd/MM/yyyy";
			}
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

			formattedDate = sdf.format(date);
		}
		return formattedDate;
	}

	public static String getShortDateTimeFormat(Date date) {
		String formattedDate;

		if (date == null) {
			formattedDate = "";
		} else {
			String currentLanguage = FCBUtils.getSelectedLanguage();
			String format;
			if ("en".equals(currentLanguage)) {
				// HH is the 24-hour clock, so an afternoon time prints as 13:00 or later, with no
				// AM or PM marker.
				format = "MM/dd/yyyy HH:mm";
			} else {
				format = "dd/MM/yyyy HH:mm";
			}
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

			formattedDate = sdf.format(date);
		}
		return formattedDate;
	}

	public static String getRegisterDateFormat(Date date) {
		String formattedDate;

		if (date == null) {
			formattedDate = "";
		} else {
			// Always day first, unlike getShortDateFormat, whatever language is selected.
			String format = "dd/MM/yyyy";
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

			formattedDate = sdf.format(date);
		}
		return formattedDate;
	}
	
	public static String getShortTimeFormat(Date date) {
		String formattedDate;

		if (date == null) {
			formattedDate = "";
		} else {
			String format = "HH:mm";

			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
			formattedDate = sdf.format(date);
		}
		return formattedDate;
	}

	public static Date addHoursToday(int hours) {
		GregorianCalendar cal = new GregorianCalendar();
		// Counts from the current time; a negative hours value moves back.
		cal.add(Calendar.HOUR, hours);
		return cal.getTime();
	}

	public static Date addHoursToDate(Date date, int hours) {
		Date retDate;
		if (date == null) {
			retDate = null;
		} else {
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(date);
			cal.add(Calendar.HOUR, hours);
			retDate = cal.getTime();
		}

		return retDate;
	}

	public static Date addMinutesToDate(Date date, int minutes) {
		Date retDate;
		// A null date gives null back, so a chain of these shifts keeps a missing date missing.
		if (date == null) {
			retDate = null;
		} else {
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(date);
			cal.add(Calendar.MINUTE, minutes);
			retDate = cal.getTime();
		}

		return retDate;
	}
}
