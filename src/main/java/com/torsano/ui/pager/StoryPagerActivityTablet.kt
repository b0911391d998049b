package com.torsano.ui.pager

import android.content.res.Configuration

internal open class StoryPagerActivityTablet : StoryPagerActivity() {
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Every configuration change clears the selected page.
        viewModel.selectedPage.value = null
    }
}
