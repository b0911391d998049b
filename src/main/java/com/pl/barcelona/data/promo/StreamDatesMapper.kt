/*
 * Converts a promo's four optional metadata timestamps into Joda DateTime values, reading each
 * string as UTC. A missing or unparseable string leaves just that field null, so one bad date does
 * not affect the others.
 */
package com.pl.barcelona.data.promo

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import storyteller.metadata.Metadata as PromoMetadata
import org.joda.time.DateTime
import promo.data.MetadataEntity

class StreamDatesMapper {

    /**
     * Returns null when parsing fails. parse(String) may stop before the end of the string, so
     * trailing text after the seconds is ignored.
     */
    private fun getRealDate(streamDateStr: String): DateTime? {
        var realStreamDate: DateTime? = null
        try {
            val sdf = SimpleDateFormat(STREAM_DATE_FORMAT, Locale.US)
            // Without this, strings with no offset would be read in the device's default zone.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            realStreamDate = DateTime(sdf.parse(streamDateStr))
        } catch (e: ParseException) {
        } catch (e: NullPointerException) {
        }

        return realStreamDate
    }

    fun mapFrom(from: PromoMetadata): MetadataEntity {
        return MetadataEntity(
            streamStartDate = from.streamStartDate?.let { getRealDate(it) },
            streamEndDate = from.streamEndDate?.let { getRealDate(it) },
            promoStartDate = from.promoStartDate?.let { getRealDate(it) },
            promoEndDate = from.promoEndDate?.let { getRealDate(it) }
        )
    }

    companion object {
        private const val STREAM_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
