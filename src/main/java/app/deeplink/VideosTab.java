/*
 * Exposes one shared VideosTab instance; the class adds no state.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class VideosTab extends AppUtils {
    public static final VideosTab INSTANCE = new VideosTab();
}
