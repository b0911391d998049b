/*
 * Returns the StoryPageFragment it was constructed with, the same instance on every call.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPageFragment

class OwnerProvider(val owner: StoryPageFragment) : () -> StoryPageFragment {
    override fun invoke() = owner
}
