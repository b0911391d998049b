/*
 * Builds NativeSsoFlowViewModel instances for injection from eight untyped providers. Each get
 * reads every provider once and casts its value to the matching parameter type, so a provider
 * bound to the wrong type fails only when a view model is requested.
 */
package com.pl.barcelona.onboarding

import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.domain.native_sso.NativeSsoUseCase
import com.pl.barcelona.domain.subscriptions.SubscriptionsUseCase
import di.UserUpdateHolder
import javax.inject.Provider
import user.LogoutUseCase
import user.UserRepository
import user.UserRepositoryBus

/**
 * The app graph's provider of the onboarding view models: kind 0 builds the native SSO flow from
 * its eight dependencies, in constructor order, a new one on every call.
 */
class OnboardingViewModel(
    private val nativeSsoUseCaseProvider: Provider<*>,
    private val onboardingPreferencesProvider: Provider<*>,
    private val userRepositoryBusProvider: Provider<*>,
    private val logOutUseCaseProvider: Provider<*>,
    private val subscriptionsUseCaseProvider: Provider<*>,
    private val userRepositoryProvider: Provider<*>,
    private val userUpdateHolderProvider: Provider<*>,
    private val urlProvider: Provider<*>,
    val kind: Int,
) : Provider<NativeSsoFlowViewModel> {

    /**
     * Whether the eight dependencies are shared between calls depends on what their own providers
     * return. A null or mismatched value throws at its cast.
     */
    override fun get(): NativeSsoFlowViewModel = NativeSsoFlowViewModel(
        nativeSsoUseCaseProvider.get() as NativeSsoUseCase,
        onboardingPreferencesProvider.get() as OnboardingPreferences,
        userRepositoryBusProvider.get() as UserRepositoryBus,
        logOutUseCaseProvider.get() as LogoutUseCase,
        subscriptionsUseCaseProvider.get() as SubscriptionsUseCase,
        userRepositoryProvider.get() as UserRepository,
        userUpdateHolderProvider.get() as UserUpdateHolder,
        urlProvider.get() as WebUrlProvider
    )
}
