/*
 * Lookup table from data-binding variable id to name, holding only id 0 as "_all".
 */
package com.pl.barcelona.nam;

import android.util.SparseArray;

public abstract class BrIdNames {
    public static final SparseArray names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }
}
