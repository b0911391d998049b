/*
 * Holds only a static logger tagged WidevineClassicCompat; nothing else is declared.
 */
package app.support;

import storyteller.compat.Logger2;

public abstract class WidevineClassicCompat {
    public static final Logger2 logger = new Logger2("WidevineClassicCompat");
}
