/*
 * Creates a new scope handle labelled for the share broadcast receiver.
 */
package com.torsano.device.sharing

import com.torsano.data.ScopeHandle

internal object ShareReceiverScopeProvider : () -> ScopeHandle {
    override fun invoke() = ScopeHandle("ShareStoryBroadcastReceiver")
}
