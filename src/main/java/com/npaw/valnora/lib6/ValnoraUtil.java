/*
 * Offers static helpers that turn Bundles and Maps into JSON text and replace out-of-range numbers
 * with fallbacks. It also holds three shared values, each built on first use of its Lazy.
 */
package com.npaw.valnora.lib6;

import android.os.Bundle;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

import sensor.ParameterProcessor;

public abstract class ValnoraUtil {
    public static final Lazy requestThread = LazyKt.lazy(ValnoraUtil$Companion$requestThread$2.INSTANCE);

    public static final Lazy requestHandler = LazyKt.lazy(ValnoraUtil$Companion$requestHandler$2.INSTANCE);

    public static final Lazy stripProtocolPattern = LazyKt.lazy(ValnoraUtil$Companion$stripProtocolPattern$2.INSTANCE);

    /**
     * A null bundle yields null instead of a JSON string; otherwise ParameterProcessor builds the
     * object that is printed.
     */
    public static final String bundleToJsonString(Bundle bundle) {
        String json;
        if (bundle != null) {
            json = ParameterProcessor.convert(bundle).toString();
        } else {
            json = null;
        }

        return json;
    }

    /** Returns the value if it is finite and non-negative, otherwise the default. */
    public static final Double sanitizeDouble(Double value, Double defaultValue) {
        if (value != null) {
            double doubleValue = value.doubleValue();
            double abs = Math.abs(doubleValue);
            Double result = doubleValue;
            // The largest double is rejected too, and -0.0 passes because -0.0 >= 0 is true. For
            // example, 3.5 is kept, while -2.0, NaN and infinities fall back to defaultValue,
            // which is also returned for a null value.
            if (abs == Double.MAX_VALUE || Double.isInfinite(abs) || Double.isNaN(abs) || !(doubleValue >= 0)) {
                result = null;
            }

            if (result != null) {
                defaultValue = result;
            }
        }

        return defaultValue;
    }

    public static final Integer sanitizeInteger(Integer value) {
        if (value != null) {
            int intValue = value.intValue();
            Integer result = intValue;
            // Null and both integer extremes map to 0, while ordinary negatives such as -5 come
            // back unchanged.
            if (intValue == Integer.MAX_VALUE || intValue == Integer.MIN_VALUE) {
                result = null;
            }

            if (result != null) {
                return result;
            }
        }

        return 0;
    }

    public static final Long sanitizeLong(Long value) {
        if (value != null) {
            long longValue = value.longValue();
            Long result = longValue;
            if (longValue == Long.MAX_VALUE || longValue == Long.MIN_VALUE) {
                result = null;
            }

            if (result != null) {
                return result;
            }
        }

        // Null, Long.MAX_VALUE and Long.MIN_VALUE all yield -1, so a real input of -1 cannot be
        // told apart from a rejected one.
        return -1L;
    }

    public static final String mapToJsonString(Map map) {
        String json;
        if (map != null) {
            json = (new JSONObject(map)).toString();
        } else {
            json = null;
        }

        return json;
    }
}
