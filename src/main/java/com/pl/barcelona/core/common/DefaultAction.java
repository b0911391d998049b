/*
 * Two shared Action2 constants; the class defines no equals, so they are told apart by identity.
 */
package com.pl.barcelona.core.common;

public final class DefaultAction extends Action2 {

    public static final DefaultAction PRIMARY = new DefaultAction();
    public static final DefaultAction SECONDARY = new DefaultAction();
}
