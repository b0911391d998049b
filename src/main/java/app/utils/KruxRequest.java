package app.utils;

import android.net.Uri;
import android.os.Bundle;

/**
 * A request the analytics controller sends or queues; getLabel gives its URL.
 */
public abstract class KruxRequest {

    public abstract String getLabel();

    /**
     * url with each non-null value of params added as a query parameter; a nested bundle adds its
     * own values.
     */
    public static String withParams(Bundle params, String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        addParams(builder, params);
        return builder.build().toString();
    }

    private static void addParams(Uri.Builder builder, Bundle params) {
        if (params == null) {
            return;
        }
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof Bundle) {
                addParams(builder, (Bundle) value);
            } else if (value != null) {
                builder.appendQueryParameter(key, value.toString());
            }
        }
    }
}
