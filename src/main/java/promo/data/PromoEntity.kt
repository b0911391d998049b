/*
 * One promo with its text, image, tags, sponsor, timing metadata and links; every field is
 * non-null.
 */
package promo.data

import api.response.BaseEntity
import com.pl.barcelona.domain.teldator.PredictionActionBase

data class PromoEntity(
    val id: Long,
    val title: String,
    val description : String,
    val imageUrl: String,
    val tags: List<String>,
    val references: List<String>,
    val iconType: PredictionActionBase,
    val sponsor: Sponsor,
    val metadata: MetadataEntity,
    val sponsorLink: String,
    val promoLinks: List<PromoLinkEntity>
) : BaseEntity()
