/*
 * Tag-to-layout-id map that starts empty; while it stays empty, getLayoutId returns 0.
 */
package com.pl.barcelona.nam;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap ids = new HashMap(0);
}
