package com.dalnoren.mcclient.protocol;

public class Utils {

	/** True when the string is null, empty or only blanks. */
	public static boolean isStringVoid(String s) {
		return s == null || s.trim().length() == 0;
	}
}
