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

	public static void logVerbose(Object... values) {
		send(Log.VERBOSE, values);
	}

	public static void uprootAll() {
		forest.uprootAll();
	}

	public static void logDebug(Object... values) {
		send(Log.DEBUG, values);
	}

	public static void logWarning(Object... values) {
		send(Log.WARN, values);
	}

	public static void log(Object... values) {
		logVerbose(values);
	}

	public static void d(Object... values) {
		logDebug(values);
	}

	public static void debug(Object... values) {
		logDebug(values);
	}

	public static void e(Object... values) {
		send(Log.ERROR, values);
	}

	public static void logError(Object... values) {
		send(Log.ERROR, values);
	}

	/** A leading Throwable is the error, the next value the message, the rest its format arguments. */
	private static void send(int priority, Object[] values) {
		Throwable t = values.length > 0 && values[0] instanceof Throwable ? (Throwable) values[0] : null;
		int from = t == null ? 0 : 1;
		String message = values.length > from ? String.valueOf(values[from]) : null;
		Object[] args = values.length > from + 1 ? Arrays.copyOfRange(values, from + 1, values.length) : new Object[0];
		forest.log(priority, t, message, args);
	}
}
