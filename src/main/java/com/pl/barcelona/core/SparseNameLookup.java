/*
 * Holds a shared id-to-name table whose only initial entry maps 0 to "_all".
 */
package com.pl.barcelona.core;

import android.util.SparseArray;

public abstract class SparseNameLookup {
    public static final SparseArray namesById = new SparseArray(1);

    static {
        namesById.put(0, "_all");
    }
}
