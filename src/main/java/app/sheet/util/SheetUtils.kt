/*
 * Collects unrelated static helpers in the companion of an abstract float-property class: Compose
 * UI for an instant bottom sheet, theme color lookup and blending, animator timing, FLAC
 * seek-table parsing, reflective Glide module loading, nullable Parcelable IO, overflow-aware long
 * arithmetic and text-range adjustment. In the sheet path, InstantSheet builds a component from
 * the parameters and a view model from it, then keeps a saveable sheet state and the Material
 * editable sheet state in step through three LaunchedEffects. A shared Ref holds the committed
 * detent, which the dismiss action reads. The other helpers share no state and can be called in
 * any order.
 */
package app.sheet.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.bottomsheet.BottomSheetConfig
import com.torsano.ui.bottomsheet.instant.CommitDetentAction
import com.torsano.ui.bottomsheet.instant.ComponentFactory
import com.torsano.ui.bottomsheet.instant.InitialSheetState
import com.torsano.ui.bottomsheet.instant.ModalSheetContent
import com.torsano.ui.bottomsheet.instant.InstantSheetComposable
import com.torsano.ui.bottomsheet.instant.OpenSheetCoroutine
import com.torsano.ui.bottomsheet.instant.SheetStateSyncCoroutine
import com.torsano.ui.bottomsheet.instant.SheetSyncCoroutine
import com.torsano.ui.bottomsheet.instant.SheetValueChangeFilter
import app.utils.rememberWithKey
import kotlinx.serialization.KSerializer
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.ln
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.FlacStreamMetadata
import app.ui.sheet.SheetHeightContent
import app.ui.sheet.WebViewFactory
import app.ui.sheet.WebViewSheetContent
import app.ui.sheet.cornerRadius
import app.ui.sheet.BottomSheetError.renderErrorSheet
import state.singleton.EmptyState
import state.singleton.InstantSheetState
import state.singleton.InstantSheetViewModel
import state.singleton.ReadyState
import state.singleton.SuccessState
import state.singleton.ViewModelFactory
import com.bumptech.glide.module.GlideModule
import com.google.android.material.resources.MaterialAttributes
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.zip.Inflater

/**
 * Declares a named float property that subclasses read from and write to an arbitrary target
 * object, for example for animation; all the static helpers below are independent of it.
 */
abstract class SheetUtils {

    /** Name of this property. */
    abstract fun getName(): String

    /** Reads the property's current value from [target]. */
    abstract fun getValue(target: Any): Float

    /** Writes [value] to the property of [target]. */
    abstract fun setValue(target: Any, value: Float)

    companion object {

        /**
         * Extracted function for displaying the content of the bottom sheet based on the sheet state.
         *
         * @param modifier Modifier to be applied to the content area.
         * @param state The current state of the Instant Sheet.
         * @param isDarkMode If the app is in dark mode.
         * @param retrySheet A callback to be invoked when the retry button is clicked.
         * @param closeSheet A callback to be invoked to close the sheet.
         */
        @JvmStatic
        @Composable
        fun SheetContent(
            modifier: Modifier = Modifier,
            state: InstantSheetState,
            isDarkMode: Boolean,
            retrySheet: () -> Unit,
            closeSheet: () -> Unit
        ) {
            // Read during composition because the WebView factory below needs a Context.
            val context = LocalContext.current
            // Fills the whole sheet area, black in dark mode and transparent otherwise, and
            // centers whichever content the state selects.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        if (isDarkMode) Color.Black else Color.Transparent,
                        RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // ReadyState and EmptyState both use the HALF configuration, and EmptyState gets
                // the retry callback; any other state type renders an empty box.
                when (state) {
                    is ReadyState -> SheetHeightContent(Modifier, BottomSheetConfig.HALF, closeSheet)
                    is EmptyState -> renderErrorSheet(Modifier, BottomSheetConfig.HALF, isDarkMode, retrySheet)

                    is SuccessState -> {
                        // remember has no key, so the WebView is created once and reused across
                        // recompositions, keeping the URL it was first given.
                        val webView = remember {
                            WebViewFactory.createWebView(context, state.model.url, null) {
                            }
                        }

                        WebViewSheetContent(webView, closeSheet)
                    }

                    else -> {}
                }
            }
        }

        /**
         * Composable function for displaying a Instant bottom sheet.
         *
         * @param sheetId The id of the instant to be displayed.
         * @param openedReason The reason why the sheet was opened.
         * @param parameters Key-value parameters passed on to the sheet's component.
         * @param closeSheet A callback to be invoked to close the sheet.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun InstantSheet(
            sheetId: String,
            openedReason: OpenedReason,
            parameters: HashMap<String, Any>?,
            closeSheet: () -> Unit,
        ) {
            // The component built from the optional parameters is passed as the dependencies of
            // the view model factory.
            val injectedComponent = rememberWithKey(null, ComponentFactory(parameters))
            // viewModel() is scoped to the current ViewModelStoreOwner, so the factory only
            // matters when no instance exists yet.
            val viewModel: InstantSheetViewModel =
                viewModel(factory = ViewModelFactory(dependencies = injectedComponent))
            val isDarkMode = isSystemInDarkTheme()
            val coroutineScope = rememberCoroutineScope()

            // rememberSaveable lets this state survive configuration changes, unlike the editable
            // sheet state below.
            val sheetState = rememberSaveable(init = InitialSheetState)
            // Collection pauses while the lifecycle is below STARTED.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // Shared with the callbacks below, which may update the committed detent
            val currentDetent = Ref.ObjectRef<BottomSheetConfig>()
            // The committed detent starts at HALF.
            currentDetent.element = remember { BottomSheetConfig.HALF }

            // The filter is rebuilt only when the uiState or sheetState instance changes; as
            // confirmValueChange it can veto proposed sheet transitions.
            val changeFilter = remember(uiState, sheetState) {
                SheetValueChangeFilter(sheetState, uiState)
            }

            // skipPartiallyExpanded = false keeps the half-expanded stop available.
            val editableState =
                rememberModalBottomSheetState(
                    skipPartiallyExpanded = false,
                    confirmValueChange = changeFilter
                )

            // Restarts on every new uiState value, cancelling the previous run, so the visible
            // sheet follows the latest UI state.
            LaunchedEffect(
                key1 = uiState.value,
                block = {
                    SheetSyncCoroutine(editableState, coroutineScope, uiState)
                }
            )

            // Restarts each time the sheet settles on a new value, carrying it into the saveable
            // state and the shared detent Ref.
            LaunchedEffect(
                key1 = editableState.currentValue,
                block = {
                    SheetStateSyncCoroutine(sheetState, editableState, currentDetent, uiState)
                }
            )

            // Keyed on Unit, so the sheet is opened in the view model once when this composable
            // enters composition.
            LaunchedEffect(
                key1 = Unit,
                block = {
                    OpenSheetCoroutine(viewModel, sheetId, openedReason)
                }
            )

            // The dismiss action receives the same detent Ref the sync coroutine writes; the
            // status bar padding and zero content insets keep the sheet below the status bar
            // without extra system padding.
            ModalBottomSheet(
                onDismissRequest = CommitDetentAction(
                        viewModel,
                        currentDetent,
                        closeSheet
                    ),
                modifier = Modifier.statusBarsPadding(),
                sheetState = editableState,
                shape = RoundedCornerShape(cornerRadius),
                dragHandle = { InstantSheetComposable(isDarkMode) },
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
            ) {
                // ModalSheetContent returns a function that is invoked with this sheet's content
                // scope as receiver.
                ModalSheetContent(
                    editableState,
                    isDarkMode,
                    uiState,
                    viewModel,
                    sheetId,
                    openedReason,
                    coroutineScope,
                    currentDetent,
                    closeSheet
                )(this)
            }
        }
        // A resolved attribute that names a resource is loaded through ContextCompat; otherwise
        // its inline data is used, and an unresolved attribute yields defaultColor.
        @JvmStatic
        fun getThemeColorOrDefault(context: Context, attr: Int, defaultColor: Int): Int {
            val value = MaterialAttributes.resolve(context, attr)
            val color: Int? = if (value != null) {
                if (value.resourceId != 0) {
                    ContextCompat.getColor(context, value.resourceId)
                } else {
                    value.data
                }
            } else {
                null
            }
            return color ?: defaultColor
        }

        @JvmStatic
        fun getThemeColor(view: View, attr: Int): Int {
            val context = view.context
            // Throws when the attribute is missing, with the view's class name in the message.
            val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, attr, view.javaClass.canonicalName)
            return if (value.resourceId != 0) {
                ContextCompat.getColor(context, value.resourceId)
            } else {
                value.data
            }
        }

        // Function to determine if a color is light or dark
        @JvmStatic
        fun isLightColor(@ColorInt color: Int): Boolean {
            // Calculate the relative luminance of the color
            return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
        }

        /**
         * Scales the alpha of [fromColor] by [progress] and composites the result over [toColor].
         */
        @JvmStatic
        fun blendColor(
            @ColorInt toColor: Int,
            progress: Float,
            @ColorInt fromColor: Int
        ): Int {
            // Example: fromColor alpha 255 and progress 0.4 give round(102.0) = 102; progress 0
            // makes it fully transparent, so the result is just toColor.
            val baseColor = ColorUtils.setAlphaComponent(
                fromColor,
                Math.round(android.graphics.Color.alpha(fromColor) * progress),
            )
            // The scaled color is the foreground and toColor the background of the composite.
            val blendedColor = ColorUtils.compositeColors(baseColor, toColor)

            return blendedColor
        }

        // Appends a no-op sentinel animator whose duration equals the longest start delay plus
        // duration, so the set runs at least that long; the caller's list is modified.
        @JvmStatic
        fun playAnimatorsTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            var maxDuration: Long = 0
            for (i in animators.indices) {
                val animator = animators[i]
                // Example: delay 100 with duration 300 and delay 0 with duration 250 give a
                // sentinel of 400.
                val duration: Long = animator.startDelay + animator.duration
                maxDuration = Math.max(maxDuration, duration)
            }
            val sentinelAnimator = ValueAnimator.ofInt(0, 0)
            sentinelAnimator.setDuration(maxDuration)
            animators.add(0, sentinelAnimator)
            animatorSet.playTogether(animators)
        }
        // Skips one byte, reads a 24-bit block length, then reads 18-byte records as two 8-byte
        // values and two skipped bytes; the first 8-byte value of -1 ends the table.
        @JvmStatic
        fun parseTrackEntries(reader: ParsableByteArray): FlacStreamMetadata.SeekTable {
            reader.skipBytes(1)
            val recordsSize = reader.readUnsignedInt24()
            // Position just past the block, so the final skip always leaves the reader there
            // whether or not the loop stopped early.
            val startPosition = reader.position.toLong() + recordsSize
            // Integer division drops a trailing partial record, for example 40 bytes give 2
            // records and 4 leftover bytes.
            val maxRecordCount = recordsSize / 18
            var offsets = LongArray(maxRecordCount)
            var offsetSizes = LongArray(maxRecordCount)
            for (index in 0 until maxRecordCount) {
                val offset = reader.readLong()
                if (offset == -1L) {
                    // Truncates both arrays to the entries read before the -1 record.
                    offsets = offsets.copyOf(index)
                    offsetSizes = offsetSizes.copyOf(index)
                    break
                }
                offsets[index] = offset
                offsetSizes[index] = reader.readLong()
                reader.skipBytes(2)
            }
            // Consumes the leftover bytes and any records after a -1 entry, whose first 8 bytes
            // were already read.
            reader.skipBytes((startPosition - reader.position).toInt())
            return FlacStreamMetadata.SeekTable(offsets, offsetSizes)
        }

        // Performs exactly the same reads and returns the same table as parseTrackEntries.
        @JvmStatic
        fun parseTrackEntriesAlt(reader: ParsableByteArray): FlacStreamMetadata.SeekTable {
            reader.skipBytes(1)
            val recordsSize = reader.readUnsignedInt24()
            val startPosition = reader.position.toLong() + recordsSize
            val maxRecordCount = recordsSize / 18
            var offsets = LongArray(maxRecordCount)
            var offsetSizes = LongArray(maxRecordCount)
            for (index in 0 until maxRecordCount) {
                val offset = reader.readLong()
                if (offset == -1L) {
                    offsets = offsets.copyOf(index)
                    offsetSizes = offsetSizes.copyOf(index)
                    break
                }
                offsets[index] = offset
                offsetSizes[index] = reader.readLong()
                reader.skipBytes(2)
            }
            reader.skipBytes((startPosition - reader.position).toInt())
            return FlacStreamMetadata.SeekTable(offsets, offsetSizes)
        }

        // A missing class becomes IllegalArgumentException, constructor failures become
        // RuntimeException, and the class needs an accessible no-argument constructor.
        @JvmStatic
        fun loadGlideModule(className: String): GlideModule {
            val clazz: Class<*> =
                try {
                    Class.forName(className)
                } catch (e: ClassNotFoundException) {
                    throw IllegalArgumentException("Unable to find GlideModule implementation", e)
                }
            // Every catch branch returns Nothing, so the try expression always assigns a
            // constructed instance.
            val module: Any
            module =
                try {
                    clazz.getDeclaredConstructor().newInstance()
                } catch (e: InstantiationException) {
                    throwGlideModuleError(clazz, e)
                } catch (e: IllegalAccessException) {
                    throwGlideModuleError(clazz, e)
                } catch (e: NoSuchMethodException) {
                    throwGlideModuleError(clazz, e)
                } catch (e: InvocationTargetException) {
                    throwGlideModuleError(clazz, e)
                }
            // Rejects loadable classes that do not implement GlideModule.
            if (module !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        // Returning Nothing lets callers use it as an expression in catch branches.
        @JvmStatic
        fun throwGlideModuleError(
            clazz: Class<*>,
            e: ReflectiveOperationException
        ): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Expects the int presence flag written by writeNullableParcelable, followed by the
            // creator's data only when the flag is nonzero.
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, value: Parcelable?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                value.writeToParcel(parcel, /* flags= */ 1)
            }
        }

        /** Returns the value of the greatest common divisor of [a] and [b].  */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Negative inputs throw IllegalArgumentException.
            require(a >= 0) { "a ($a) must be >= 0" }
            require(b >= 0) { "b ($b) must be >= 0" }
            // gcd(0, b) is b, so gcd(0, 0) is 0.
            if (a == 0L) {
                return b
            } else if (b == 0L) {
                return a
            }

            // Binary GCD: strip the factors of two, then subtract the smaller odd value from the larger
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            // a2 and b2 are the odd parts of the inputs.
            var a2 = a shr aTwos
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var b2 = b shr bTwos
            var minorVar: Long
            var majorVar: Long
            while (a2 != b2) {
                majorVar = a2 - b2
                // Branch-free: tMinor is the difference when it is negative and 0 otherwise.
                val tMinor = majorVar shr 63 and majorVar
                // minorVar becomes the absolute difference, and b2 below becomes the smaller odd
                // value.
                minorVar = majorVar - tMinor - tMinor
                b2 += tMinor
                // The difference of two odd values is even, so its twos are stripped to keep a2
                // odd. Example gcd(12, 18): odd parts 3 and 9, difference -6, b2 becomes 3 and a2
                // becomes 6 >> 1 = 3.
                a2 = minorVar shr java.lang.Long.numberOfTrailingZeros(minorVar)
            }
            // Restores the shared power of two: 3 << min(2, 1) = 6.
            return a2 shl java.lang.Math.min(aTwos, bTwos)
        }

        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            val result = a + b
            // Overflow occurs only when both operands have the same sign and the result's sign
            // differs, for example Long.MAX_VALUE + 1.
            if (!(((a xor b) < 0) or ((a xor result) >= 0))) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return result
        }

        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Counts roughly how many high bits of a and b are pure sign bits, which bounds the
            // product's size.
            val leadingZeros =
                java.lang.Long.numberOfLeadingZeros(a) +
                        java.lang.Long.numberOfLeadingZeros(a.inv()) +
                        java.lang.Long.numberOfLeadingZeros(b) +
                        java.lang.Long.numberOfLeadingZeros(b.inv())

            // If leadingZeros > Long.SIZE + 1 the product cannot overflow.
            if (leadingZeros > java.lang.Long.SIZE + 1) {
                return a * b
            }

            // Long.MAX_VALUE for a positive result, Long.MIN_VALUE for a negative one
            val limit = ((a xor b) ushr 63) + Long.MAX_VALUE
            // Fewer than 64 such bits always overflow, and Long.MIN_VALUE times a negative value
            // cannot be represented.
            if ((leadingZeros < java.lang.Long.SIZE) or ((b == Long.MIN_VALUE) and (a < 0L))) {
                return limit
            }

            val result = a * b
            // Borderline cases are checked by dividing back. Example: 3,000,000,000 squared sums
            // to exactly 64 leading zeros, fits as 9e18 and passes this check.
            if (a != 0L && result / a != b) {
                return limit
            }
            return result
        }

        @JvmStatic
        fun divideWithRounding(p: Long, q: Long, mode: RoundingMode): Long {
            val div = p / q // throws if q == 0
            val rem = p - q * div // equals p % q

            // Exact quotients need no rounding in any mode, UNNECESSARY included.
            if (rem == 0L) {
                return div
            }

            // Normal Java division rounds towards 0, consistently with RoundingMode.DOWN.  We just have
            // to deal with the cases where rounding towards 0 is wrong, which typically depends on the
            // sign of p / q.
            /*
             * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
             */
            val signum = ((p xor q) shr (java.lang.Long.SIZE - 1)).toInt() or 1
            // Truncated division already rounds toward zero, so only a step of signum away from
            // zero is decided here.
            val increment: Boolean =
                when (mode) {
                    // Reached only when the division was inexact.
                    RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    RoundingMode.DOWN -> false
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    RoundingMode.FLOOR -> signum < 0
                    RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                        val absRem: Long = java.lang.Math.abs(rem)
                        val cmpRemToHalfDivisor =
                            absRem -
                                    (java.lang.Math.abs(q) -
                                            absRem) // subtracting two nonnegative longs can't overflow
                        // cmpRemToHalfDivisor has the same sign as comparison(remainder, divisor / 2).
                        if (cmpRemToHalfDivisor == 0L) {
                            // On an exact half, HALF_UP rounds away from zero and HALF_EVEN only
                            // when div is odd. Example: -7 / 2 gives div -3 and rem -1, so
                            // HALF_EVEN and FLOOR both return -4.
                            mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (div and 1L) != 0L
                        } else {
                            cmpRemToHalfDivisor > 0
                        }
                    }
                    else -> throw AssertionError()
                }

            // Adding signum moves the result one step away from zero in the quotient's direction.
            return if (increment) div + signum else div
        }
        /** Adjusts [range1] for the removal of the text covered by [range2]. */
        @JvmStatic
        fun intersectRange(range1: TextRange, range2: TextRange): TextRange {
            // min and max normalize reversed ranges, so the result is never reversed.
            var start = range1.min
            var end = range1.max
            // The ranges overlap only when each starts before the other ends.
            if (range2.min < range1.max && range1.min < range2.max) {
                // When range1 lies wholly inside the deleted text, it collapses to the deletion
                // start.
                if (range2.min <= range1.min && range1.max <= range2.max) {
                    start = range2.min
                    end = start
                } else if (range1.min <= range2.min && range2.max <= range1.max) {
                    end -= range2.length
                } else if (start >= range2.max || range2.min > start) {
                    // The deletion covers range1's tail, so the end is cut to the deletion start,
                    // for example [2, 6] minus [4, 9] gives [2, 4].
                    end = range2.min
                } else {
                    // The deletion covers range1's head, for example [5, 10] minus [3, 7] gives
                    // [3, 6].
                    start = range2.min
                    end -= range2.length
                }
            } else if (end > range2.min) {
                // range1 lies wholly after the deletion and shifts left, for example [10, 12]
                // minus [2, 5] gives [7, 9]; a range ending at or before the deletion is
                // unchanged.
                start -= range2.length
                end -= range2.length
            }
            return TextRange(start, end)
        }
    }
}
