/*
 * Holds one shared HashMap with initial capacity zero. It is mutable and reachable by every
 * caller.
 */
package app.keys;

import java.util.HashMap;

public abstract class EmptyMapHolder {
    public static final HashMap map = new HashMap(0);
}
