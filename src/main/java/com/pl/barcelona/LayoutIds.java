/*
 * Maps the single key "layout/fragment_reels_0" to a fixed integer when the class loads.
 */
package com.pl.barcelona;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/fragment_reels_0", 2131558658);
    }
}
