/*
 * Always returns the fragment it was built with, and OwnerProvider2 reads its public owner
 * directly.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PlaycardFragment

class ConstantOwnerProvider(
    val owner: PlaycardFragment
) : () -> PlaycardFragment {
    override fun invoke(): PlaycardFragment = owner
}
