/*
 * Always returns the fragment it was built with, and ProviderDelegate reads its public owner
 * directly.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryVideoPageFragment

class InstanceProvider(
    val owner: StoryVideoPageFragment
): () -> StoryVideoPageFragment  {
    override fun invoke(): StoryVideoPageFragment  = owner
}
