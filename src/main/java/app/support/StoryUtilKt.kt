/*
 * Collects standalone helpers used across the app: reflective lookups into the platform and
 * Lottie, array copy, fill and compare routines, hex and span writers, and two composables.
 * ClipSheet keeps a PlaybackPhase in remembered state. Four LaunchedEffects change that phase and
 * share flags that stop them from undoing each other. Each phase change goes through
 * animateStateChange, which animates a radius value that the sheet also uses as its height, and an
 * alpha value. StyledText lays its text out again and again, shrinking the font until the text
 * fits, and stays hidden until then.
 */
package app.support

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.cliprefactoring.presentation.clip.components.PlaybackPhase
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatableScaleValue
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.ScaleXYParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/**
 * Volatile, so a value written on one thread is seen by reads on other threads.
 */
@Volatile
var cachedInstance: UUID? = null

var cachedVector: ImageVector? = null

/**
 * Reads the platform EmojiConsistency set via reflection.
 *
 * Returns an empty set when the lookup fails, the result is null, or any element
 * is not an int array.
 */
fun loadEmojiConsistencySet(): Set<*> {
    return try {
        // The method is invoked with a null receiver, so it is called as a static method. If the
        // class or method is missing, the exception lands in the catch below.
        val method = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
        val value = method.invoke(null) ?: return emptySet<Any?>()
        val set = value as Set<*>
        // all() is true for an empty set, so an empty result is returned unchanged. A single
        // element that is not an IntArray discards the whole set.
        if (set.all { it is IntArray }) set else emptySet<Any?>()
    } catch (_: Throwable) {
        emptySet<Any?>()
    }
}

/** Lottie's keyframe list parser (package-private in Lottie, like its ValueParser type). */
@Suppress("UNCHECKED_CAST")
private fun <T> parseKeyframes(reader: JsonReader, composition: LottieComposition, scale: Float, parser: Any, isDp: Boolean): List<com.airbnb.lottie.value.Keyframe<T>> =
    Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse", JsonReader::class.java, LottieComposition::class.java, Float::class.javaPrimitiveType, Class.forName("com.airbnb.lottie.parser.ValueParser"), Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(null, reader, composition, scale, parser, isDp) as List<com.airbnb.lottie.value.Keyframe<T>>

@Throws(IOException::class)
fun parseFloatAnimatable(reader: JsonReader, composition: LottieComposition, krux_scale: Boolean): AnimatableFloatValue {
    // When krux_scale is true, keyframe values are multiplied by Lottie's dp scale; otherwise they
    // are left unchanged. The reader is passed straight through, so it must be positioned at the
    // keyframe value.
    val krux_value = parseKeyframes<Float>(reader, composition, if (krux_scale) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false)
    return AnimatableFloatValue(krux_value)
}

@Throws(IOException::class)
fun parseScaleAnimatable(jsonReader: JsonReader, composition: LottieComposition): AnimatableScaleValue {
    // Scale keyframes are never multiplied by the dp scale.
    return AnimatableScaleValue(parseKeyframes<com.airbnb.lottie.value.ScaleXY>(jsonReader, composition, 1.0f, ScaleXYParser.INSTANCE, false))
}

@Throws(IOException::class)
fun parseOpacityAnimatable(jsonReader: JsonReader, composition: LottieComposition): AnimatableIntegerValue {
    // Opacity keyframes are parsed as integers with no scaling.
    return AnimatableIntegerValue(parseKeyframes<Int>(jsonReader, composition, 1.0f, IntegerParser.INSTANCE, false))
}

fun concatBytes(a: ByteArray, b: ByteArray): ByteArray {
    // copyOf pads a to the combined length with zeros, and b then overwrites that padding. For
    // example, sizes 3 and 2 give 5 bytes, with b at indices 3 and 4.
    val result = Arrays.copyOf(a, a.size + b.size)
    System.arraycopy(b, 0, result, a.size, b.size)
    return result
}

fun Rect.toRoundedRect(): IntRect {
    // Math.round rounds halves upward: 1.5 becomes 2 and -1.5 becomes -1.
    return IntRect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
}

/**
 * The Nothing return type lets callers use these throwers as expressions. throwInvalidStateError
 * throws the same exception type as throwIllegalStateException.
 */
fun throwIllegalArgumentException(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIllegalStateException(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throwInvalidStateError(message: String): Nothing {
    throw IllegalStateException(message)
}

/**
 * Uses the usual 31-multiplier combination. For example, value 2 with text "a" (hash 97) gives 62
 * + 97 = 159.
 */
fun hashOf(text: String, value: Int): Int = value * 31 + text.hashCode()

fun scaleTextStyle(textStyle: TextStyle, factor: Float): TextStyle {
    // Font size, letter spacing and line height are all scaled by the same factor, so 16.sp with
    // factor 1.5 becomes 24.sp. copy leaves every other field unchanged.
    val fontSize = textStyle.fontSize * factor
    val lineHeight = textStyle.lineHeight * factor
    return textStyle.copy(
        fontSize = fontSize,
        letterSpacing = textStyle.letterSpacing * factor,
        lineHeight = lineHeight
    )
}

suspend fun animateStateChange(
    current: PlaybackPhase,
    radiusAnimation: Animatable<Float, AnimationVector1D>,
    alphaAnimation: Animatable<Float, AnimationVector1D>,
    density: Density,
    autoDistmissal: Boolean
) {
    // Targets are chosen by ordinal, so only the first three PlaybackPhase ordinals are supported
    // and any other ordinal throws. At density 2, ordinal 2 targets 16 px.
    val targetRadius: Float = when (current.ordinal) {
        0 -> with(density) { 2.dp.toPx() }
        1 -> with(density) { 4.dp.toPx() }
        2 -> with(density) { 8.dp.toPx() }
        else -> throw NoWhenBranchMatchedException()
    }
    val targetAlpha: Float = when (current.ordinal) {
        0 -> 0.7f
        1 -> 0.9f
        2 -> 1.0f
        else -> throw NoWhenBranchMatchedException()
    }
    // Durations are in milliseconds for tween. The quicker 150 ms is used when autoDistmissal is
    // true.
    val animationDuration = if (autoDistmissal) 150 else 300
    // coroutineScope waits for both launched animations, so this call returns only after the
    // radius and alpha both settle. Cancelling the caller cancels both animations.
    coroutineScope {
        launch {
            radiusAnimation.animateTo(targetRadius, tween(animationDuration))
        }
        launch {
            alphaAnimation.animateTo(targetAlpha, tween(animationDuration))
        }
    }
}

@Composable
fun ClipSheet(
    progress: Float,
    isExpanded: Boolean,
    isInteracting: Boolean,
    selectedGradientStart: Color,
    outlineVariant: Color,
    modifier: Modifier
) {
    val density = LocalDensity.current
    // The phase starts as MINIMIZED, and remember keeps it across recompositions. Every effect
    // below reads and writes it.
    val activeState = remember { mutableStateOf(PlaybackPhase.MINIMIZED) }
    val minimizeTriggered = remember { mutableStateOf(false) }
    val initialTriggered = remember { mutableStateOf(false) }
    val minimizeDelayTriggered = remember { mutableStateOf(false) }
    // The start value uses the same ordinal table as animateStateChange, so the first animation
    // starts from the current look without a jump.
    val radiusAnimation = remember {
        Animatable(
            when (activeState.value.ordinal) {
                0 -> with(density) { 2.dp.toPx() }
                1 -> with(density) { 4.dp.toPx() }
                2 -> with(density) { 8.dp.toPx() }
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }
    val alphaAnimation = remember {
        Animatable(
            when (activeState.value.ordinal) {
                0 -> 0.7f
                1 -> 0.9f
                2 -> 1.0f
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    // Expand collapse effect
    LaunchedEffect(isExpanded) {
        // initialTriggered skips the first launch while the sheet is collapsed. Collapse
        // animations run only after the sheet has been expanded at least once.
        if (initialTriggered.value || isExpanded) {
            initialTriggered.value = true
            // Clearing minimizeTriggered allows the minimization effect to fire again after a
            // later collapse.
            minimizeTriggered.value = false
            // Expanding moves a minimized sheet to the in-between look, and collapsing moves it back.
            if (isExpanded && activeState.value == PlaybackPhase.MINIMIZED) activeState.value = PlaybackPhase.IN_BETWEEN
            else if (!isExpanded && activeState.value == PlaybackPhase.IN_BETWEEN) activeState.value = PlaybackPhase.MINIMIZED
            // The animation targets whatever phase is current, so a sheet that is still scrubbing
            // keeps its scrubbing look.
            animateStateChange(activeState.value, radiusAnimation, alphaAnimation, density, false)
        }
    }

    // Scrubbing effect
    LaunchedEffect(isInteracting) {
        // This is set true on every launch where the user is not interacting, including the first
        // composition. That hands the work to the effect keyed on this flag.
        minimizeDelayTriggered.value = !isInteracting
        // Scrubbing takes the scrubbing look; its end goes back to the in-between one.
        if (isInteracting) activeState.value = PlaybackPhase.SCRUBBING
        else if (activeState.value == PlaybackPhase.SCRUBBING) activeState.value = PlaybackPhase.IN_BETWEEN
        // isInteracting is passed as autoDistmissal, so starting a scrub animates in 150 ms and
        // ending one takes 300 ms.
        animateStateChange(activeState.value, radiusAnimation, alphaAnimation, density, isInteracting)
    }

    // Minimize delay effect
    LaunchedEffect(minimizeDelayTriggered.value) {
        // This minimizes only when the sheet is neither scrubbing nor expanded. Otherwise the flag
        // stays set until the next scrubbing change.
        if (minimizeDelayTriggered.value && !isInteracting && !isExpanded) {
            minimizeTriggered.value = true
            activeState.value = PlaybackPhase.MINIMIZED
            animateStateChange(activeState.value, radiusAnimation, alphaAnimation, density, true)
            // Clearing the flag relaunches both effects keyed on it, so it is cleared only once
            // the animation has run. The minimization effect then finds minimizeTriggered already
            // true, so the sheet is not minimized a second time.
            minimizeDelayTriggered.value = false
        }
    }

    // Minimization effect
    LaunchedEffect(isExpanded, isInteracting, minimizeDelayTriggered.value) {
        // minimizeTriggered makes this run at most once between resets, and a pending delayed
        // minimize takes priority.
        if (!isExpanded && !isInteracting && !minimizeDelayTriggered.value && !minimizeTriggered.value) {
            minimizeTriggered.value = true
            activeState.value = PlaybackPhase.MINIMIZED
            animateStateChange(activeState.value, radiusAnimation, alphaAnimation, density, false)
        }
    }

    // The animated radius value drives the height of the bar
    val sheetHeight = with(density) { radiusAnimation.value.toDp() }

    // The height comes from the animated radius value converted back to dp, so the 8 dp target
    // yields an 8 dp bar. The alpha modifier fades the whole canvas.
    Canvas(
        modifier = modifier
            .fillMaxWidth(1.0f)
            .height(sheetHeight)
            .padding(horizontal = 16.dp)
            .alpha(alphaAnimation.value)
    ) {
        // A minimized bar has square corners. Every other phase rounds the ends fully, so a bar 8
        // px high gets 4 px corners.
        val cornerRadius = if (activeState.value == PlaybackPhase.MINIMIZED) 0f else size.height / 2f
        // The full-width track is drawn first, and the progress fill is then painted over its left
        // part.
        drawRoundRect(
            color = outlineVariant,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
        // The fill width is the track width times progress. For example, 0.25 on a 300 px track
        // fills 75 px.
        drawRoundRect(
            color = selectedGradientStart,
            size = Size(size.width * progress, size.height),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
    }
}

@Composable
fun StyledText(
    text: String,
    style: TextStyle,
    maxLines: Int,
    modifier: Modifier,
    minFontSize: TextUnit = 1.sp
) {
    val textMeasurer = rememberTextMeasurer()
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current

    // Both states are keyed on text, so new text restarts from the given style and is hidden again
    // until it fits.
    val textStyleState = remember(text) { mutableStateOf(style) }
    val readyToDraw = remember(text) { mutableStateOf(false) }

    // Drawing is skipped until the fitting loop finishes, so the intermediate font sizes are never
    // shown.
    Box(
        modifier = modifier.drawWithContent {
            if (readyToDraw.value) drawContent()
        }
    ) {
        // Each layout remeasures the text at the laid-out width. If it overflows, the font shrinks
        // by 10%, which triggers another layout. For example, 20.sp becomes 18.sp and then
        // 16.2.sp, and so on until the text fits or the next step would fall below minFontSize.
        // Font sizes that are not in sp are drawn at once.
        BasicText(
            text = text,
            style = textStyleState.value,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result ->
                val currentStyle = textStyleState.value
                val overflows = textMeasurer.measure(
                    text = text,
                    style = currentStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    constraints = Constraints(maxWidth = result.size.width),
                    layoutDirection = layoutDirection,
                    density = density,
                    fontFamilyResolver = fontFamilyResolver
                ).hasVisualOverflow
                if (overflows && currentStyle.fontSize.isSp &&
                    currentStyle.fontSize.value * 0.9f >= minFontSize.value
                ) {
                    textStyleState.value = currentStyle.copy(fontSize = currentStyle.fontSize * 0.9f) // Reduce when needed
                } else {
                    readyToDraw.value = true // Text fits or cannot shrink further, show it
                }
            }
        )
    }
}

fun checkHyphenAt(index: Int, uuidString: String) {
    // require throws IllegalArgumentException when the character is not a hyphen. An index past
    // the end of the string throws from the string access first.
    require(uuidString[index] == '-') { "Expected '-' (hyphen) at index 8, but was ${uuidString[index]}" }
}

/**
 * Writes the hexadecimal digits of the lowest [hexCharactersCount] bytes of this [Long]
 * into the [destination] byte array starting at [destinationOffset] index,
 * two characters per byte.
 */
fun Long.writeHexBytes(
    destination: ByteArray,
    destinationOffset: Int,
    hexCharactersCount: Int
) {
    // Writing runs backwards from just past the last slot, so the least significant byte ends up
    // last. For example, 0x1A2B with count 2 at offset 0 writes "1a2b" into positions 0 to 3.
    var index = destinationOffset + hexCharactersCount * 2
    var currentValue = this

    repeat(hexCharactersCount) {
        // The two ASCII digit codes are packed into one Int, with the high nibble's digit in bits
        // 8 to 15 and the low nibble's digit in bits 0 to 7.
        val byteHex = (currentValue.toInt() and 0xFF).let { ("0123456789abcdef"[it shr 4].code shl 8) or "0123456789abcdef"[it and 0xF].code }

        // The low digit is stored first because the index moves backwards. The high digit then
        // lands just before it.
        destination[--index] = byteHex.toByte()
        destination[--index] = (byteHex shr 8).toByte()

        // Only the low eight bits are read each round, so sign extension from shr does not affect
        // the digits.
        currentValue = currentValue shr 8
    }
}

/**
 * Sets [span] on the [SpannableStringBuilder] and ensures uniqueness
 * by **removing previous spans** if they exist in the given range.
 *
 * - Removes any existing span of the same type within `[start, end]`, **only if its start and end
 *   indices are exactly the same as `[start, end]`** and its flags are `SPAN_EXCLUSIVE_EXCLUSIVE`.
 * - Sets the new span with `SPAN_EXCLUSIVE_EXCLUSIVE` (does not include end point).
 *
 * @receiver The [SpannableStringBuilder] instance where the span is applied.
 * @param span The span object to be added.
 * @param start The start index for the span.
 * @param end The end index for the span.
 */
fun SpannableStringBuilder.setUniqueSpan(span: Any, start: Int, end: Int) {
    // getSpans also returns spans that merely overlap or touch the range, and the exact-match
    // check below filters them out.
    val spans = getSpans(start, end, span::class.java)
    spans.forEach { existingSpan ->
        val existingStart = getSpanStart(existingSpan)
        val existingEnd = getSpanEnd(existingSpan)

        if (existingStart == start && existingEnd == end && getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            removeSpan(existingSpan)
        }
    }
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * asList gives a list view backed by the array, so later writes to the array show through the
 * list.
 */
fun <T> wrapAsList(array: Array<out T>): List<T> = array.asList()

/**
 * Compares two arrays element by element, descending into nested arrays,
 * primitive arrays and unsigned arrays.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun deepContentEquals(first: Array<*>?, second: Array<*>?): Boolean {
    // Two null arguments count as equal.
    if (first === second) return true
    if (first == null || second == null || first.size != second.size) return false
    for (index in first.indices) {
        val element = first[index]
        val other = second[index]
        // Identical references, including two nulls, are skipped.
        if (element === other) continue
        if (element == null || other == null) return false
        when {
            // Nested object arrays recurse. Mismatched array kinds, such as an IntArray against a
            // LongArray, fall to the else branch, where equals compares by reference and returns
            // false.
            element is Array<*> && other is Array<*> -> if (!deepContentEquals(element, other)) return false
            element is ByteArray && other is ByteArray -> if (!Arrays.equals(element, other)) return false
            element is ShortArray && other is ShortArray -> if (!Arrays.equals(element, other)) return false
            element is IntArray && other is IntArray -> if (!Arrays.equals(element, other)) return false
            element is LongArray && other is LongArray -> if (!Arrays.equals(element, other)) return false
            element is FloatArray && other is FloatArray -> if (!Arrays.equals(element, other)) return false
            element is DoubleArray && other is DoubleArray -> if (!Arrays.equals(element, other)) return false
            element is CharArray && other is CharArray -> if (!Arrays.equals(element, other)) return false
            element is BooleanArray && other is BooleanArray -> if (!Arrays.equals(element, other)) return false
            // Unsigned arrays are compared with contentEquals, element by element.
            element is UByteArray && other is UByteArray -> if (!element.contentEquals(other)) return false
            element is UShortArray && other is UShortArray -> if (!element.contentEquals(other)) return false
            element is UIntArray && other is UIntArray -> if (!element.contentEquals(other)) return false
            element is ULongArray && other is ULongArray -> if (!element.contentEquals(other)) return false
            else -> if (element != other) return false
        }
    }
    return true
}

fun copyIntsInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    // Copies endIndex minus startIndex elements. For example, start 2, end 5 and offset 0 copy
    // source[2..4] into destination[0..2]. Out-of-range indices or endIndex below startIndex make
    // arraycopy throw. The four helpers differ only in parameter order.
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyBytesInto(source: ByteArray, destinationOffset: Int, destination: ByteArray, startIndex: Int, endIndex: Int) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyCharsInto(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyObjectsInto(source: Array<*>, destinationOffset: Int, destination: Array<*>, startIndex: Int, endIndex: Int) {
    // Incompatible element types make arraycopy throw ArrayStoreException.
    System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

// Bit 2 of the mask selects a zero destination offset, bit 8 copies up to the end of the source
fun copyIntsIntoWithDefaults(destinationOffset: Int, endIndex: Int, mask: Int, source: IntArray, destination: IntArray) {
    // The start index is always 0 here. For example, mask 10 sets bits 2 and 8, so the whole
    // source is copied to the start of the destination. With mask 0, the given offset and endIndex
    // are used.
    copyIntsInto(
        if ((mask and 2) != 0) 0 else destinationOffset,
        0,
        if ((mask and 8) != 0) source.size else endIndex,
        source,
        destination
    )
}

// Bit 4 of the mask selects a zero start index, bit 8 copies up to the end of the source
fun copyObjectsIntoWithDefaults(source: Array<*>, startIndex: Int, destination: Array<*>, endIndex: Int, mask: Int) {
    // The destination offset is always 0 here. For example, mask 12 copies the whole source to the
    // start of the destination.
    copyObjectsInto(
        source,
        0,
        destination,
        if ((mask and 4) != 0) 0 else startIndex,
        if ((mask and 8) != 0) source.size else endIndex
    )
}

fun copyBytesRange(source: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
    // The check comes first because Arrays.copyOfRange would otherwise pad with zeros past the
    // source end instead of failing.
    checkRangeEnd(toIndex, source.size)
    return Arrays.copyOfRange(source, fromIndex, toIndex)
}

fun <T> copyObjectsRange(source: Array<T>, fromIndex: Int, toIndex: Int): Array<T> {
    checkRangeEnd(toIndex, source.size)
    return Arrays.copyOfRange(source, fromIndex, toIndex)
}

fun checkRangeEnd(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed, since the end index is exclusive.
    if (toIndex > size) {
        throw IndexOutOfBoundsException(
            "toIndex ($toIndex) is greater than size ($size)."
        )
    }
}

fun currentCompositionLocalValue(
    node: CompositionLocalConsumerModifierNode,
    local: CompositionLocal<*>
): Any? {
    // Reading is refused until the node is attached, and the failure goes through the shared
    // IllegalStateException thrower.
    if (!node.node.isAttached) {
        throwIllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.")
    }
    // currentValueOf resolves the local at this node's position in the layout tree.
    return node.currentValueOf(local)
}

fun <T> fillObjects(array: Array<in T>, value: T, fromIndex: Int, toIndex: Int) {
    // fromIndex is inclusive and toIndex is exclusive. Arrays.fill checks the range and throws
    // when it is invalid.
    Arrays.fill(array, fromIndex, toIndex, value)
}

fun fillInts(value: Int, array: IntArray) {
    Arrays.fill(array, 0, array.size, value)
}

// Every byte of each slot becomes 0x80
fun fillEmptyMarkers(array: LongArray) {
    Arrays.fill(array, 0, array.size, -9187201950435737472L)
}

fun <T> fillAllObjects(array: Array<in T>, value: T) {
    fillObjects(array, value, 0, array.size)
}

/**
 * Resolves the configured width for the current orientation as pixels.
 * Returns -2 (wrap content) when the resource is neither a dimension nor a fraction.
 */
fun resolveLayoutWidth(context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    // A square display is not strictly narrower than it is tall, so it counts as landscape.
    val isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels
    val value = TypedValue()
    // resolveRefs is true, so a resource that references another value is followed to its final
    // value.
    context.resources.getValue(if (isPortrait) 2131166255 else 2131166254, value, true)
    val dimension: Float = when (value.type) {
        TypedValue.TYPE_DIMENSION -> value.getDimension(displayMetrics)
        TypedValue.TYPE_FRACTION -> {
            val widthPixels = displayMetrics.widthPixels
            // The width is passed as both the base and the parent base, so a fraction like 80% and
            // one like 80%p both resolve against the width. For example, 80% of 1080 px gives 864.
            value.getFraction(widthPixels.toFloat(), widthPixels.toFloat())
        }
        else -> return -2
    }
    // toInt truncates toward zero, so 863.9 px becomes 863.
    return dimension.toInt()
}
