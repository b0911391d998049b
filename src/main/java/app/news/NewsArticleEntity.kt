/*
 * Holds one news article's id, text, media links, posting time, category, tags, sponsor and two
 * Boolean flags as an immutable value built on BaseEntity.
 */
package app.news

import api.response.BaseEntity
import com.drametor.entities.content.generic.ContentTag
import org.joda.time.DateTime
import promo.data.Sponsor

data class NewsArticleEntity(

    val id: Long,

    val thumbnailUrl: String,

    val title: String,

    val author: String,

    val body: String,

    val description: String,

    val hotLinkUrl: String,

    val leadMedia: String,

    val postedDate: DateTime,

    val subtitle: String,

    val category: String,

    val isBarcaFans: Boolean,

    val tags: List<ContentTag>,

    val isFeatured: Boolean,

    val sponsor: Sponsor

) : BaseEntity()
