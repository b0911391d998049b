/*
 * Names the target story; isEnabled reports whether the change is animated.
 */
package app.ads2

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.stories.Story

data class ValidStoryChangeRequest(
    val story: Story,
    val openedReason: OpenedReason,
    val smooth: Boolean,
) : Toggle() {
    override fun isEnabled() = smooth
}
