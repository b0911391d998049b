/*
 * Holds a photo's id, image URL and untyped references as a BaseEntity.
 */
package app.photo

import api.response.BaseEntity

data class PhotoEntity(
    val id: Long,
    val imageUrl: String,
    val references: List<Any>,
) : BaseEntity()
