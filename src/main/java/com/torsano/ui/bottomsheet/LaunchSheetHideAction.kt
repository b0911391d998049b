/*
 * Starts a SheetHideCoroutine in scope and returns at once. The callback receives resultHolder's
 * element as it stands after the hide finishes, not as it stood at the click.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.material3.SheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSheetHideAction(
  val scope: CoroutineScope,
  val sheetState: SheetState,
  val callback: (Any?) -> Unit,
  val resultHolder: Ref.ObjectRef<Any?>,
) : () -> Unit {
  override fun invoke() {
    scope.launch(block = SheetHideCoroutine(sheetState, callback, resultHolder))
  }
}
