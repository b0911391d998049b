package com.dalnoren.mcclient.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

	private static final Pattern MENTION_OR_HASHTAG = Pattern.compile("[@#][\\w]+");

	/** The date formats that the feeds give: Twitter's, and Date.toString's. */
	private static final String[] DATE_FORMATS = { "EEE MMM dd HH:mm:ss Z yyyy", "EEE MMM dd HH:mm:ss zzz yyyy" };

	public static boolean isValidEmailAddress(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	/** A postal code of the country the device is set to: five digits for Spain, else 3 to 10 letters, digits or blanks. */
	public static boolean isPostalCodeValid(String postalCode, Context context) {
		if (postalCode == null) {
			return false;
		}
		String code = postalCode.trim();
		String country = context.getResources().getConfiguration().locale.getCountry();
		if ("ES".equalsIgnoreCase(country)) {
			return code.matches("\\d{5}");
		}
		return code.matches("[A-Za-z0-9 -]{3,10}");
	}

	/** Formats a feed date as a tweet shows it; gives the string back when it cannot be read. */
	public static String formatDateAsTwitter(String dateStr) {
		if (dateStr == null) {
			return "";
		}
		for (String format : DATE_FORMATS) {
			try {
				return getStringFormatDateAsTwitter(new SimpleDateFormat(format, Locale.ENGLISH).parse(dateStr));
			} catch (ParseException e) {
				// next format
			}
		}
		return dateStr;
	}

	/** "now", "5m", "3h", else the day and month. */
	public static String getStringFormatDateAsTwitter(Date date) {
		if (date == null) {
			return "";
		}
		long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
		if (seconds < 60) {
			return "now";
		} else if (seconds < 3600) {
			return (seconds / 60) + "m";
		} else if (seconds < 86400) {
			return (seconds / 3600) + "h";
		}
		return new SimpleDateFormat("d MMM", Locale.getDefault()).format(date);
	}

	/** Shows the text with its @mentions and #hashtags coloured. */
	public static void setMentionsAndHashtagHighlights(TextView view, String text) {
		if (text == null) {
			view.setText("");
			return;
		}
		SpannableString spannable = new SpannableString(text);
		Matcher matcher = MENTION_OR_HASHTAG.matcher(text);
		while (matcher.find()) {
			spannable.setSpan(new ForegroundColorSpan(Color.rgb(0x1d, 0xa1, 0xf2)), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		view.setText(spannable);
	}
}
