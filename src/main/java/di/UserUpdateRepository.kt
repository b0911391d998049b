/*
 * Suspending calls that update the user's avatar URL or name, each returning an Outcome.
 */
package di

import api.response.Outcome

interface UserUpdateRepository {
    suspend fun updateUserAvatar(avatarUrl: String): Outcome<Boolean>

    suspend fun updateUserInfo(firstName: String, lastName: String): Outcome<Boolean>
}
