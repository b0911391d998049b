/*
 * Acts as a function from AppComponent to SearchResultsFactory. It builds the factory from the
 * root of AppContainer's app component plus the clip state, key, themes, search input, flags and
 * cache it holds.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.factories.AppComponent
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import clip2.ClipKey
import clip2.ClipModel
import java.util.HashMap
import di.AppContainer
import app.factories.SearchResultsFactory

private class ComponentFactory(
    private val state: ClipModel,
    private val config: ClipKey,
    private val theme: UiTheme.Theme,
    private val settingsTheme: SettingsTheme,
    private val searchState: SearchInput,
    private val flags: Int,
    private val componentCache: HashMap<*, *>,
) : (AppComponent) -> SearchResultsFactory {
    /**
     * Each call builds a new SearchResultsFactory. Arguments are positional, in this order: root,
     * state, config, theme, settings theme, search input, flags, cache.
     */
    override fun invoke(component: AppComponent): SearchResultsFactory =
        SearchResultsFactory(
            AppContainer.appComponent().root,
            state,
            config,
            theme,
            settingsTheme,
            searchState,
            flags,
            componentCache,
        )
}
