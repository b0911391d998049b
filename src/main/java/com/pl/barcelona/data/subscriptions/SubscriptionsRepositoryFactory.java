/*
 * Builds SubscriptionsRepositoryImpl for injection from four providers: the entitlement mapper,
 * the subscription product mapper, the user repository and a StorytellerUserTagger. Each get()
 * resolves all four, casts them and passes them to newInstance, so every call yields a new
 * repository.
 */
package com.pl.barcelona.data.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.user.StorytellerUserTagger;

import user.UserRepository;

public final class SubscriptionsRepositoryFactory implements Factory {
    private final Provider entitlementMapperProvider;
    /**
     * Whatever its name says, get() casts this provider's value to StorytellerUserTagger.
     */
    private final Provider setStorytellerUserCustomAttributeUseCaseProvider;
    private final Provider subscriptionProductMapperProvider;
    private final Provider userRepositoryProvider;

    @Override // javax.inject.Provider
    public SubscriptionsRepositoryImpl get() {
        return newInstance((EntitlementMapper) this.entitlementMapperProvider.get(), (SubscriptionMapper) this.subscriptionProductMapperProvider.get(), (UserRepository) this.userRepositoryProvider.get(), (StorytellerUserTagger) this.setStorytellerUserCustomAttributeUseCaseProvider.get());
    }

    /**
     * The providers must arrive in this order: entitlement mapper, product mapper, user
     * repository, tagger. Swapping two of them makes get() fail on a cast.
     */
    public SubscriptionsRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.entitlementMapperProvider = provider;
        this.subscriptionProductMapperProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.setStorytellerUserCustomAttributeUseCaseProvider = provider4;
    }

    public static SubscriptionsRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new SubscriptionsRepositoryFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Forwards the four dependencies unchanged to the SubscriptionsRepositoryImpl constructor.
     */
    public static SubscriptionsRepositoryImpl newInstance(EntitlementMapper entitlementMapper, SubscriptionMapper subscriptionMapper, UserRepository userRepository, StorytellerUserTagger storytellerUserTagger) {
        return new SubscriptionsRepositoryImpl(entitlementMapper, subscriptionMapper, userRepository, storytellerUserTagger);
    }
}
