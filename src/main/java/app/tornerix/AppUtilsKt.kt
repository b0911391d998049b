/*
 * Top-level helpers for Compose layout wrapping, lock-free counters, path data parsing, text
 * ellipsis geometry and JSON and Rx adapters, with no state shared between them. Both AtomicLong
 * helpers treat Long.MAX_VALUE as a sticky value that neither of them changes once it is reached.
 * Path parsing runs in two passes: it splits the string at command letters, reads each segment's
 * numbers into an oversized buffer, then trims that buffer with copyFloats. The two ellipsis
 * functions mirror each other, one for left-to-right lines and one for right-to-left lines, and
 * both return 0 when their case does not apply.
 */
package app.tornerix

import android.graphics.Paint
import android.text.Layout
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout as ComposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import api.response.ResourceProvider
import app.clips.layout.ClipFrameMeasurePolicy
import app.clips.layout.ClipLayoutMeasurePolicy
import app.compose.requireLayoutNode
import app.tile.TileModel
import app.ui.isWideLayout
import app.utils.ConfiguredJson
import app.utils.PathSegment
import app.ads2.StoryReadState
import clip2.ClipModel
import com.pl.barcelona.R
import com.pl.barcelona.teams.player.PlayerStatViewData
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.statistics.StatsPlayer
import com.torsano.domain.ThumbnailSize
import com.torsano.domain.entities.thumbnails.Thumbnails
import io.reactivex.Completable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.serialization.KSerializer
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.EmptyCoroutineContext

/**
 * On wide layouts the content is wrapped in a [ClipFrame].
 */
@Composable
fun ClipContent(content: @Composable () -> Unit) {
    // On narrow layouts the content is composed directly, with no layout node wrapping it.
    if (isWideLayout()) {
        ClipFrame(content = content)
    } else {
        content()
    }
}

@Composable
fun ClipFrame(content: @Composable () -> Unit, modifier: Modifier = Modifier) {
    // A single custom layout whose measuring and placement come entirely from
    // ClipFrameMeasurePolicy.
    ComposeLayout(
        content = content,
        modifier = modifier,
        measurePolicy = ClipFrameMeasurePolicy,
    )
}

/**
 * True if the string contains a letter or any non-ASCII character.
 */
fun String.containsLetters(): Boolean {
    // The non-ASCII test runs first, so any char from code 128 up counts without a letter check.
    // ASCII digits, spaces and punctuation yield false, and so does an empty string.
    return any { it.code >= 128 || Character.isLetter(it) }
}

fun AtomicLong.addSaturated(toAdd: Long) {
    // This is a compare-and-set retry loop: if another thread changes the value between get and
    // compareAndSet, the sum is recomputed from the fresh value.
    var current: Long
    do {
        current = get()
        // Once saturated, the counter stays at Long.MAX_VALUE and further additions are ignored.
        if (current == Long.MAX_VALUE) {
            return
        }
    } while (!compareAndSet(current, current.saturatedAdd(toAdd)))
}

fun Long.saturatedAdd(value: Long): Long {
    // For non-negative operands a negative sum means the addition wrapped, for example
    // (Long.MAX_VALUE - 1) + 5, so the result is clamped to Long.MAX_VALUE.
    val result = this + value
    return if (result < 0) Long.MAX_VALUE else result
}

fun View.resetViewState() {
    alpha = 1.0F
    scaleY = 1.0F
    scaleX = 1.0F
    translationY = 0.0F
    translationX = 0.0F
    rotation = 0.0F
    rotationY = 0.0F
    rotationX = 0.0F
    // The pivot is placed at the centre of the measured size, so it is only meaningful after the
    // view has been measured.
    pivotY = measuredHeight / 2.0F
    pivotX = measuredWidth / 2.0F
    // Clears the interpolator and start delay on the view's property animator so a later animation
    // does not inherit them.
    animate().setInterpolator(null).setStartDelay(0)
}

fun FloatArray.copyFloats(n: Int): FloatArray {
    if (n < 0) {
        throw IllegalArgumentException()
    }
    val length = size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    // If n is larger than the array, the extra slots stay 0f; if it is smaller, the copy is
    // truncated.
    val min = minOf(n, length)
    val result = FloatArray(n)
    System.arraycopy(this, 0, result, 0, min)
    return result
}

/**
 * Splits path data into segments, each made of a command letter and its numeric arguments.
 */
fun parsePathData(pathData: String): Array<PathSegment> {
    val list = ArrayList<PathSegment>()
    var start = 0
    var end = 1
    // Example "M10,20L30 40z": the first pass gives "M10,20", the second gives "L30 40", then the
    // loop exits with start at 'z' and the check after the loop adds it.
    while (end < pathData.length) {
        // advance to the next command letter; 'e' and 'E' belong to exponents
        while (end < pathData.length) {
            val current = pathData[end]
            // Each product is at most 0 only when the char lies between 'A' and 'Z', or between
            // 'a' and 'z', inclusive.
            if (((current - 'Z') * (current - 'A') <= 0 || (current - 'z') * (current - 'a') <= 0) &&
                current != 'e' && current != 'E'
            ) {
                break
            }
            end++
        }
        val segment = pathData.substring(start, end).trim { it <= ' ' }
        if (segment.isNotEmpty()) {
            val values: FloatArray
            if (segment[0] != 'z' && segment[0] != 'Z') {
                try {
                    // A segment can never hold more numbers than it has chars, so its length is a
                    // safe upper bound; copyFloats later trims the array to count.
                    val results = FloatArray(segment.length)
                    val totalLength = segment.length
                    var count = 0
                    // Index 0 is the command letter, so number scanning starts at index 1.
                    var startPosition = 1
                    while (startPosition < totalLength) {
                        var isPrevExponent = false
                        var pointSeen = false
                        var foundEnd = false
                        var endsWithSeparator = false
                        var currentIndex = startPosition
                        while (currentIndex < segment.length) {
                            when (segment[currentIndex]) {
                                ' ' -> {
                                    isPrevExponent = false
                                    foundEnd = true
                                }
                                'E', 'e' -> isPrevExponent = true
                                ',' -> {
                                    isPrevExponent = false
                                    foundEnd = true
                                }
                                '-' -> {
                                    // a minus sign starts a new number unless it follows an exponent
                                    if (currentIndex != startPosition && !isPrevExponent) {
                                        foundEnd = true
                                        endsWithSeparator = true
                                    }
                                    isPrevExponent = false
                                }
                                '.' -> {
                                    // a second decimal point starts a new number
                                    if (!pointSeen) {
                                        pointSeen = true
                                    } else {
                                        // In "1.5.5" the second point ends 1.5 and begins .5.
                                        foundEnd = true
                                        endsWithSeparator = true
                                    }
                                    isPrevExponent = false
                                }
                                else -> isPrevExponent = false
                            }
                            if (foundEnd) {
                                break
                            }
                            currentIndex++
                        }
                        if (startPosition < currentIndex) {
                            results[count] = segment.substring(startPosition, currentIndex).toFloat()
                            count++
                        }
                        // A separator that is space or comma is skipped, but a minus sign or point
                        // that ended the number is kept as the first char of the next one.
                        startPosition = if (endsWithSeparator) currentIndex else currentIndex + 1
                    }
                    values = results.copyFloats(count)
                } catch (e: NumberFormatException) {
                    // A malformed number is rethrown with the offending segment in the message.
                    throw RuntimeException("error in parsing \"$segment\"", e)
                }
            } else {
                // Close commands take no arguments.
                values = FloatArray(0)
            }
            list.add(PathSegment(segment[0], values))
        }
        start = end
        end++
    }
    // When the final command is a single trailing letter, the loop ends before processing it, so
    // it is added here with no arguments.
    if (end - start == 1 && start < pathData.length) {
        list.add(PathSegment(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

fun <T> ConfiguredJson.decodeFromString(deserializer: KSerializer<T>, string: String): T {
    // Only reorders the arguments to match decode(string, deserializer).
    return decode(string, deserializer)
}

fun Array<PathSegment>.copyPathSegments(): Array<PathSegment> {
    // Builds a new array of the same size; each entry is constructed from the segment at the same
    // index.
    return Array(size) {
        PathSegment(this[it])
    }
}

/**
 * calculate ellipsis start offset if ellipsis used in line
 */
fun Layout.ellipsisStartOffset(line: Int, originMeasureText: Paint): Float {
    val deleteOffset = getLineLeft(line)
    val ellipsisPos = getEllipsisCount(line)
    if (ellipsisPos > 0) {
        val paragraphDir = getParagraphDirection(line)
        // Applies only when a left-to-right line starts left of x = 0 (negative line left).
        if (paragraphDir == Layout.DIR_LEFT_TO_RIGHT && deleteOffset < 0f) {
            val lineStart = getLineStart(line)
            val ellipsisStartAbsolute = lineStart + getEllipsisStart(line)
            val start = getPrimaryHorizontal(ellipsisStartAbsolute)
            // Width of the ellipsis glyph plus the span from the line's left edge to where the
            // ellipsis begins.
            val ellipsisWidth = originMeasureText.measureText("\u2026") + (start - deleteOffset)
            val alignment = getParagraphAlignment(line)
            val firstDelete = when (alignment) {
                Layout.Alignment.ALIGN_CENTER ->
                    (width - ellipsisWidth) / 2f
                else ->
                    width - ellipsisWidth
            }
            // Example: width 100, line left -20, ellipsis at x 60, glyph 10 gives ellipsisWidth 90
            // and remaining width 10, so the result is 10 + 20 = 30.
            return firstDelete + Math.abs(deleteOffset)
        }
    }
    return 0f
}

fun Layout.ellipsisEndOffset(line: Int, originMeasureText: Paint): Float {
    val firstDelete = getEllipsisCount(line)
    if (firstDelete > 0) {
        val paragraphDirection = getParagraphDirection(line)
        // This mirrors the start case for right-to-left lines whose right edge extends past the
        // layout width.
        if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT && width < getLineRight(line)) {
            val lineStart = getLineStart(line)
            val ellipsisStartAbsolute = lineStart + getEllipsisStart(line)
            val start = getPrimaryHorizontal(ellipsisStartAbsolute)
            val ellipsisWidth = originMeasureText.measureText("\u2026") + (getLineRight(line) - start)
            val alignment = getParagraphAlignment(line)
            // This value is negative here because the line's right edge lies beyond the width.
            val rightSpace = width - getLineRight(line)
            // Example: width 100, line right 120, ellipsis at x 40, glyph 10 gives ellipsisWidth
            // 90 and rightSpace -20, so the result is -20 - 10 = -30.
            return rightSpace - (when (alignment) {
                Layout.Alignment.ALIGN_CENTER ->
                    (width - ellipsisWidth) / 2f
                else -> width - ellipsisWidth
            })
        }
    }
    return 0f
}

/**
 * Returns the value mapped by `name` if it exists, coercing it if
 * necessary, or null if no such mapping exists.
 */
@Throws(JSONException::class)
fun optStringOrNull(name: String?, json: JSONObject): String? {
    return if (json.has(name)) json.getString(name) else null
}

fun androidx.compose.ui.node.u_2.remeasure() {
    // Marks the layout node obtained for this receiver as needing measurement again.
    requireLayoutNode(this).invalidateMeasurements()
}


/**
 * Returns an immutable list containing the given elements, preserving the original order.
 */
fun <T> immutableListOf(vararg elements: T): PersistentList<T> =
    persistentListOf(*elements)

fun AtomicLong.subtractRequested(toSub: Long) {
    var r: Long
    var u: Long

    do {
        // Long.MAX_VALUE is treated as unbounded, so it is never reduced.
        r = get()
        if (r == Long.MAX_VALUE) {
            return
        }
        u = r - toSub
        // Example: requested 3, produced 5 gives -2; that is reported through c_2.v, and the
        // counter is stored as 0 instead.
        if (u < 0) {
            com.bumptech.glide.c_2.v(IllegalStateException("More produced than requested: $u"))
            u = 0L
        }
    } while (!compareAndSet(r, u))
}

fun completableFromSuspend(block: suspend CoroutineScope.() -> Unit): Completable {
    // The block runs under rxCompletable with no extra context; the Completable completes when the
    // block returns and signals an error if it throws.
    return rxCompletable(context = EmptyCoroutineContext, block = block)
}

