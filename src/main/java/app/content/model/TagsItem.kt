/*
 * Gson-mapped tag with a numeric id and a label, each null when absent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class TagsItem(@SerializedName("id") val id: Int? = null,
                    @SerializedName("label") val label: String? = null)
