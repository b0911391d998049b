/*
 * Holds a StoryFragment and returns that same instance when invoked.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment

class StateHolderGetter(val viewModel: StoryFragment) {
    operator fun invoke(): StoryFragment {
        return viewModel
    }
}
