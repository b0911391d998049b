/*
 * Wraps a single CacheStorage and exposes it through the internal storage property.
 */
package app.cards

internal class CacheStorageHolder(internal val storage: CacheStorage)
