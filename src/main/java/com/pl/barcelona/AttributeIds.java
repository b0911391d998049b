/*
 * Holds one public static array of three fixed integer values.
 */
package com.pl.barcelona;

public abstract class AttributeIds {
    public static final int[] ids = new int[]{2130969093, 2130969095, 2130969360};
}
