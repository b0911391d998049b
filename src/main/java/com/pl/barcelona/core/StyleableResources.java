/*
 * Holds two int arrays: attrIds with two fixed resource ids and emptyIds with none.
 */
package com.pl.barcelona.core;

public abstract class StyleableResources {
    public static final int[] attrIds;
    public static final int[] emptyIds = new int[0];

    static {
        attrIds = new int[]{2130968902, 2130968910};
    }
}
