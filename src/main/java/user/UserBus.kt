package user

import kotlinx.coroutines.flow.Flow

/**
 * Carries the signed-in user's profile to whoever collects flow; null when nobody is signed in.
 */
interface UserBus {
    val flow: Flow<ProfileEntity?>
    fun trySend(profileEntity: ProfileEntity)
}
