/*
 * Gson model for one video item in JSON, each property read from the key named in its annotation;
 * every property is nullable with a null default, so an absent key stays null.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.drametor.entities.footballdata.statistics.AdditionalInfo

/**
 * Gson turns the untyped entries of variants into maps, lists or primitives.
 */
data class Video(

	@field:SerializedName("additionalInfo")
	val additionalInfo: AdditionalInfo? = null,

	@field:SerializedName("closedCaptioned")
	val closedCaptioned: Boolean? = null,

	@field:SerializedName("imageUrl")
	val imageUrl: String? = null,

	@field:SerializedName("mediaGuid")
	val mediaGuid: String? = null,

	@field:SerializedName("mediaId")
	val mediaId: String? = null,

	@field:SerializedName("onDemandUrl")
	val onDemandUrl: String? = null,

	@field:SerializedName("thumbnail")
	val thumbnail: Thumbnail? = null,

	@field:SerializedName("thumbnailUrl")
	val thumbnailUrl: String? = null,

	@field:SerializedName("variants")
	val variants: List<Any?>? = null,

	@field:SerializedName("views")
	val views: Int? = null
) : ContentItem2()
