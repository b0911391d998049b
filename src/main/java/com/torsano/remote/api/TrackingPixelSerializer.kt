/*
 * Turns the tracking-pixel event names found in JSON into StorytellerUserActivity.EventType
 * values. Decoding reads one string and passes it to the String overload, so callers holding raw
 * text can map it without a Decoder. Any name that is not listed becomes UNSUPPORTED instead of
 * failing the whole parse, and serialize writes nothing.
 */
package com.torsano.remote.api

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Keep
object TrackingPixelSerializer : KSerializer<StorytellerUserActivity.EventType> {
    /**
     * Declared as a primitive string, so the format expects a bare string value here, such as
     * "midpoint", not a nested object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("pixelEventSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): StorytellerUserActivity.EventType {
        return deserialize(decoder.decodeString())
    }

    fun deserialize(text: String): StorytellerUserActivity.EventType {
        // Matching is exact and case-sensitive: "Midpoint" or " midpoint" falls to UNSUPPORTED.
        return when (text) {
            "impression" -> StorytellerUserActivity.EventType.OPENED_AD
            "videoResume" -> StorytellerUserActivity.EventType.RESUMED_AD_PAGE
            "firstQuartile" -> StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER
            "midpoint" -> StorytellerUserActivity.EventType.AD_PAGE_MID
            "thirdQuartile" -> StorytellerUserActivity.EventType.AD_PAGE_THIRD
            "videoComplete" -> StorytellerUserActivity.EventType.AD_PAGE_COMPLETE
            "videoPause" -> StorytellerUserActivity.EventType.PAUSED_AD_PAGE
            else -> StorytellerUserActivity.EventType.UNSUPPORTED
        }
    }

    override fun serialize(encoder: Encoder, value: StorytellerUserActivity.EventType) {
        //no-op
    }
}
