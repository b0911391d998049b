/*
 * Builds the URL of one event: the publisher, user and SDK version become query parameters of the
 * event URL.
 */
package app.utils;

import android.os.Bundle;

/**
 * An event with its attributes, sent to the event URL.
 */
public final class BracketData extends KruxRequest {
    public String publisherUuid;
    public String advertisingId;
    public Bundle params;
    public String event;
    public String sdkVersion;

    @Override
    public String getLabel() {
        Bundle query = new Bundle();
        query.putString("_kpid", publisherUuid);
        query.putString("_kuid", advertisingId);
        query.putString("krux_sdk_version", sdkVersion);
        // withParams flattens the attribute bundle, so its keys join the query at top level, and a
        // null bundle adds nothing.
        query.putBundle("event_attributes", params);
        return withParams(query, event);
    }
}
