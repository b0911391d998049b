package com.torsano.ui.pager

import cache.BoundedCache

/**
 * Each call makes a new cache holding at most 3 entries; nothing is shared.
 */
internal object CacheFactoryLambda : () -> Any {
  override fun invoke(): Any {
      return BoundedCache(3)
  }
}
