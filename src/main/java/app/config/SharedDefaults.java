/*
 * Holds one shared ConstantValue, built from 5, exposed as defaultPolicy.
 */
package app.config;

import ui.theme.ConstantValue;

public abstract class SharedDefaults {
    public static final ConstantValue defaultPolicy = new ConstantValue(5);
}
