/*
 * Supplies the focus manager of the fragment's activity, or null when that activity is not an
 * ActivityCallbackHost.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment
import ui.focus.ActivityCallbackHost
import ui.focus.FocusManager

class ActivityComponentProvider(
    private val fragment: StoryEngagementFragment
) : () -> FocusManager? {
    override fun invoke(): FocusManager? {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        val activity = fragment.requireActivity()
        return (activity as? ActivityCallbackHost)?.focusManager
    }
}
