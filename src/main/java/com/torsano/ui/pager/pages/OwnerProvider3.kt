/*
 * Provider that returns the same NativeAdFragment reference it was built with on every call.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.NativeAdFragment

internal class OwnerProvider3(private val owner: NativeAdFragment) : Function0<NativeAdFragment> {
    override fun invoke(): NativeAdFragment {
        return owner
    }

}
