package app.log;

import facebook.FacebookSdkHelper;

import java.util.ArrayList;

public abstract class Logs {

	public static final FacebookSdkHelper forest;
	public static volatile FacebookSdkHelper[] trees = new FacebookSdkHelper[0];

	static {
			FacebookSdkHelper helper = new FacebookSdkHelper(4);
			new ArrayList<>();
			new ThreadLocal<>();
			forest = helper;
	}

	public static void logVerbose(Object... objArr) {
		FacebookSdkHelper.logDebug(objArr);
	}

	public static void uprootAll() {
		FacebookSdkHelper.flushAll();
	}

	public static void logDebug(Object... objArr) {
		FacebookSdkHelper.logInfo(objArr);
	}

	public static void logWarning(Object... objArr) {
		FacebookSdkHelper.logError(objArr);
	}

	public static void log(Object... objArr) {
		logVerbose(objArr);
	}

	public static void d(Object... objArr) {
		logDebug(objArr);
	}

	public static void debug(Object... objArr) {
		logDebug(objArr);
	}

	public static void e(Object... objArr) {
		logWarning(objArr);
	}

	public static void logError(Object... objArr) {
		logWarning(objArr);
	}
}
