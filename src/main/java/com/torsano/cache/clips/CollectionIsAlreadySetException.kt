/*
 * Error whose message names both the current and the rejected new collection.
 */
package com.torsano.cache.clips

internal data class CollectionIsAlreadySetException(val newCollection: String, val oldCollection: String) :
    RuntimeException("Collection is already set to $oldCollection, cannot set to $newCollection")
