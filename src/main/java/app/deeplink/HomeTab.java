/*
 * Exposes one shared HomeTab instance; the class adds no state.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class HomeTab extends AppUtils {
    public static final HomeTab INSTANCE = new HomeTab();
}
