/*
 * Sets the fragment's progress bar back to zero when the given story is not the fragment's current
 * story.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.progress.StoryProgressBar
import app.pager.StoryFragment

internal class ProgressResetLambda(private val owner: StoryFragment) : suspend (Story?) -> Unit {
    override suspend fun invoke(story: Story?) {
        var bar: StoryProgressBar? = null
        // A null story gives a null id, which counts as different unless the fragment's id is also
        // null.
        if (story?.id != owner.storyId.value as String?) {
            bar = owner.binding?.progressBar
            bar?.setProgress(0.0f)
        }
    }
}
