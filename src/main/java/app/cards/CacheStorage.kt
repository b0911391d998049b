/*
 * Keeps two thread-safe sets, active and inactive, each backed by a ConcurrentHashMap so
 * concurrent adds and removes need no external locking.
 */
package app.cards

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class CacheStorage {
    val activeSet: MutableSet<Any> = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
    val inactiveSet: MutableSet<Any> = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
}
