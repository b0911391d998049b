/*
 * Turns date strings from the content API into Joda DateTime values by trying five fixed patterns
 * in order and keeping the first that parses. The first four patterns carry no zone, so Joda reads
 * them in the device's default zone. The fifth reads the trailing Z as UTC and converts the result
 * to the default zone. Input that matches none of them is logged and replaced by the current time,
 * so callers never get null.
 */
package com.pl.barcelona.data.common

import android.util.Log
import api.response.Mapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class CmsDateMapper : Mapper<String, DateTime>() {

    companion object {
        private const val CMS_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm"
        private const val CMS_DATE_FORMAT_2 = "dd-MM-yyyy HH:mm"
        private const val CMS_DATE_FORMAT_3 = "dd/MM/yyyy HH:mm"
        private const val CMS_DATE_FORMAT_4 = "d MMMMM yyyy, HH:mm"
        private const val CMS_DATE_FORMAT_5 = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    private val dateFormatter = DateTimeFormat.forPattern(CMS_DATE_FORMAT)
    private val dateFormatter2 = DateTimeFormat.forPattern(CMS_DATE_FORMAT_2)
    private val dateFormatter3 = DateTimeFormat.forPattern(CMS_DATE_FORMAT_3)
    private val dateFormatter4 = DateTimeFormat.forPattern(CMS_DATE_FORMAT_4)
    /**
     * The Z in pattern five is a quoted literal, so it carries no offset; withZoneUTC is what
     * makes Joda read the time as UTC.
     */
    private val dateFormatter5 = DateTimeFormat.forPattern(CMS_DATE_FORMAT_5).withZoneUTC()

    // Tries each known CMS format in turn and falls back to the current time.
    override fun mapFrom(from: String): DateTime {
        val date = parseOrNull(from, dateFormatter)
            ?: parseOrNull(from, dateFormatter2)
            ?: parseOrNull(from, dateFormatter3)
            ?: parseOrNull(from, dateFormatter4)
            ?: parseOrNull(from, dateFormatter5)?.withZone(DateTimeZone.getDefault())
        if (date == null) {
            Log.e("CmsDateMapper", "Unparsed date", IllegalArgumentException("Couldn't parse date format $from"))
        }
        return date ?: DateTime.now()
    }

    /**
     * Joda signals a non-matching string with IllegalArgumentException. Any other exception still
     * propagates.
     */
    private fun parseOrNull(s: String, formatter: DateTimeFormatter): DateTime? = try {
        formatter.parseDateTime(s)
    } catch (e: IllegalArgumentException) {
        null
    }
}
