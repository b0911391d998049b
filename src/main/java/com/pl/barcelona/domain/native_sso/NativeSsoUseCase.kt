package com.pl.barcelona.domain.native_sso

import com.pl.barcelona.domain.extensions.getErrorOrNull
import com.pl.barcelona.domain.extensions.getSuccessOrNull
import api.response.ErrorState
import api.response.Failure
import api.response.HttpError
import app.user.StorytellerUserTagger
import user.UserRepositoryBus

class NativeSsoUseCase(
    private val nativeSsoRepository: SsoRepository,
    private val userRepositoryBus: UserRepositoryBus,
    private val storytellerUserTagger: StorytellerUserTagger
) {
    /** The SSO repository, for the calls the flow makes on it directly. */
    val repository: SsoRepository get() = nativeSsoRepository

    // Get user data and update the Storyteller user attributes from the current profile
    suspend fun getUserData(): Boolean {
        val isSuccess = nativeSsoRepository.getUserData().getSuccessOrNull() ?: false
        // The profile is read and tagged even when fetching user data failed.
        val userProfile = userRepositoryBus.userRepository.getUserProfile()
        StorytellerUserTagger.tagUser(userProfile)
        return isSuccess
    }

    // Complete login process
    suspend fun loginAuthorization(authCode: String?): Pair<Boolean, ErrorState?> {
        val result = nativeSsoRepository.loginAuthorization(authCode.orEmpty())
        // A missing success value counts as false. The error part is whatever the result carries.
        return Pair(result.getSuccessOrNull() ?: false, result.getErrorOrNull())
    }

    //  Start login process
    suspend fun loginInitialization(email: String?): SsoSessionState {
        val response = nativeSsoRepository.loginInitialization(email.orEmpty())

        when (response) {
            is Failure -> {
                // Both branches keep the error unchanged; only the 400 check below tells them
                // apart.
                val errorObject = when (val error = response.error) {
                    is HttpError -> error
                    else -> error
                }

                // Check if the error is of type HttpError and if the status code is 400
                return if (errorObject is HttpError && errorObject.statusCode == 400) {
                    // If status code is 400, return Active session status
                    SsoSessionStatus.Active
                } else {
                    // For other errors, return the corresponding Error state
                    ErrorResult(errorObject)
                }
            }

            else -> return SsoSessionStatus.Inactive // If no error, return Inactive status
        }
    }


    // Complete new user registration process
    suspend fun registrationAuthorization(authCode: String?): Pair<Boolean, ErrorState?> {
        val result = nativeSsoRepository.registrationAuthorization(authCode.orEmpty())
        return Pair(result.getSuccessOrNull() ?: false, result.getErrorOrNull())
    }

    // Start new user registration process
    suspend fun registrationInitialization(
        registrationPath: String?,
        state: String?,
        registrationRequest: String?
    ): Pair<Boolean, ErrorState?> {
        val result = nativeSsoRepository.registrationInitialization(
            registrationPath.orEmpty(),
            state.orEmpty(),
            registrationRequest.orEmpty()
        )
        return Pair(result.getSuccessOrNull() ?: false, result.getErrorOrNull())
    }

    // Complete login with token exchange
    suspend fun tokenExchange(authCode: String?): Boolean {
        // The code must be stored first, because tokenExchange takes no argument and uses the
        // stored code.
        nativeSsoRepository.setAuthCode(authCode.orEmpty())
        val result = nativeSsoRepository.tokenExchange()
        return result.getSuccessOrNull() ?: false
    }

    // Complete login with token exchange using stored code
    suspend fun tokenExchange(): Boolean {
        // Relies on a code already stored by setAuthCode, for example through the other overload.
        val result = nativeSsoRepository.tokenExchange()
        return result.getSuccessOrNull() ?: false
    }

}
