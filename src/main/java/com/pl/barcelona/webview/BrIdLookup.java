package com.pl.barcelona.webview;

import android.util.SparseArray;

/**
    Names of the bindable fields, keyed by their BR id.
 */
public abstract class BrIdLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
        // Id 0, "_all", is the only bindable name registered.
        sKeys.put(0, "_all");
    }
}
