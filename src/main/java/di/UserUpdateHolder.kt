/*
 * Holds a single UserUpdateRepository, which ClipsProvider builds for id 0.
 */
package di

class UserUpdateHolder(
    val userUpdateRepository: UserUpdateRepository
)
