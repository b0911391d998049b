package app.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/** Timber's logger under the app's name: each call goes to the trees planted in Timber. */
public abstract class Logs {

	public static final Timber.Forest forest;
	public static volatile Timber.Tree[] trees = new Timber.Tree[0];

	static {
			Timber.Forest helper = Timber.Forest;
			new ArrayList<>();
			new ThreadLocal<>();
			forest = helper;
	}

	public static void logVerbose(Object... objArr) {
		send(Log.VERBOSE, objArr);
	}

	public static void uprootAll() {
		forest.uprootAll();
	}

	public static void logDebug(Object... objArr) {
		send(Log.DEBUG, objArr);
	}

	public static void logWarning(Object... objArr) {
		send(Log.WARN, objArr);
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
		send(Log.ERROR, objArr);
	}

	public static void logError(Object... objArr) {
		send(Log.ERROR, objArr);
	}

	/** A leading Throwable is the error, the next value the message, the rest its format arguments. */
	private static void send(int priority, Object[] objArr) {
		Throwable t = objArr.length > 0 && objArr[0] instanceof Throwable ? (Throwable) objArr[0] : null;
		int from = t == null ? 0 : 1;
		String message = objArr.length > from ? String.valueOf(objArr[from]) : null;
		Object[] args = objArr.length > from + 1 ? Arrays.copyOfRange(objArr, from + 1, objArr.length) : new Object[0];
		forest.log(priority, t, message, args);
	}
}
