/*
 * Hides the sheet and suspends until hide returns, then passes resultHolder's element, read after
 * hiding, to onHidden. If hide throws, onHidden is never called.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class SheetHideCoroutine(
  val sheetState: SheetState,
  val onHidden: (Any?) -> Unit,
  val resultHolder: Ref.ObjectRef<Any?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    sheetState.hide()
    onHidden(resultHolder.element)
  }
}
