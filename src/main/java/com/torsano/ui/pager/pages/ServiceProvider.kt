/*
 * Gets the theme holder from the dispatcher provider of the value held in the fragment's
 * pageIdLazy.
 */
package com.torsano.ui.pager.pages

import app.di5.Dependencies
import app.factories.AppComponent2
import app.pager.flow.StoryPageFragment
import ui.theme.ThemeHolder

class ServiceProvider(
    private val owner: StoryPageFragment
): () -> ThemeHolder {
    /**
     * Either cast throws ClassCastException if that value is not of that type.
     */
    override fun invoke(): ThemeHolder = (owner.pageIdLazy.value as Dependencies as AppComponent2).dispatcherProvider.get()
}
