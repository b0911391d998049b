/*
 * Builds a ReaderFactory from the fixed query, clip key, paging model, search input, theme, mute
 * flag, opened reason and view state held in its properties. The caller supplies an AppComponent
 * when invoking it, and each call returns a new factory.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clip2.BraneTraModel
import clip2.ClipKey
import meldedor.ClipViewState
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import di.AppContainer
import app.factories.AppComponent
import app.factories.ReaderFactory

class ComponentFactory(
    val query: String,
    val clipKey: ClipKey,
    val pagingConfig: BraneTraModel,
    val learnMore: SearchInput,
    val adsContextProvider: UiTheme.Theme,
    val isMuted: Boolean,
    val openedReason: OpenedReason,
    val applicationContext: ClipViewState
) : Function1<AppComponent, ReaderFactory> {
    /**
     * The AppComponent handed to ReaderFactory is the self of AppContainer.component(), so the
     * invoke argument itself is not read.
     */
    override operator fun invoke(self: AppComponent): ReaderFactory {
        val appComponent = AppContainer.component()
        // Every other argument comes straight from this object's properties. Calling it twice
        // gives two factories with the same inputs.
        return ReaderFactory(
            component = appComponent.self,
            query,
            clipKey = clipKey,
            pagingConfig = pagingConfig,
            learnMore = learnMore,
            adsContextProvider = adsContextProvider,
            isMuted = isMuted,
            openedReason = openedReason,
            applicationContext = applicationContext
        )
    }
}
