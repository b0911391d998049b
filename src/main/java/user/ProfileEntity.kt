/*
 * Profile of a user, with helpers that derive the user tier and check for a member ID.
 */
package user

import com.pl.barcelona.domain.sso.UserType
import org.joda.time.DateTime

data class ProfileEntity(
    val nativeId: String?,
    val firstName: String,
    val lastName: String,
    val email: String,
    val dob: DateTime,
    val age: Int,
    val gender: Gender,
    val thumbnailUrl: String,
    val photoUrl: String,
    val memberUuid: String,
    val userToken: String,
    val hasSubscriptions: Boolean,
    val isSoci: Boolean,
    val createdDate: String,
    val salesforceAccountId: String
) {
    /**
     * SOCI takes precedence, so a soci with subscriptions is still SOCI.
     */
    fun getUserType(): UserType {
        return when {
            isSoci -> UserType.SOCI
            hasSubscriptions -> UserType.PREMIUM
            else -> UserType.FREEMIUM
        }
    }

    /**
     * A memberUuid that is empty or holds only whitespace counts as absent.
     */
    fun hasMemberUuid(): Boolean {
        return !memberUuid.isBlank()
    }

}
