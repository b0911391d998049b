/*
 * Returns the focus manager held by the fragment's hosting activity, if that activity provides
 * one.
 */
package com.torsano.ui.pager.pages

import ui.focus.ActivityCallbackHost
import ui.focus.FocusManager
import app.pager.flow.PageFragment

class ActivityCallbackLambda(val fragment: PageFragment) : () -> FocusManager? {
    override fun invoke(): FocusManager? {
        // Gives null when the activity isn't an ActivityCallbackHost; requireActivity throws if
        // the fragment is detached.
        return ((fragment.requireActivity() as? ActivityCallbackHost))?.focusManager
    }
}
