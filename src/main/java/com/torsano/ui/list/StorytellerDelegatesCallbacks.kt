/*
 * Builds callback lambdas that pass pager and story-list user-activity events to each Storyteller
 * module and, for story events, to an optional list delegate.
 */
package com.torsano.ui.list

import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity

internal class StorytellerDelegatesCallbacks {
    companion object {
        fun onPagerActivityEventCallback(): (StorytellerPagerActivityData) -> Unit {
            return { data ->
                Storyteller.modules.forEach { module ->
                    module.onPagerUserActivityOccurred(data)
                }
            }
        }

        fun onStoryEventCallback(
            delegate: StorytellerListViewDelegate? = null,
            onUpdateIsRefreshing: (Boolean) -> Unit = {}
        ): (StorytellerStoryListAnalyticsBundle) -> Unit {
            // For each event, onUpdateIsRefreshing is told first whether it is an impression, then
            // the modules are notified, then the delegate; with the default arguments only the
            // modules are notified.
            return { data ->
                onUpdateIsRefreshing(data.userActivity.event.type == StorytellerUserActivity.EventType.IMPRESSION)
                Storyteller.modules.forEach { module ->
                    module.onUserActivityOccurred(data.userActivity.event.type, data.userActivity)
                }
                delegate?.onUserActivityOccurred?.invoke(data.storyGroup, data.userActivity)
            }
        }
    }
}
