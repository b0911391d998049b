/*
 * Converts a PromoDto into a PromoEntity. Null text fields become empty strings, null lists become
 * empty lists and a missing language becomes "en". The image URL is the on-demand URL with a 1280
 * width query if there is one. Otherwise it is the variant closest to 1280 wide, and failing that
 * the plain imageUrl.
 */
package com.pl.barcelona.cms_data.repository.cms.promo

import domain.PromoEntity
import domain.PromoItem2
import app.photo2.PromoDto
import api.response.Mapper as ResponseMapper
import cms.photo.PhotoVariant as Variant
import java.time.Clock
import java.time.Instant
import kotlin.math.abs

class PromoEntityMapper : ResponseMapper<PromoDto, PromoEntity>() {

    override fun mapFrom(from: PromoDto): PromoEntity {
        val imageUrl = from.promoItem?.let {
            // If the chosen variant is null, ?.url gives null and the plain imageUrl is used.
            it.onDemandUrl?.let { v -> "$v?width=1280" }
                ?: (if (it.variants?.isNotEmpty() == true) it.variants?.toList()
                    ?.let { variants -> selectClosestToTarget(variants, 1280, true) }
                    ?.url else null)
                ?: it.imageUrl
        }

        // When publishFrom is missing, the current UTC time in epoch milliseconds is used, and it
        // is stored as expirationDate.
        val timestamp = from.publishFrom ?: Clock.systemUTC().instant().toEpochMilliOrMax()

        return PromoEntity(
            id = from.id,
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            description = from.description.orEmpty(),
            imageUrl = imageUrl,
            expirationDate = timestamp,
            publishedTypes = from.tags?.mapNotNull { it.label } ?: emptyList(),
            language = from.language ?: "en",
            references = from.references?.map { "${it.type}:${it.id}" } ?: emptyList(),
            promoUrl = from.promoUrl,
            linkText = from.linkText,
            links = from.links?.map { link ->
                PromoItem2().apply {
                    id = link.id
                    promoUrl = link.promoUrl
                    linkText = link.linkText
                    isPrimary = link.isPrimary ?: false
                }
            } ?: emptyList(),
            metadata = from.metadata ?: emptyMap()
        )
    }



    // The first variant is the default; only a closer landscape variant can replace it.
    private fun selectClosestToTarget(v: List<Variant?>, targetValue: Int, onlyHorizontal: Boolean): Variant? {
        // Example: widths and heights 640x360, 1200x800 and 1280x1600 give distances 640, 80 and
        // 0. The second variant wins over the first. The third is nearer but portrait, so it is
        // skipped and the 1200 variant is returned.
        var closestDistance = v[0]?.let { abs(it.width - targetValue) }
        var closestIndex = 0
        for (i in v.indices) {
            val variant = v[i]
            val distance = abs(variant?.width!! - targetValue)
            if (distance < closestDistance!! && (!onlyHorizontal || variant.width > variant.height)) {
                closestDistance = distance
                closestIndex = i
            }
        }
        return v[closestIndex]
    }

    /**
     * toEpochMilli throws ArithmeticException when the millisecond count does not fit in a Long.
     * Instants after the epoch are then clamped to Long.MAX_VALUE and earlier ones to
     * Long.MIN_VALUE.
     */
    private fun Instant.toEpochMilliOrMax(): Long {
        return try {
            this.toEpochMilli()
        } catch (e: ArithmeticException) {
            if (this.isAfter(Instant.EPOCH)) {
                Long.MAX_VALUE
            } else {
                Long.MIN_VALUE
            }
        }
    }
}
