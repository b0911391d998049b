/*
 * Groups stateless helpers, most marked @JvmStatic so Java callers can reach them as static
 * methods: building a scaled density from the current configuration, list index checks, theme
 * attribute lookups, bitmap sizing, a blocking future read and a readable form of a packed
 * line-break value. The largest piece parses ISO-8601 duration text into a raw Long whose
 * magnitude is shifted left by one, with the low bit set to 1 for milliseconds and 0 for
 * nanoseconds. parseIsoDuration builds that value part by part through durationOf, durationOfNanos
 * and durationOfMillis, joins the parts with addRawDurations and reads numbers with
 * parseLongSaturated. The object holds only constants; storeKeyValues is the one helper that
 * writes outside itself, into the shared KeyValueEntry registry.
 */
package app.recommendation

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import androidx.media3.ui.PlayerView
import com.google.common.base.Strings
import com.google.common.util.concurrent.ListenableFuture
import com.drametor.entities.content.generic.ContentTag
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.tv.videopager.PlayerViewBinding
import common.LoadingSpinner
import common.convertDoubleUnit
import common.convertLongUnit
import density.LinearFontScaleConverter
import density.ScaledDensity
import durations.addRawDurations
import errors.ErrorView
import fontscale.FontScaleConverters
import keyvalues.KeyValueEntry
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.json.JSONObject
import playback.ClipPlayer
import transcoding.TranscodingIndicator
import tvclip.Buffering
import tvclip.Paused
import tvclip.PlaybackError
import tvclip.Transcoding
import tvclip.TvClipStateHolder
import widgets.PausedIndicator
import widgets.roundToLong
import java.util.concurrent.ExecutionException

object PlayerHelpers {
    const val PackedVersion = 66305

    @JvmStatic
    fun createDensity(context: Context): ScaledDensity {
        // The font scale picks a nonlinear converter from FontScaleConverters; when that lookup
        // returns null, a LinearFontScaleConverter for the same scale is used instead.
        val fontScale = context.resources.configuration.fontScale
        val resources = context.resources
        val density = resources.displayMetrics.density
        val converter = FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
        return ScaledDensity(density, fontScale, converter)
    }


    @JvmStatic
    inline fun checkElementIndex(index: Int, list: List<*>) {
        val size = list.size
        // Accepts 0 through size - 1, so any index fails on an empty list.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
        }
    }


    @JvmStatic
    inline fun checkRangeIndexes(fromIndex: Int, toIndex: Int, list: List<*>) {
        val size = list.size
        // The order check runs first, so a call with fromIndex 5 and toIndex 2 throws
        // IllegalArgumentException even if both indexes are also out of range; toIndex may equal
        // size, which makes it an exclusive end.
        when {
            fromIndex > toIndex -> {
                throw IllegalArgumentException(
                    "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
                )
            }
            fromIndex < 0 -> {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            toIndex > size -> {
                throw IndexOutOfBoundsException(
                    "toIndex ($toIndex) is more than than the list size ($size)"
                )
            }
        }
    }


    /**
     * Parses the value from ISO-8601 duration format:
     * `[sign]P[nD][T[nH][nM][nS]]`, returning the raw duration value.
     */
    @JvmStatic
    fun parseIsoDuration(value: String): Long {
        val length = value.length
        if (length == 0) throw IllegalArgumentException("The string is empty")

        // Allow signed values.
        var index = when (value[0]) {
            '+', '-' -> 1
            else -> 0
        }
        // The sign only sets a flag; the components are summed as positive values and the total is
        // negated once at the end.
        val negative = index > 0 && value.startsWith('-')

        if (length <= index) throw IllegalArgumentException("No components")

        if (value[index] != 'P') throw IllegalArgumentException()
        index++
        if (index == length) throw IllegalArgumentException()

        var lastComponent: DurationUnit? = null
        var totalDuration = 0L
        var timePart = false
        while (index < length) {
            // We need special handling if we see 'T'.
            // It's used to differentiate the month/minutes units.
            if (value[index] == 'T') {
                // A second 'T', or a 'T' at the end of the text, is rejected; the loop then
                // continues, so units read later are matched against the time units.
                if (timePart || ++index == length) throw IllegalArgumentException()
                timePart = true
                continue
            }
            // Scan to the end of the next component.
            var endIndex = index
            while (endIndex < value.length) {
                val char = value[endIndex]
                // Signs and dots are collected with the digits, so text like "1.5" or "-3" becomes
                // one part and is validated later by the number parsers.
                if (char in '0'..'9' || "+-.".contains(char)) {
                    // consume.
                    endIndex++
                } else {
                    break
                }
            }
            val part = value.substring(index, endIndex)
            if (part.isEmpty()) throw IllegalArgumentException()
            val unitIndex = index + part.length
            // The number must be followed by a unit letter, so "PT5" fails here.
            require(unitIndex >= 0 && unitIndex < value.length) {
                "Missing unit for value $part"
            }
            val char = value[unitIndex]
            index = unitIndex + 1
            // Before 'T' only days are allowed; 'M' is accepted only after 'T', where it means
            // minutes.
            val component = if (!timePart) {
                when (char) {
                    'D' -> DurationUnit.DAYS
                    else -> {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $char")
                    }
                }
            } else {
                when (char) {
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> DurationUnit.SECONDS
                    else -> {
                        throw IllegalArgumentException("Invalid duration ISO time unit: $char")
                    }
                }
            }
            // DurationUnit is ordered from NANOSECONDS up to DAYS, so every unit must be strictly
            // larger than the next one; "PT1M1H" fails and so does a repeated unit such as
            // "PT1S2S".
            require(lastComponent == null || lastComponent > component) { "Unexpected order of duration components" }
            lastComponent = component
            val dotIndex = part.indexOf('.')
            // Only seconds take a fraction, and only with a digit before the dot; ".5S" or "1.5M"
            // go to parseLongSaturated, whose toLong throws NumberFormatException, itself an
            // IllegalArgumentException.
            if (component == DurationUnit.SECONDS && dotIndex > 0) {
                // Special handling for decimal seconds parsing.
                val wholePart = part.substring(0, dotIndex)
                val partDuration = addRawDurations(totalDuration, durationOf(wholePart.parseLongSaturated(), component))
                val nanosPart = part.substring(dotIndex)
                val fraction = nanosPart.toDouble()
                val subSecondDuration = convertDoubleUnit(fraction, component, DurationUnit.NANOSECONDS)
                if (subSecondDuration.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
                val totalNanos = roundToLong(subSecondDuration)
                totalDuration = addRawDurations(
                    partDuration,
                    if (totalNanos in -MAX_NANOS..MAX_NANOS) {
                        durationOfNanos(totalNanos)
                    } else {
                        durationOfMillis(roundToLong(convertDoubleUnit(fraction, component, DurationUnit.MILLISECONDS)))
                    }
                )
            } else {
                totalDuration = addRawDurations(totalDuration, durationOf(part.parseLongSaturated(), component))
            }
        }

        // Negates the raw value while keeping its unit bit.
        return if (negative) (-(totalDuration shr 1) shl 1) + (totalDuration.toInt() and 1) else totalDuration
    }

    @JvmStatic
    fun storeKeyValues(kv: JSONObject) {
        // Each top-level key maps to an object holding "v" and "k"; entries that are not objects
        // are skipped.
        val keys: Iterator<*> = kv.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String
            val value: JSONObject = kv.optJSONObject(key) ?: continue
            val v: String = value.optString("v")
            val k: String = value.optString("k")
            // A missing or empty "k" skips the entry; otherwise "k" is split on commas into the
            // entry's list.
            if (k.isEmpty()) continue
            KeyValueEntry.registry().add(
                KeyValueEntry(
                    key,
                    v,
                    k.split(",")
                )
            )
        }
    }


    /**
     * Returns whether [current] is equal to the [other] string ignoring enclosing parentheses.
     */
    @JvmStatic
    fun equalsIgnoringParens(current: String, other: String?): Boolean {
        // Strings that are already equal match at once, even without parentheses.
        if (current == other) return true
        if (current.isEmpty()) return false
        var level = 0

        for ((index, char) in current.withIndex()) {
            // The first character must open a group, and the depth must not return to zero before
            // the last character, so "(a)(b)" is rejected while "((a))" passes this scan.
            if (index == 0 && char != '(') return false
            if (char == '(') {
                level++
            } else if (char == ')') {
                level--
                if (level == 0 && index != current.lastIndex) return false
            }
        }
        // Only the outer pair is removed and the inside is trimmed, so "( x )" equals "x", and
        // "((a))" is compared as "(a)".
        return if (level == 0) current.substring(1, current.lastIndex).trim() == other else false
    }

    // Raw durations: the value shifted left by one, low bit 1 for milliseconds, 0 for nanoseconds.

    @JvmStatic
    fun durationOfMillisRaw(millis: Long): Long = (millis shl 1) + 1


    @JvmStatic
    fun durationOfMillis(value: Long): Long {
        // The bound times 1,000,000 stays within MAX_NANOS, so the multiplication cannot overflow:
        // 1000 ms becomes 1,000,000,000 ns, stored as 2,000,000,000.
        return if (value in -4611686018426L..4611686018426L) {
            durationOfNanos(value * 1_000_000)
        } else {
            // Larger values stay in milliseconds, clamped so that shifting left and adding 1
            // cannot overflow; 5,000,000,000,000 ms becomes 10,000,000,000,001.
            durationOfMillisRaw(value.coerceIn(-MAX_MILLIS, MAX_MILLIS))
        }
    }

    @JvmStatic
    fun durationOfInt(value: Int, unit: DurationUnit): Long {
        // Any Int in seconds or smaller converts to nanoseconds within range, so these skip the
        // range check; minutes and up go through durationOf.
        return if (unit <= DurationUnit.SECONDS) durationOfNanos(convertLongUnit(value.toLong(), unit, DurationUnit.NANOSECONDS))
        else durationOf(value.toLong(), unit)
    }

    @JvmStatic
    fun durationOf(value: Long, unit: DurationUnit): Long {
        // MAX_NANOS expressed in the target unit gives the largest count that can still be stored
        // in nanoseconds; 2 hours fits, becoming 7,200,000,000,000 ns and a raw value of
        // 14,400,000,000,000.
        val maxNsInUnit = convertLongUnit(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
        if (value in -maxNsInUnit..maxNsInUnit) {
            return durationOfNanos(convertLongUnit(value, unit, DurationUnit.NANOSECONDS))
        }
        // TimeUnit.convert saturates at the Long limits instead of overflowing, and the clamp then
        // keeps the shifted result within range.
        val millis = DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit())
        return durationOfMillisRaw(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
    }

    @JvmStatic
    fun durationOfNanos(nanos: Long): Long = nanos shl 1

    private const val MAX_MILLIS = 4611686018427387903L

    private const val MAX_NANOS = 4611686018426999999L

    /** Returns the bitmap's allocation size, estimated from its config when it can't be read. */
    @JvmStatic
    fun Bitmap.getAllocationSize(): Int {
        // A recycled bitmap throws before its pixel data is read.
        if (isRecycled) {
            throw IllegalStateException("Cannot obtain size for recycled bitmap: $this [$width x $height] + $config")
        }
        return try {
            getAllocationByteCount()
        } catch (e: Exception) {
            // Bytes per pixel are estimated from the config, 4 when it is unknown or null; a 100
            // by 50 RGB_565 bitmap estimates 10,000 bytes.
            height * width * when (config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444-> 2
                Bitmap.Config.RGBA_F16 -> 8
                else -> 4
            }
        }
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun <T: Any?> ListenableFuture<T>.getUninterruptibly(): T {
        // Calling this on a future that is not yet done throws IllegalStateException instead of
        // blocking.
        check(isDone) { Strings.lenientFormat("Future was expected to be done: %s", this) }
        var interrupted = false
        try {
            while (true) {
                try {
                    // An interrupt makes the loop call get again; the interrupt flag is set again
                    // in the finally block, so callers still see it. An ExecutionException from
                    // get passes straight through.
                    return get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    @JvmStatic
    fun List<ContentTag>.entitlementStringRes(): Int? {
        return if(this.isNotEmpty()) {
            val map = mapOf(
                "entitlement-type-premium" to R.string.subscription_drametor_info_premium,
                "entitlement-type-barca-fans" to R.string.subscription_drametor_info,
                "entitlement-type-free" to R.string.subscription_drametor_info_free
            )
            // The list order decides, so the first tag with a known label gives the string
            // resource; no match returns null.
            val list = this.filter { map.containsKey(it.label) }
            list.getOrNull(0)?.let { map[it.label] }
        } else null
    }

    // Parses a signed decimal long; an all-digit value with more than 16 digits saturates
    // to Long.MIN_VALUE or Long.MAX_VALUE.
    @JvmStatic
    fun String.parseLongSaturated(): Long {
        val length = this.length
        var start = 0
        if (length > 0 && this[0] in "+-") {
            start++
        }
        // For "-12345678901234567" (17 digits after the sign) the result is Long.MIN_VALUE without
        // parsing; shorter or non-digit text goes to toLong, which throws on empty or malformed
        // input.
        if (length - start > 16 && (start..lastIndex).all { this[it] in '0'..'9' }) {
            return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
        }

        // A leading plus is removed before calling toLong.
        return if (this.startsWith("+")) this.drop(1).toLong() else this.toLong()
    }


    @JvmStatic
    fun Context.resolveTypedValue(attr: Int): TypedValue? {
        val value = TypedValue()
        // References are followed, so an attribute that points to another resource yields the
        // final value.
        return if (theme.resolveAttribute(attr, value, /* resolveRefs= */ true)) {
            value
        } else {
            null
        }
    }

    @JvmStatic
    fun Context.resolveBooleanAttr(attr: Int, defaultValue: Boolean): Boolean {
        val value: TypedValue? = resolveTypedValue(attr)
        // Only a resolved boolean uses its data; a missing attribute or any other type returns the
        // default.
        return if (value?.type == TypedValue.TYPE_INT_BOOLEAN) {
            value.data != 0
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun Context.requireTypedValue(attr: Int, name: String): TypedValue {
        // The message names the caller and, through getResourceName, the attribute that the theme
        // lacks.
        return resolveTypedValue(attr) ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set " +
                        "in your app theme. You can either set the attribute in your " +
                        "theme or update your theme to inherit from Theme.MaterialComponents " +
                        "(or a descendant).",
                name,
                resources.getResourceName(attr)
            )
        )
    }

    @JvmStatic
    fun throwUnspecifiedSize(): Nothing {
        error("Size is unspecified")
    }

    @JvmStatic
    fun lineBreakToString(lineBreak: Int): String {
        // The low byte holds the strategy, the next byte the strictness and the third byte the
        // word break; 0x00010302 reads as HighQuality, Normal and None.
        val strategy = when (lineBreak and 0xff) {
            1 -> "Strategy.Simple"
            2 -> "Strategy.HighQuality"
            3 -> "Strategy.Balanced"
            0 -> "Strategy.Unspecified"
            else -> "Invalid"
        }
        val strictness = when ((lineBreak shr 8) and 0xff) {
            1 -> "Strictness.None"
            2 -> "Strictness.Loose"
            3 -> "Strictness.Normal"
            4 -> "Strictness.Strict"
            0 -> "Strictness.Unspecified"
            else -> "Invalid"
        }
        val wordBreak = when ((lineBreak shr 16) and 0xff) {
            1 -> "WordBreak.None"
            2 -> "WordBreak.Phrase"
            0 -> "WordBreak.Unspecified"
            else -> "Invalid"
        }
        return "LineBreak(strategy=$strategy, strictness=$strictness, wordBreak=$wordBreak)"
    }

}
