/*
 * Drives the profile screen by asking the user repository whether someone is logged in, caching
 * the answer in loggedIn and telling the view which layout to build. checkUserLoggedIn must run
 * before onLoginClick, which reads that cached flag to pick between the account and login screens.
 */
package com.pl.barcelona.account.profile

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.base.BaseResourceObserver
import sso.SsoHolder
import user.UserRepositoryBus
import user.UserSchedulerHolder

class ProfilePresenter(
    private val isUserLoggedInUseCase: UserRepositoryBus,
    private val getSsoTypeUseCase: SsoHolder,
) : BasePresenter<ProfileView>() {
    /**
     * Stays false until the observer in checkUserLoggedIn reports success, so onLoginClick before
     * then goes to the login screen.
     */
    private var loggedIn = false

    /**
     * Set from outside after construction; getUserFirstName throws
     * UninitializedPropertyAccessException if it is called before this is assigned.
     */
    lateinit var getUserUseCase: UserSchedulerHolder

    fun checkUserLoggedIn() {
        val observer = object : BaseResourceObserver<Boolean>() {
            override fun onSuccess(isLoggedIn: Boolean) {
                loggedIn = isLoggedIn
                if (isLoggedIn) {
                    view?.initLoggedInViews()
                } else {
                    view?.initNotLoggedInViews()
                }
            }
        }
        isUserLoggedInUseCase.userRepository.isLoggedIn().e(observer)
        addToComposite(observer)
    }

    fun getLoginSsoType(): Long {
        return getSsoTypeUseCase.ssoRepository.getLoginSsoType()
    }

    fun getUserFirstName(): String? {
        val userProfileEntity = getUserUseCase.userRepository.getUserProfile()
        return userProfileEntity.firstName
    }

    fun onLoginClick() {
        if (loggedIn) {
            view?.goToMyAccountScreen()
        } else {
            // Reads the SSO type from the repository at click time and passes it to the login
            // screen.
            view?.goToLoginScreen(getLoginSsoType())
        }
    }
}
