package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider2(
    private val ownerHolder: ConstantOwnerProvider
): () -> ViewModelStoreOwner {
    /**
     * Reads the held fragment directly, handing it back as a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerHolder.owner
}
