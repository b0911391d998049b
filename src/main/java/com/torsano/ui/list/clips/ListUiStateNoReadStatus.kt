/*
 * Returns the given state as is; the read-id argument is ignored.
 */
package com.torsano.ui.list.clips

private fun listUiStateNoReadStatus(state: BraneTraState, readClipIds: Unit): BraneTraState {
    return state
}
