/*
 * Keeps twelve providers fixed at construction. On get it pulls one value from each and hands them
 * positionally to newInstance, which calls the ProfileViewModel constructor. Unlike
 * ProfilePresenter_Factory, there is no member injection step, so every dependency arrives through
 * the constructor. The factory holds no state beyond its final provider fields and caches nothing
 * between calls. Two view models from one factory share a dependency only if that dependency's
 * provider returns a shared object.
 */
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
 * Field names need not match the provided type. nativeSsoRepositoryHolderProvider supplies
 * NativeSsoRepositoryHolder, and nativeSsoRepositoryProvider supplies SsoRepository.
 */
public final class ProfileViewModel_Factory implements Provider2 {
    /**
     * The order in which fields are declared does not match the constructor's parameter order;
     * only the constructor's assignments tie each argument to its field.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<EnvironmentPreferences> environmentPreferencesProvider;

    private final Provider<NamRepositoryHolder> namRepositoryHolderProvider;

    private final Provider<UserRepositoryBus> userRepositoryBusProvider;

    private final Provider<ImagesRepository> imagesRepositoryProvider;

    /**
     * Supplies a LocaleResolver despite the preferences name; its value is the last constructor
     * argument.
     */
    private final Provider<LocaleResolver> localePreferencesProvider;

    private final Provider<LogoutUseCase> logOutUseCaseProvider;

    private final Provider<SsoRepository> nativeSsoRepositoryProvider;

    private final Provider<NativeSsoRepositoryHolder> nativeSsoRepositoryHolderProvider;

    /**
     * Supplies FcbUrls, which newInstance receives under the name urls.
     */
    private final Provider<FcbUrls> urlProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<UserUpdateHolder> userUpdateHolderProvider;

    /**
     * Provider generics are invariant and the twelve types all differ, so passing typed providers
     * in another order is a compile error rather than a silent swap of dependencies.
     */
    public ProfileViewModel_Factory(Provider<NamRepositoryHolder> namRepositoryHolderProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<EnvironmentPreferences> environmentPreferencesProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase> logOutUseCaseProvider, Provider<UserRepositoryBus> userRepositoryBusProvider, Provider<SsoRepository> nativeSsoRepositoryProvider, Provider<UserUpdateHolder> userUpdateHolderProvider, Provider<ImagesRepository> imagesRepositoryProvider, Provider<NativeSsoRepositoryHolder> nativeSsoRepositoryHolderProvider, Provider<FcbUrls> urlProvider, Provider<LocaleResolver> localePreferencesProvider) {
        this.namRepositoryHolderProvider = namRepositoryHolderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.environmentPreferencesProvider = environmentPreferencesProvider;
        this.resourcesProvider = resourcesProvider;
        this.logOutUseCaseProvider = logOutUseCaseProvider;
        this.userRepositoryBusProvider = userRepositoryBusProvider;
        this.nativeSsoRepositoryProvider = nativeSsoRepositoryProvider;
        this.userUpdateHolderProvider = userUpdateHolderProvider;
        this.imagesRepositoryProvider = imagesRepositoryProvider;
        this.nativeSsoRepositoryHolderProvider = nativeSsoRepositoryHolderProvider;
        this.urlProvider = urlProvider;
        this.localePreferencesProvider = localePreferencesProvider;
    }

    /**
     * Takes the same twelve providers in the same order as the constructor and only wraps them, so
     * this parameter list must stay in step with the constructor's.
     */
    public static ProfileViewModel_Factory create(Provider<NamRepositoryHolder> namRepositoryHolderProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<EnvironmentPreferences> environmentPreferencesProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase> logOutUseCaseProvider, Provider<UserRepositoryBus> userRepositoryBusProvider, Provider<SsoRepository> nativeSsoRepositoryProvider, Provider<UserUpdateHolder> userUpdateHolderProvider, Provider<ImagesRepository> imagesRepositoryProvider, Provider<NativeSsoRepositoryHolder> nativeSsoRepositoryHolderProvider, Provider<FcbUrls> urlProvider, Provider<LocaleResolver> localePreferencesProvider) {
        return new ProfileViewModel_Factory(namRepositoryHolderProvider, dispatcherProvider, environmentPreferencesProvider, resourcesProvider, logOutUseCaseProvider, userRepositoryBusProvider, nativeSsoRepositoryProvider, userUpdateHolderProvider, imagesRepositoryProvider, nativeSsoRepositoryHolderProvider, urlProvider, localePreferencesProvider);
    }

    /**
     * Parameters are forwarded in exactly the order the ProfileViewModel constructor declares, so
     * changing that constructor needs matching edits here and in get.
     */
    public static ProfileViewModel newInstance(NamRepositoryHolder namRepositoryHolder, DispatcherProvider dispatcher, EnvironmentPreferences environmentPreferences, Resources resources, LogoutUseCase logOutUseCase, UserRepositoryBus userRepositoryBus, SsoRepository nativeSsoRepository, UserUpdateHolder userUpdateHolder, ImagesRepository imagesRepository, NativeSsoRepositoryHolder nativeSsoRepositoryHolder, FcbUrls urls, LocaleResolver localePreferences) {
        return new ProfileViewModel(namRepositoryHolder, dispatcher, environmentPreferences, resources, logOutUseCase, userRepositoryBus, nativeSsoRepository, userUpdateHolder, imagesRepository, nativeSsoRepositoryHolder, urls, localePreferences);
    }

    @Override
    public ProfileViewModel get() {
        // All twelve providers are asked on every call, in constructor order, so an unscoped
        // provider gives each view model its own instance. If any provider throws, newInstance is
        // never reached and no view model is built.
        return newInstance((NamRepositoryHolder)this.namRepositoryHolderProvider.get(), (DispatcherProvider)this.dispatcherProvider.get(), (EnvironmentPreferences)this.environmentPreferencesProvider.get(), (Resources)this.resourcesProvider.get(), (LogoutUseCase)this.logOutUseCaseProvider.get(), (UserRepositoryBus)this.userRepositoryBusProvider.get(), (SsoRepository)this.nativeSsoRepositoryProvider.get(), (UserUpdateHolder)this.userUpdateHolderProvider.get(), (ImagesRepository)this.imagesRepositoryProvider.get(), (NativeSsoRepositoryHolder)this.nativeSsoRepositoryHolderProvider.get(), (FcbUrls)this.urlProvider.get(), (LocaleResolver)this.localePreferencesProvider.get());
    }
}
