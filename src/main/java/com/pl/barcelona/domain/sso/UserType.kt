/*
 * The three types of user account: FREEMIUM, PREMIUM and SOCI.
 */
package com.pl.barcelona.domain.sso

enum class UserType {
    FREEMIUM,
    PREMIUM,
    SOCI
}
