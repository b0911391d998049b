/*
 * Pushes profile edits for the signed-in user to the remote update endpoint. Each update method
 * reads the current profile from the user repository, stops early with a Failure when the user has
 * no native id, and otherwise sends a full body that merges the new fields with the stored ones,
 * so unchanged fields are sent again. The request carries the bearer token from the native token
 * storage, and the second lambda given to safeCall supplies true as the success value.
 */
package com.pl.barcelona.data.user_update

import api.response.ExceptionError
import api.response.Failure
import api.response.Outcome
import com.pl.barcelona.data.extensions.safeCall
import com.pl.barcelona.data.native_sso.NativeTokenStorage
import di.UserUpdateRepository
import user.UserRepository

class UserUpdateRepositoryImpl(
    private val userUpdateService: UserUpdateService,
    private val nativeTokenManager: NativeTokenStorage,
    private val userRepository: UserRepository
) : UserUpdateRepository {

    override suspend fun updateUserAvatar(avatarUrl: String): Outcome<Boolean> {
        val user = userRepository.getUserProfile()
        // A null native id becomes an empty string, so the blank check below covers both the
        // missing and the empty case before any request is made.
        val nativeUserId = user.nativeId ?: ""

        if (nativeUserId.isBlank()) {
            return Failure(ExceptionError(Throwable("Invalid native user_id")))
        }

        return safeCall(
            {
                userUpdateService.updateUser(
                    nativeUserId,
                    "Bearer ${nativeTokenManager.accessToken}",
                    UserUpdateBody(true, avatarUrl, user.firstName, user.lastName)
                )
            },
            { true }
        )
    }

    override suspend fun updateUserInfo(firstName: String, lastName: String): Outcome<Boolean> {
        val user = userRepository.getUserProfile()
        val nativeUserId = user.nativeId ?: ""

        if (nativeUserId.isBlank()) {
            return Failure(ExceptionError(Throwable("Invalid native user_id")))
        }

        return safeCall(
            {
                userUpdateService.updateUser(
                    nativeUserId,
                    "Bearer ${nativeTokenManager.accessToken}",
                    UserUpdateBody(true, user.photoUrl, firstName, lastName)
                )
            },
            { true }
        )
    }
}
