package com.torsano.ui.util

import androidx.compose.ui.input.pointer.PointerInputScope

class PointerInputCollector : suspend (PointerInputScope) -> Unit {
  /**
   * The Initial pass runs before descendants, so they receive the changes already marked consumed.
   * This call suspends until the input scope is cancelled.
   */
  override suspend fun invoke(
      pointerInputScope: PointerInputScope
  ) {
    // Consume pointer events in the initial pass
    pointerInputScope
      .awaitPointerEventScope(
        PointerEventConsumer()
      )

  }
}
