/*
 * Gson model for quiz settings: an id, optional multiple-choice settings and an untyped
 * personality value.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

data class Settings2(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("multipleChoice") val multipleChoice: MultipleChoice? = null,
    @SerializedName("personality") val personality: Any? = null
) {
    /**
     * Prints the type as Settings rather than Settings2, so logs show the shorter name.
     */
    override fun toString(): String =
        "Settings(id=$id, multipleChoice=$multipleChoice, personality=$personality)"
}
