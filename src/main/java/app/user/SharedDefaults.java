/*
 * Holds one VariantHandler, built with argument 7, created once at class load and shared.
 */
package app.user;

import shared.VariantHandler;

public abstract class SharedDefaults {
    public static final VariantHandler defaultAdapter = new VariantHandler(7);
}
