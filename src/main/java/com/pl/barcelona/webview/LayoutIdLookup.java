package com.pl.barcelona.webview;

import java.util.HashMap;

/**
    Layout ids, keyed by layout tag.
 */
public abstract class LayoutIdLookup {
    /**
     * This map is empty, so getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
}
