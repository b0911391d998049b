/*
 * Bundles an AppComponent with an item id and a label, and builds its own scope provider at
 * construction by wrapping DispatcherFactory.INSTANCE with ErrorLogger.wrap and
 * DoubleCheck.provider.
 */
package app.factories;

import app.async.ErrorLogger;
import inject.DoubleCheck;
import inject.Provider3;
import ui.theme.DispatcherFactory;

/**
 * Holds an item id and a label together with a scoped provider.
 */
public final class ApiConfigFactory {
    public final AppComponent component;

    public final String itemId;

    public final String label;

    public final Provider3 scope;

    public ApiConfigFactory(AppComponent component2, String itemId2, String label2) {
        this.component = component2;
        this.itemId = itemId2;
        this.label = label2;
        // The scope is built from DispatcherFactory.INSTANCE, not from component2.
        this.scope = DoubleCheck.provider(ErrorLogger.wrap(DispatcherFactory.INSTANCE));
    }
}
