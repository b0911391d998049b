/*
 * Builds a ProfilePresenter in two steps. The logged-in and SSO-type dependencies go through the
 * constructor, then ProfilePresenter_MembersInjector sets the user use case as a field. All three
 * come from providers stored at construction, and each get requests them again.
 */
package com.pl.barcelona.account.profile;

import javax.inject.Provider;

import provision.Provider2;

import sso.SsoHolder;
import user.UserRepositoryBus;
import user.UserSchedulerHolder;

public final class ProfilePresenter_Factory implements Provider2 {
    private final Provider<SsoHolder> getSsoTypeUseCaseProvider;

    private final Provider<UserRepositoryBus> getUserUseCaseProvider;

    private final Provider<UserSchedulerHolder> isUserLoggedInUseCaseProvider;

    public ProfilePresenter_Factory(Provider<UserSchedulerHolder> isUserLoggedInUseCaseProvider, Provider<SsoHolder> getSsoTypeUseCaseProvider, Provider<UserRepositoryBus> getUserUseCaseProvider) {
        this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
        this.getSsoTypeUseCaseProvider = getSsoTypeUseCaseProvider;
        this.getUserUseCaseProvider = getUserUseCaseProvider;
    }

    public static ProfilePresenter_Factory create(Provider<UserSchedulerHolder> isUserLoggedInUseCaseProvider, Provider<SsoHolder> getSsoTypeUseCaseProvider, Provider<UserRepositoryBus> getUserUseCaseProvider) {
        return new ProfilePresenter_Factory(isUserLoggedInUseCaseProvider, getSsoTypeUseCaseProvider, getUserUseCaseProvider);
    }

    /**
     * Creates the presenter without setting getUserUseCase; only get adds that field afterwards.
     */
    public static ProfilePresenter newInstance(UserSchedulerHolder isUserLoggedInUseCase, SsoHolder getSsoTypeUseCase) {
        return new ProfilePresenter(isUserLoggedInUseCase, getSsoTypeUseCase);
    }

    @Override
    public ProfilePresenter get() {
        ProfilePresenter presenter = newInstance((UserSchedulerHolder)this.isUserLoggedInUseCaseProvider.get(), (SsoHolder)this.getSsoTypeUseCaseProvider.get());
        // Field injection has to follow construction because it needs the instance; skipping this
        // line would leave getUserUseCase unset by this factory.
        ProfilePresenter_MembersInjector.injectGetUserUseCase(presenter, (UserRepositoryBus)this.getUserUseCaseProvider.get());
        return presenter;
    }
}
