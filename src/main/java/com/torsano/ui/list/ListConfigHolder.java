/*
 * Holds one static ConstantValue, built once from 14 and shared by every reader.
 */
package com.torsano.ui.list;

import ui.theme.ConstantValue;

public abstract class ListConfigHolder {
    public static final ConstantValue defaultConfig = new ConstantValue(14);
}
