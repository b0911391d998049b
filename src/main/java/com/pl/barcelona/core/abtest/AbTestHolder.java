/*
 * Holds one shared instance of a class with no state, exposed through a static final field.
 */
package com.pl.barcelona.core.abtest;

public final class AbTestHolder {

    public static final AbTestHolder INSTANCE = new AbTestHolder();
}
