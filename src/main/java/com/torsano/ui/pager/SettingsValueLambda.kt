package com.torsano.ui.pager

import core.StorytellerComponent
import di.StorytellerComponentImpl
import settings.SettingsRepository
import app.settings.SettingsRepositoryImpl

internal class SettingsValueLambda(private val activity: StoryPagerActivity) : () -> Any {
    override fun invoke(): Any {
        val settingsRepository: SettingsRepository = ((activity.component.value as StorytellerComponent) as StorytellerComponentImpl).appComponent.settingsRepositoryProvider.get()
        // loadSettings runs on every invocation, and only its pager config is returned to the
        // caller.
        return (settingsRepository as SettingsRepositoryImpl).loadSettings().pagerConfig
    }
}
