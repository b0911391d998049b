/*
 * Holds a shared, initially empty table from layout tag names to layout ids, read by this
 * package's getLayoutId.
 */
package com.pl.barcelona.core;

import java.util.HashMap;

public abstract class LayoutIdLookup {
    public static final HashMap idsByName = new HashMap(0);
}
