/*
 * Nullable start and end times for a promo and its stream.
 */
package promo.data

import org.joda.time.DateTime

data class MetadataEntity(
    val streamStartDate: DateTime?,
    val streamEndDate: DateTime?,
    val promoStartDate: DateTime?,
    val promoEndDate: DateTime?,
)
