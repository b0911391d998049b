package com.dalnoren.mcclient.util;

import android.util.Log;

public class ClassUtils {

	/** Creates an object of the named class through its no-argument constructor; null when it is not of the type. */
	public static <T> T instantiateClass(String className, Class<T> type) {
		try {
			Object object = Class.forName(className).getConstructor().newInstance();
			return type.isInstance(object) ? type.cast(object) : null;
		} catch (Exception e) {
			Log.e("ClassUtils", "Cannot instantiate " + className, e);
			return null;
		}
	}
}
