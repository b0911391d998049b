/*
 * Sends the detent held in detentRef to the view model and then runs onDone; the ref is read when
 * invoked, not when constructed.
 */
package com.torsano.ui.bottomsheet.instant

import com.torsano.ui.bottomsheet.BottomSheetConfig

import kotlin.jvm.internal.Ref

import state.singleton.InstantSheetViewModel

class CommitDetentAction(
    private val viewModel: InstantSheetViewModel,
    private val detentRef: Ref.ObjectRef<BottomSheetConfig>,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.updateDetent(detentRef.element)
        onDone()
    }
}
