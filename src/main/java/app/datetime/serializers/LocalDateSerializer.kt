/*
 * Stores a LocalDate as a plain string: toString produces the ISO date text when writing, and
 * java.time parsing turns it back into a date when reading.
 */
package app.datetime.serializers

import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.format.DateTimeParseException

internal object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * A primitive string descriptor makes formats treat the date as a single string value, not a
     * structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        val isoString = decoder.decodeString()
        try {
            // Parsing goes through java.time, which throws DateTimeParseException on bad input.
            // That is rethrown as IllegalArgumentException, the type kotlinx.datetime's own
            // parse failures have.
            return java.time.LocalDate.parse(isoString).toKotlinLocalDate()
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException(e)
        }
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        // The ISO year-month-day text written here is what java.time.LocalDate.parse accepts, so a
        // written value reads back as the same date.
        encoder.encodeString(value.toString())
    }
}
