/*
 * Dagger members injector that sets a ProfilePresenter's getUserUseCase field from a provider;
 * injectMembers requests a new value on each call.
 */
package com.pl.barcelona.account.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import user.UserRepositoryBus;

public final class ProfilePresenter_MembersInjector implements MembersInjector {
    private final Provider<UserRepositoryBus> getUserUseCaseProvider;

    public ProfilePresenter_MembersInjector(Provider<UserRepositoryBus> getUserUseCaseProvider) {
        this.getUserUseCaseProvider = getUserUseCaseProvider;
    }

    public static MembersInjector create(Provider<UserRepositoryBus> getUserUseCaseProvider) {
        return new ProfilePresenter_MembersInjector(getUserUseCaseProvider);
    }

    /**
     * ProfilePresenter_Factory.get calls this static method directly after constructing the
     * presenter, so changing its signature affects that factory too.
     */
    public static void injectGetUserUseCase(ProfilePresenter presenter, UserRepositoryBus getUserUseCase) {
        presenter.getUserUseCase = getUserUseCase;
    }

    public void injectMembers(Object instance) {
        // Throws ClassCastException when the instance is not a ProfilePresenter.
        injectMembers((ProfilePresenter) instance);
    }

    public void injectMembers(ProfilePresenter presenter) {
        injectGetUserUseCase(presenter, (UserRepositoryBus)this.getUserUseCaseProvider.get());
    }
}
