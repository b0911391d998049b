/*
 * Each time it runs, passes the holder's current element to callback.
 */
package com.torsano.ui.bottomsheet

import kotlin.jvm.internal.Ref

internal class ResultCallbackAction(
  val callback: (Any?) -> Unit,
  val holder: Ref.ObjectRef<Any?>,
) : () -> Unit {
  override fun invoke() {
    callback(holder.element)
  }
}
