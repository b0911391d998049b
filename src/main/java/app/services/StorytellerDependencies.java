/*
 * Holds five shared ConstantValue constants, built from the consecutive integers 15 through 19.
 * The class declares no instance members.
 */
package app.services;

import ui.theme.ConstantValue;

public abstract class StorytellerDependencies {
    public static final ConstantValue first = new ConstantValue(15);
    public static final ConstantValue second = new ConstantValue(16);
    public static final ConstantValue third = new ConstantValue(17);
    public static final ConstantValue fourth = new ConstantValue(18);
    public static final ConstantValue fifth = new ConstantValue(19);
}
