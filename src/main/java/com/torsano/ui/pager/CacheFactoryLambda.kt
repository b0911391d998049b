/*
 * Builds a new LRU cache limited to three entries on each call.
 */
package com.torsano.ui.pager

import androidx.collection.LruCache

internal object CacheFactoryLambda : () -> Any {
  override fun invoke(): Any {
      return LruCache<Any, Any>(3)
  }
}
