/*
 * Holds one shared raw HashMap created with initial capacity zero.
 */
package app.registry;

import java.util.HashMap;

public abstract class CacheRegistry {

	public static final HashMap registry = new HashMap<>(0);
}
