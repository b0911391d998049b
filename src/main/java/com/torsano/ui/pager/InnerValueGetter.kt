/*
 * Returns the StoryFragment of the given StateHolderGetter by reading its property, not by calling
 * invoke.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment

class InnerValueGetter(
    private val holder: StateHolderGetter,
) {
    operator fun invoke(): StoryFragment {
        return holder.viewModel
    }
}
