package com.torsano.ui.pager

import android.content.res.Configuration

internal open class StoryPagerActivityTablet : StoryPagerActivity() {
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Every configuration change replaces the selected-page value with an empty lambda.
        storyViewModel.selectedPage.value = { }
    }
}
