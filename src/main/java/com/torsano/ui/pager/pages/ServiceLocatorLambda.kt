/*
 * Resolves a ThemeHolder from the fragment scope's dispatcherProvider.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryVideoPageFragment
import ui.theme.ThemeHolder

class ServiceLocatorLambda(val holder: StoryVideoPageFragment) : () -> ThemeHolder {
    override fun invoke(): ThemeHolder {
        // The cast throws if get() returns anything other than a ThemeHolder.
        return holder.scopeLazy.value.dispatcherProvider.get() as ThemeHolder
    }
}
