/*
 * Returns the fragment held by an InstanceProvider by reading its owner field directly.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryVideoPageFragment

class ProviderDelegate(
    private val ownerHolder: InstanceProvider
): () -> StoryVideoPageFragment {
    override fun invoke(): StoryVideoPageFragment = ownerHolder.owner
}
