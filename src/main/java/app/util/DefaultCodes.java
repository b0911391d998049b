/*
 * Holds one shared ConstantValue, created from 21 when the class loads.
 */
package app.util;

import ui.theme.ConstantValue;

public abstract class DefaultCodes {

	public static final ConstantValue defaultValue = new ConstantValue(21);
}
