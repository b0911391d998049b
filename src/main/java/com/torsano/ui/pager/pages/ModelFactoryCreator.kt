/*
 * Builds a new PageViewModel on each call from the fragment's model factory and the current values
 * of its lazy properties.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageViewModel
import app.pager.flow.StoryEngagementFragment

class ModelFactoryCreator(
    private val fragment: StoryEngagementFragment
): () -> PageViewModel {
    /**
     * Each .value forces its lazy, so all of them must be resolvable when this runs, and only the
     * mode of the playback mode value is passed.
     */
    override fun invoke(): PageViewModel =PageViewModel(
            fragment.modelFactory,
            fragment.dataSourceLazy.value,
            fragment.audioViewModelProvider.value,
            fragment.storyIdLazy.value,
            fragment.playPlayerLazy.value,
            (fragment.playbackModeLazy.value).mode,
            fragment.scopeLazy.value,
            fragment.pageStateLazy.value,
            1
        )

}
