/*
 * Builds a PromoEntity either from the first content item of a PromoResponse or from a single
 * Item's response, handing references, dates, sponsor and links to injected mappers. Both paths
 * use the same fallbacks. Missing text or lists become empty, and missing metadata becomes an
 * all-null MetadataEntity. Missing links become a single blank PromoLinkEntity. Only a missing id
 * is fatal.
 */
package com.pl.barcelona.data.promo

import api.response.Mapper
import com.pl.barcelona.data.common.ReferenceMapper
import com.pl.barcelona.data.common.SponsorMapper
import com.pl.barcelona.data.responses.content.Item
import com.pl.barcelona.data.responses.content.PromoResponse
import com.pl.barcelona.domain.teldator.PredictionAction
import com.pl.barcelona.domain.teldator.PredictionActionBase
import promo.data.MetadataEntity
import promo.data.PromoEntity
import promo.data.PromoLinkEntity

class PromoEntityMapper(
    private val referenceEntityMapper: ReferenceMapper,
    private val metadataEntityMapper: StreamDatesMapper,
    private val sponsorEntityMapper: SponsorMapper,
    private val linksEntityMapper: PromoLinkItemMapper
) : Mapper<PromoResponse, PromoEntity>() {

    override fun mapFrom(from: PromoResponse): PromoEntity {
        // Only the first content item is read. An empty or null content list leaves this null,
        // which then reaches the id throw.
        val promoItem = from.content?.firstOrNull()

        // The image prefers promoItem.onDemandUrl over promoItem.imageUrl. The icon prefers
        // barcatvIapIcon over teldaTorIcon, and each goes through mapIcon, defaulting to
        // CorrectPrediction when both are absent. sponsorLink is the promoUrl of the first link
        // whose text is exactly "sponsor".
        return PromoEntity(
            id = promoItem?.id?.toLong() ?: throw IllegalArgumentException("Promo item does not have an id!"),
            title = promoItem?.title ?: "",
            description = promoItem?.description ?: "",
            imageUrl = promoItem?.promoItem?.onDemandUrl ?: (promoItem?.promoItem?.imageUrl
                ?: ""),
            tags = promoItem?.tags?.map { it.label ?: "" } ?: emptyList(),
            references = promoItem?.references?.let { referenceEntityMapper.mapFrom(it).map { r -> referenceEntityMapper.mapFrom(r) } } ?: emptyList(),
            iconType = promoItem?.metadata?.barcatvIapIcon?.let { mapIcon(it) }
                ?: promoItem?.metadata?.teldaTorIcon?.let { mapIcon(it) } ?: PredictionAction.CorrectPrediction,
            sponsor = sponsorEntityMapper.mapFrom(promoItem?.tags),
            metadata = promoItem?.metadata?.let { metadataEntityMapper.mapFrom(it) } ?: MetadataEntity(null, null, null, null),
            sponsorLink = promoItem?.links
                ?.firstOrNull { it.linkText == SPONSOR_URL_KEY }?.promoUrl ?: "",
            promoLinks = promoItem?.links?.let { linksEntityMapper.mapFromList(it) }
                ?: listOf(PromoLinkEntity(linkText = "", linkUrl = ""))
        )
    }

    /**
     * Fills the same fields from the Item's response, with one difference: the image comes only
     * from promoItem.imageUrl, never from onDemandUrl. The id comes from the Item itself, not from
     * its response.
     */
    fun mapFrom(from: Item): PromoEntity {
        // References pass through referenceEntityMapper twice, first as a whole list and then
        // element by element on that result.
        return PromoEntity(
            id = from.id?.toLong() ?: throw IllegalArgumentException("Promo item does not have an id!"),
            title = from.response?.title ?: "",
            description = from.response?.description ?: "",
            imageUrl = from.response?.promoItem?.imageUrl ?: "",
            tags = from.response?.tags?.map { it.label ?: "" } ?: emptyList(),
            references = from.response?.references?.let { referenceEntityMapper.mapFrom(it).map { r -> referenceEntityMapper.mapFrom(r) } } ?: emptyList(),
            iconType = from.response?.metadata?.barcatvIapIcon?.let { mapIcon(it) }
                ?: from.response?.metadata?.teldaTorIcon?.let { mapIcon(it) } ?: PredictionAction.CorrectPrediction,
            sponsor = sponsorEntityMapper.mapFrom(from.response?.tags),
            metadata = from.response?.metadata?.let { metadataEntityMapper.mapFrom(it) } ?: MetadataEntity(null, null, null, null),
            sponsorLink = from.response?.links
                ?.firstOrNull { it.linkText == SPONSOR_URL_KEY }?.promoUrl ?: "",
            promoLinks = from.response?.links?.let { linksEntityMapper.mapFromList(it) }
                ?: listOf(PromoLinkEntity(linkText = "", linkUrl = ""))
        )
    }

    /**
     * Maps an icon name to a prediction action. For example, "clock" gives Pending, while an
     * unknown name such as "star" falls back to CorrectPrediction, the same value "present" gives.
     */
    private fun mapIcon(icon: String): PredictionActionBase {
        return when (icon) {
            "movie" -> PredictionAction.ExactPrediction
            "pitch" -> PredictionAction.ClosePrediction
            "clock" -> PredictionAction.Pending
            "thumbs-up" -> PredictionAction.ExpiredPrediction
            "present" -> PredictionAction.CorrectPrediction
            "hat" -> PredictionAction.IncorrectPrediction
            "ticket" -> PredictionAction.SubmittedPrediction
            "shirt" -> PredictionAction.MissedPrediction
            "trophy" -> PredictionAction.UnknownPrediction
            else -> PredictionAction.CorrectPrediction
        }
    }

    companion object {
        /**
         * The exact, case-sensitive link text that marks a promo item's sponsor link.
         */
        private const val SPONSOR_URL_KEY = "sponsor"
    }
}
