/*
 * Builds a NamViewModel on each get() call and chooses the subclass by providerIndex: 0 gives
 * AvatarsGridNamViewModel and any other value gives ChampionsTabBracketViewModel. Both branches
 * pull fresh dependencies from the untyped providers, cast them to the needed types and take
 * Resources from the context provider's module. A provider bound to the wrong type therefore fails
 * with a ClassCastException when get() runs, not when the factory is built.
 */
package com.pl.barcelona.nam

import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.LocaleResolver
import dispatcher.DispatcherProvider
import javax.inject.Provider
import app.barcelona.di.BarcelonaProviderFactory
import app.di.NamRepositoryHolder

class NamViewModelFactory(
    private val namRepositoryHolderProvider: Provider<*>,
    private val dispatcherProviderProvider: Provider<*>,
    private val environmentPreferencesProvider: Provider<*>,
    private val contextProvider: BarcelonaProviderFactory,
    private val localePreferencesProvider: Provider<*>,
    private val providerIndex: Int,
) : Provider<NamViewModel> {

    override fun get(): NamViewModel =
        when (providerIndex) {
            // Only index 0 is matched explicitly; negative or larger indexes fall through to the
            // bracket view model.
            0 -> {
                val namRepositoryHolder = namRepositoryHolderProvider.get() as NamRepositoryHolder
                val dispatcherProvider = dispatcherProviderProvider.get() as DispatcherProvider
                val environmentPreferences = environmentPreferencesProvider.get() as EnvironmentPreferences
                val resources = contextProvider.module.resources()
                val localePreferences = localePreferencesProvider.get() as LocaleResolver
                AvatarsGridNamViewModel(
                    namRepositoryHolder = namRepositoryHolder,
                    dispatcherProvider = dispatcherProvider,
                    resources = resources,
                    environmentPreferences = environmentPreferences,
                    localePreferences = localePreferences
                )
            }
            else -> {
                // Same dependency lookup as the first branch; only the constructed class differs.
                val namRepositoryHolder = namRepositoryHolderProvider.get() as NamRepositoryHolder
                val dispatcherProvider = dispatcherProviderProvider.get() as DispatcherProvider
                val environmentPreferences = environmentPreferencesProvider.get() as EnvironmentPreferences
                val resources = contextProvider.module.resources()
                val localePreferences = localePreferencesProvider.get() as LocaleResolver
                ChampionsTabBracketViewModel(
                    namRepositoryHolder = namRepositoryHolder,
                    dispatcherProvider = dispatcherProvider,
                    resources = resources,
                    environmentPreferences = environmentPreferences,
                    localePreferences = localePreferences
                )
            }
        }

}
