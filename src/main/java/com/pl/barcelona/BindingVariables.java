/*
 * Maps keys 0, 1 and 2 to "_all", "viewmodel" and "vm" once, at class initialization.
 */
package com.pl.barcelona;

import android.util.SparseArray;

public abstract class BindingVariables {
    public static final SparseArray<String> variableNames = new SparseArray<>(3);

    static {
        variableNames.put(0, "_all");
        variableNames.put(1, "viewmodel");
        variableNames.put(2, "vm");
    }
}
