/*
 * Converts between timestamp strings with a numeric offset and epoch milliseconds, and maps
 * unparseable input or a null value to null. Reading strips the colons and parses with the compact
 * pattern. Writing formats in UTC and puts the colon back into the offset. Each shared format is
 * locked while in use, since SimpleDateFormat keeps mutable state and this object is a singleton.
 */
package serializers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimestampSerializer : KSerializer<Long?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringToMilisecondEpochSerializer", PrimitiveKind.STRING)

    // Used for parsing, after all colons were stripped from the input
    val compactFormat = SimpleDateFormat("yyyy-MM-dd'T'HHmmssZ", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Used for writing
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    // Splits a trailing +HHmm offset into its hours and minutes
    val offsetPattern = Regex("""([+-]\d{2})(\d{2})$""")

    override fun deserialize(decoder: Decoder): Long? {
        return try {
            // Removing every colon turns an offset like +02:00 into +0200 and HH:mm:ss into
            // HHmmss, which is the form compactFormat expects.
            val dateString = decoder.decodeString().replace(":", "")
            synchronized(compactFormat) { compactFormat.parse(dateString) }?.time
        } catch (e: ParseException) {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: Long?) {
        if (value != null) {
            try {
                // The format runs in UTC, so the output always ends in +0000, and the regex
                // rewrites that to +00:00.
                val dateString = synchronized(isoFormat) { isoFormat.format(value) }.replace(offsetPattern) {
                    "${it.groupValues[1]}:${it.groupValues[2]}"
                }
                encoder.encodeString(dateString)
            } catch (e: ParseException) {
                encoder.encodeNull()
            }
        } else {
            encoder.encodeNull()
        }
    }
}
