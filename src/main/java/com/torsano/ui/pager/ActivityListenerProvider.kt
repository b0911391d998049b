package com.torsano.ui.pager

import app.pager.StoryFragment
import ui.focus.ActivityCallbackHost
import ui.focus.FocusManager

/**
 * Returns the host activity's focus manager, or null when the activity is no callback host.
 */
internal class ActivityListenerProvider(
    private val fragment: StoryFragment,
) : () -> FocusManager? {
    /**
     * requireActivity throws if the fragment is detached. A host that is not an
     * ActivityCallbackHost gives null.
     */
    override fun invoke(): FocusManager? =
        (fragment.requireActivity() as? ActivityCallbackHost)?.focusManager
}
