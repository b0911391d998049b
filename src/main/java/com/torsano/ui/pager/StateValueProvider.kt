/*
 * Yields the URL of a sheet state; any state other than OpenByDelegateState makes the cast throw.
 */
package com.torsano.ui.pager

import app.pager.BottomSheetState
import app.pager.OpenByDelegateState

class StateValueProvider(private val state: BottomSheetState) : () -> Any {
    override fun invoke(): Any {
        return (state as OpenByDelegateState).url
    }
}
