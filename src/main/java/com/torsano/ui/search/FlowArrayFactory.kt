/*
 * Allocates an all-null array sized to the flows array, one slot per flow.
 */
package com.torsano.ui.search

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(val flows: Array<Flow<*>>) : () -> Array<Any?> {
  override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
