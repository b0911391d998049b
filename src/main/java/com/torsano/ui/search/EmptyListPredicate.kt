/*
 * Reports a collection as empty only once loading has finished, so an unfinished load never
 * counts.
 */
package com.torsano.ui.search

class EmptyListPredicate<T> {
  suspend operator fun invoke(loaded: Boolean, collection: List<T>): Boolean = loaded && collection.isEmpty()
}
