/*
 * Converts content items and photo list responses into PhotoEntity objects, passing reference
 * lists to the injected ReferenceMapper. Both paths throw IllegalArgumentException when an id is
 * missing. Otherwise a missing image URL becomes an empty string and missing references become an
 * empty list.
 */
package app.factory2

import api.response.Mapper
import app.content.model.PhotosResponse
import app.photo.PhotoEntity
import com.pl.barcelona.data.common.ReferenceMapper
import com.pl.barcelona.data.responses.content.Item

class PhotosMapper(
  private val referenceEntityMapper: ReferenceMapper
) : Mapper<Item, PhotoEntity>() {
  override fun mapFrom(from: Item): PhotoEntity {
    val id = from.id?.toLong() ?: throw IllegalArgumentException("Photo does not have an id!")
    val imageUrl = from.response?.imageUrl ?: ""
    val references = from.response?.references?.let { referenceEntityMapper.mapFrom(it) } ?: emptyList()

    return PhotoEntity(id, imageUrl, references)
  }

  fun mapFrom(response: PhotosResponse): List<PhotoEntity> {
    // A null content list gives an empty result.
    return response.content?.map {
      // A null element or a missing id throws and discards the whole list, not just that entry.
      val id = it?.id?.toLong() ?: throw IllegalArgumentException("Photo does not have an id!")
      // onDemandUrl takes priority over imageUrl, and the empty string is used only when both are
      // null.
      val imageUrl = it.onDemandUrl ?: it.imageUrl ?: ""
      val references = it.references?.let { referenceEntityMapper.mapFrom(it) } ?: emptyList()
      PhotoEntity(id = id, references = references, imageUrl = imageUrl)
    } ?: emptyList()
  }
}
