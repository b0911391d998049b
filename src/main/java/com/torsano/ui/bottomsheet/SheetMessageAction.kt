/*
 * Each time it runs, sends its fixed message to onMessage.
 */
package com.torsano.ui.bottomsheet

internal class SheetMessageAction(
  val message: String,
  val onMessage: (String) -> Unit,
) : () -> Unit {
  override fun invoke() {
    this.onMessage.invoke(this.message)
  }
}
