/*
 * Describes one reference by id and type; label is Any, so any JSON value is accepted.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class ReferencesItem(

    @SerializedName("label")
    val label: Any? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("type")
    val type: String? = null
)
