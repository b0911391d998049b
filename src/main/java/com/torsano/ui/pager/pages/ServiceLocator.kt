/*
 * Gets the theme holder from the dispatcher provider of the fragment's scope object.
 */
package com.torsano.ui.pager.pages

import app.di5.Dependencies
import app.factories.AppComponent2
import app.pager.flow.StoryEngagementFragment
import ui.theme.ThemeHolder

class ServiceLocator(
    private val fragment: StoryEngagementFragment
): () -> ThemeHolder {
    /**
     * Either cast throws ClassCastException if the scope value is not of that type.
     */
    override fun invoke(): ThemeHolder = (fragment.scopeLazy.value as Dependencies as AppComponent2).dispatcherProvider.get()
}
