package com.pl.barcelona.account.profile;

import di.UserUpdateHolder;

import android.content.res.Resources;

import com.pl.barcelona.data.common.FcbUrls;
import com.pl.barcelona.data.common.EnvironmentPreferences;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.repository.ImagesRepository;
import com.pl.barcelona.domain.native_sso.SsoRepository;

import dispatcher.DispatcherProvider;

import javax.inject.Provider;

import app.di.NamRepositoryHolder;

import app.inject.Provider2;

import user.LogoutUseCase;
import user.NativeSsoRepositoryHolder;
import user.UserRepositoryBus;

/**
 * Creates a new ProfileViewModel on each get, passing twelve dependencies through its constructor.
 * Field names need not match the provided type. deleteUserUseCaseProvider supplies
 * NativeSsoRepositoryHolder, and nativeSsoRepositoryProvider supplies SsoRepository.
 */
public final class ProfileViewModel_Factory implements Provider2 {
    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<EnvironmentPreferences> environmentPreferencesProvider;

    private final Provider<NamRepositoryHolder> namRepositoryHolderProvider;

    private final Provider<UserRepositoryBus> getUserUseCaseProvider;

    private final Provider<ImagesRepository> imagesRepositoryProvider;

    private final Provider<LocaleResolver> localePreferencesProvider;

    private final Provider<LogoutUseCase> logOutUseCaseProvider;

    private final Provider<SsoRepository> nativeSsoRepositoryProvider;

    private final Provider<NativeSsoRepositoryHolder> deleteUserUseCaseProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<UserUpdateHolder> userUpdateUseCaseProvider;

    /**
     * Constructor parameter order differs from field declaration order. create forwards its
     * arguments in this parameter order.
     */
    public ProfileViewModel_Factory(Provider<NamRepositoryHolder> namRepositoryHolderProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<EnvironmentPreferences> environmentPreferencesProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase> logOutUseCaseProvider, Provider<UserRepositoryBus> getUserUseCaseProvider, Provider<SsoRepository> nativeSsoRepositoryProvider, Provider<UserUpdateHolder> userUpdateUseCaseProvider, Provider<ImagesRepository> imagesRepositoryProvider, Provider<NativeSsoRepositoryHolder> deleteUserUseCaseProvider, Provider<FcbUrls> urlProvider, Provider<LocaleResolver> localePreferencesProvider) {
        this.namRepositoryHolderProvider = namRepositoryHolderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.environmentPreferencesProvider = environmentPreferencesProvider;
        this.resourcesProvider = resourcesProvider;
        this.logOutUseCaseProvider = logOutUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
        this.nativeSsoRepositoryProvider = nativeSsoRepositoryProvider;
        this.userUpdateUseCaseProvider = userUpdateUseCaseProvider;
        this.imagesRepositoryProvider = imagesRepositoryProvider;
        this.deleteUserUseCaseProvider = deleteUserUseCaseProvider;
        this.urlProvider = urlProvider;
        this.localePreferencesProvider = localePreferencesProvider;
    }

    public static ProfileViewModel_Factory create(Provider<NamRepositoryHolder> namRepositoryHolderProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<EnvironmentPreferences> environmentPreferencesProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase> logOutUseCaseProvider, Provider<UserRepositoryBus> getUserUseCaseProvider, Provider<SsoRepository> nativeSsoRepositoryProvider, Provider<UserUpdateHolder> userUpdateUseCaseProvider, Provider<ImagesRepository> imagesRepositoryProvider, Provider<NativeSsoRepositoryHolder> deleteUserUseCaseProvider, Provider<FcbUrls> urlProvider, Provider<LocaleResolver> localePreferencesProvider) {
        return new ProfileViewModel_Factory(namRepositoryHolderProvider, dispatcherProvider, environmentPreferencesProvider, resourcesProvider, logOutUseCaseProvider, getUserUseCaseProvider, nativeSsoRepositoryProvider, userUpdateUseCaseProvider, imagesRepositoryProvider, deleteUserUseCaseProvider, urlProvider, localePreferencesProvider);
    }

    /**
     * Argument order must match the ProfileViewModel constructor exactly. Each type here is
     * distinct, so a swap fails to compile instead of miswiring.
     */
    public static ProfileViewModel newInstance(NamRepositoryHolder namRepositoryHolder, DispatcherProvider dispatcher, EnvironmentPreferences environmentPreferences, Resources resources, LogoutUseCase logOutUseCase, UserRepositoryBus getUserUseCase, SsoRepository nativeSsoRepository, UserUpdateHolder userUpdateUseCase, ImagesRepository imagesRepository, NativeSsoRepositoryHolder deleteUserUseCase, FcbUrls urls, LocaleResolver localePreferences) {
        return new ProfileViewModel(namRepositoryHolder, dispatcher, environmentPreferences, resources, logOutUseCase, getUserUseCase, nativeSsoRepository, userUpdateUseCase, imagesRepository, deleteUserUseCase, urls, localePreferences);
    }

    @Override
    public ProfileViewModel get() {
        // Each provider's get is called once, in parameter order. They are called again on every
        // get, so nothing is cached between view models.
        return newInstance((NamRepositoryHolder)this.namRepositoryHolderProvider.get(), (DispatcherProvider)this.dispatcherProvider.get(), (EnvironmentPreferences)this.environmentPreferencesProvider.get(), (Resources)this.resourcesProvider.get(), (LogoutUseCase)this.logOutUseCaseProvider.get(), (UserRepositoryBus)this.getUserUseCaseProvider.get(), (SsoRepository)this.nativeSsoRepositoryProvider.get(), (UserUpdateHolder)this.userUpdateUseCaseProvider.get(), (ImagesRepository)this.imagesRepositoryProvider.get(), (NativeSsoRepositoryHolder)this.deleteUserUseCaseProvider.get(), (FcbUrls)this.urlProvider.get(), (LocaleResolver)this.localePreferencesProvider.get());
    }
}
