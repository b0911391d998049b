/*
 * Holds one UserRepository as a public read-only property.
 */
package com.pl.barcelona.domain.videos

import user.UserRepository

class UserRepositoryHolder(
    val userRepository: UserRepository
)
