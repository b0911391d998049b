/*
 * A user's gender; UNKNOWN covers a profile that states none.
 */
package user

enum class Gender {
    MALE,
    FEMALE,
    OTHER,
    UNKNOWN
}
