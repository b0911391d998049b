/*
 * Empty map from layout tag to layout id, so getLayoutId in this package finds nothing.
 */
package com.pl.barcelona.storyteller;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap layoutIdMap;

    static {
        HashMap hashMap = new HashMap(0);
        layoutIdMap = hashMap;
    }
}
