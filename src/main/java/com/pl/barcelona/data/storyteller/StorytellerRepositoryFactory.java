/*
 * Builds StorytellerRepositoryImpl for injection from five providers: the user repository,
 * resources, schedulers, environment preferences and storyteller preferences. Each get() asks
 * every provider for a value, casts it and passes the whole set to newInstance, so every call
 * makes a new repository.
 */
package com.pl.barcelona.data.storyteller;

import com.pl.barcelona.data.common.StorytellerPreferences;
import com.pl.barcelona.data.common.EnvironmentPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.response.ResourceProvider;
import api.response.SchedulerProvider;

import user.UserRepository;

public final class StorytellerRepositoryFactory implements Factory {
    /**
     * The fields are declared alphabetically, but the constructor fills them in dependency order.
     * Because Provider is raw, a value of the wrong type only shows up as a ClassCastException
     * inside get().
     */
    private final Provider environmentPreferencesProvider;
    private final Provider resourceProvider;
    private final Provider schedulerProvider;
    private final Provider storytellerPreferencesProvider;
    private final Provider userRepositoryProvider;

    @Override // javax.inject.Provider
    public StorytellerRepositoryImpl get() {
        return newInstance((UserRepository) this.userRepositoryProvider.get(), (ResourceProvider) this.resourceProvider.get(), (SchedulerProvider) this.schedulerProvider.get(), (EnvironmentPreferences) this.environmentPreferencesProvider.get(), (StorytellerPreferences) this.storytellerPreferencesProvider.get());
    }

    /**
     * Pass the providers in this order: user repository, resources, schedulers, environment
     * preferences, storyteller preferences. newInstance takes its parameters in the same order.
     */
    public StorytellerRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.userRepositoryProvider = provider;
        this.resourceProvider = provider2;
        this.schedulerProvider = provider3;
        this.environmentPreferencesProvider = provider4;
        this.storytellerPreferencesProvider = provider5;
    }

    public static StorytellerRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new StorytellerRepositoryFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static StorytellerRepositoryImpl newInstance(UserRepository userRepository, ResourceProvider resourceProvider, SchedulerProvider schedulerProvider, EnvironmentPreferences environmentPreferences, StorytellerPreferences storytellerPreferences) {
        return new StorytellerRepositoryImpl(userRepository, resourceProvider, schedulerProvider, environmentPreferences, storytellerPreferences);
    }
}
