/*
 * Exposes one shared StatsTab instance; the class adds no state.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class StatsTab extends AppUtils {
    public static final StatsTab INSTANCE = new StatsTab();
}
