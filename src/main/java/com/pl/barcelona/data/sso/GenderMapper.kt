/*
 * Translates single-letter gender codes to Gender constants and back. Unrecognised codes become
 * UNKNOWN, and UNKNOWN maps back to an empty string, so "X" round-trips to "".
 */
package com.pl.barcelona.data.sso

import api.response.Mapper
import kotlin.NoWhenBranchMatchedException
import user.Gender
import user.GenderConstants.FEMALE
import user.GenderConstants.MALE
import user.GenderConstants.OTHER
import user.GenderConstants.UNKNOWN

class GenderMapper : Mapper<String, Gender>() {

    override fun mapFrom(from: String): Gender = when (from) {
        FEMALE_KEY -> FEMALE
        MALE_KEY -> MALE
        OTHER_KEY -> OTHER
        else -> UNKNOWN
    }

    /**
     * Any Gender other than the four constants throws NoWhenBranchMatchedException instead of
     * returning a code.
     */
    fun mapFrom(gender: Gender): String = when (gender) {
        MALE -> MALE_KEY
        FEMALE -> FEMALE_KEY
        OTHER -> OTHER_KEY
        UNKNOWN -> ""
        else -> throw NoWhenBranchMatchedException()
    }

    companion object {
        private const val MALE_KEY = "M"
        private const val FEMALE_KEY = "F"
        private const val OTHER_KEY = "O"
    }
}
