/*
 * Names binding resource ids for the data binding mapper in this package; only id 0, named _all,
 * is registered.
 */
package com.pl.barcelona.storyteller;

import android.util.SparseArray;

public abstract class BrIdStrings {
    public static final SparseArray brIdNames;

    static {
        SparseArray sparseArray = new SparseArray(1);
        brIdNames = sparseArray;
        sparseArray.put(0, "_all");
    }
}
