package com.torsano.ui.onboarding

import app.ads2.StoryRepository
import app.factories.AppComponent
import javax.inject.Provider

/**
 * This is used as the lazy initializer, so the AppComponent lookup is deferred until the
 * repository provider is first needed.
 */
internal object AppGraphProvider : () -> Provider<StoryRepository> {
    override fun invoke(): Provider<StoryRepository> {
        return AppComponent.get().repositoryProvider
    }
}
