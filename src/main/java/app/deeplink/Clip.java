/*
 * Holds a clip's timestamp, title and URL in immutable public fields that the constructor sets
 * once.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Clip extends MiscHelpers {
    public final long timestamp;
    public final String title;
    public final String url;

    public Clip(long timestamp, String title, String url) {
        this.timestamp = timestamp;
        this.title = title;
        this.url = url;
    }
}
