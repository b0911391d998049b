/*
 * Maps an AppComponent to a SearchFilterFactory. The factory gets the captured id, session key,
 * search input, enabled flag and clip map, and its dependencies come from the AppContainer
 * singleton.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.content.Context
import clipmodel.ClipKey
import meldedor.ClipViewState
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import app.factories.AppComponent
import app.factories.SearchFilterFactory
import di.AppContainer

// Falls back to the embedded state's clips theme when no explicit theme is given.
class CreateComponent internal constructor(
    private val theme: UiTheme.Theme?,
    private val state: StorytellerEmbeddedClipsState?,
    private val context: Context,
    private val id: String,
    private val sessionKey: ClipKey,
    private val searchState: SearchInput?,
    private val enabled: Boolean,
    private val dependencies: ClipViewState
) : (AppComponent) -> SearchFilterFactory {
    override operator fun invoke(it: AppComponent): SearchFilterFactory {
        // If no theme was passed and either the state or its clipsTheme is null, the factory gets
        // a null theme. Resolution always uses the AUTO list view style.
        val resolvedTheme = theme ?: state?.clipsTheme?.resolveTheme(context, StorytellerListViewStyle.AUTO)
        // clipsByKey is read on each invocation, so every new factory sees the map's current
        // value.
        return SearchFilterFactory(
            dependencies = AppContainer.instance().self,
            id = id,
            sessionKey = sessionKey,
            searchState = searchState,
            theme = resolvedTheme,
            enabled = enabled,
            clipMap = dependencies.clipsByKey)
    }
}
