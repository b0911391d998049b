/*
 * Collects static helpers for theme attribute lookup, locating a metadata table in a font buffer,
 * Compose node lookups, analytics events and a clip action button composable. Theme helpers
 * resolve attributes through context.theme.resolveAttribute and treat a resource id or data of 0
 * as absent. The style choosers build on each other: getThemeStyleRes and createThemedContext fall
 * back to getDefaultThemeStyle, which combines isThemeBooleanTrue with getContrastColor. The three
 * tracking functions share one StorytellerUserActivity field mapping and differ only in event
 * type. The button composable reads and writes composer slots with G() and a0() in a fixed order.
 */
package app.base

import analytics.ActivityTracker
import analytics.AnalyticsManager
import analytics.AnalyticsManagerImpl
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.P_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.node.B_2
import androidx.compose.ui.node.Y_2
import androidx.compose.ui.node.Z_2
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.node.j
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.p0_2
import clip2.ClipModel
import com.torsano.cliprefactoring.presentation.clip.components.ClickActionInvoker
import com.torsano.cliprefactoring.presentation.clip.components.ClipActionButtonRecomposer
import com.torsano.cliprefactoring.presentation.clip.components.ClipButtonLambdas
import com.torsano.cliprefactoring.presentation.clip.components.DebounceClickFactory
import com.torsano.cliprefactoring.presentation.clip.components.PressStateObserver
import com.torsano.cliprefactoring.presentation.clip.components.RegisterClickEffect
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import com.torsano.ui.search.SearchState
import ui.focus.ClickScopeLocal
import debounce.DebounceClickState
import ui.focus.FocusManager
import design.ResourceImages
import feeds.ClipFeedType
import filters.FilterFormatter
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import p0.h_2

abstract class ClipUtils {

    abstract fun setNext(node: Q2.f_2?, next: Q2.f_2?)

    abstract fun setThread(node: Q2.f_2?, thread: Thread?)

    abstract fun compareAndSetListeners(future: Q2.g?, expect: Q2.b_2?, update: Q2.b_2?): Boolean

    abstract fun compareAndSetValue(future: Q2.g?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(future: Q2.g?, expect: Q2.f_2?, update: Q2.f_2?): Boolean

    companion object {

        @JvmStatic
        fun resolveAttributeResourceId(context: Context, attr: Int): Int {
            val value = TypedValue()
            // Returns 0 both when the attribute is missing from the theme and when it resolves to
            // a plain value with no resource id, so callers cannot tell these cases apart.
            return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
        }

        @JvmStatic
        fun resolveAttributeColor(context: Context, attr: Int): Int {
            val value = TypedValue()
            // When the attribute is missing, resourceId and data keep their default 0, so the
            // function returns 0.
            context.theme.resolveAttribute(attr, value, true)
            // A reference to a color resource is read through resources. An inline color literal
            // in the theme has no resource id and is returned from data as is.
            if (value.resourceId != 0) {
                return context.resources.getColor(value.resourceId)
            }
            return value.data
        }

        @JvmStatic
        fun resolveAttributeDataOrNull(context: Context, attr: Int): Int? {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            // Data of 0 becomes null, so an attribute that really resolves to 0 looks the same as
            // a missing one.
            return value.data.takeIf { value.data != 0 }
        }

        @JvmStatic
        fun getAttrResourceIdOrNull(context: Context, attr: Int): Int? {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            // A resource id of 0 means no resource was resolved and becomes null. The raw data is
            // ignored.
            return value.resourceId.takeIf { it != 0 }
        }

        @JvmStatic
        fun findAttrResourceId(context: Context, attr: Int): Int? {
            val value = TypedValue()
            context.theme.resolveAttribute(attr, value, true)
            // Same lookup and same result as getAttrResourceIdOrNull.
            return value.resourceId.takeIf { it != 0 }
        }

        @JvmStatic
        fun getThemeStyleRes(context: ContextThemeWrapper): Int {
            // Uses the style the theme names under this attribute. When that is missing or 0, the
            // style is derived from the theme flag and the contrast color instead.
            val configStyle = resolveAttributeResourceId(context, 2130969650)
            return configStyle.takeIf { it != 0 } ?: getDefaultThemeStyle(context)
        }

        @JvmStatic
        fun getDefaultThemeStyle(context: Context): Int {
            // Picks one of four styles from two inputs: the theme flag, and whether
            // getContrastColor chose -570425344 rather than -1. For example, flag false with
            // contrast -1 gives 2132083609, and flag true with contrast -570425344 gives
            // 2132083610.
            val isDarkTheme = isThemeBooleanTrue(context)
            val contrastColor = getContrastColor(context)
            return if (isDarkTheme) {
                val isBlackTypeface = contrastColor == -570425344
                if (isBlackTypeface) 2132083610 else 2132083611
            } else {
                val isBlackTypeface = contrastColor == -570425344
                if (isBlackTypeface) 2132083612 else 2132083609
            }
        }

        @JvmStatic
        fun getContrastColor(context: Context): Int {
            // The surface color comes from resolveAttributeColor, so a missing attribute gives 0
            // here.
            val surfaceColor = resolveAttributeColor(context, 2130968937)
            // Scores -1 against the surface with s0.a_2.c. A score of at least 3.0 selects -1, and
            // any lower score selects -570425344.
            val lightContrast = s0.a_2.c(-1, surfaceColor)
            val decentContrastRatio = 3.0
            return if (lightContrast >= decentContrastRatio) -1 else -570425344
        }

        @JvmStatic
        fun isThemeBooleanTrue(context: Context): Boolean {
            val value = TypedValue()
            // True only if the attribute resolves and its data is nonzero. A missing attribute
            // counts as false.
            return context.theme.resolveAttribute(2130969361, value, true) && value.data != 0
        }

        @JvmStatic
        fun getDisabledAlpha(context: Context): Float {
            val value = TypedValue()
            // Reads the platform disabledAlpha attribute as a float and uses 0.5 when the theme
            // does not define it.
            return if (context.theme.resolveAttribute(android.R.attr.disabledAlpha, value, true)) {
                value.float
            } else {
                0.5f
            }
        }

        @JvmStatic
        fun getDrawableColorStateList(drawable: Drawable): ColorStateList? {
            // Only color drawables give a list. A ColorDrawable becomes a single-state list of its
            // color, and a ColorStateListDrawable returns its own list. Any other drawable, such
            // as a bitmap, gives null.
            return when (drawable) {
                is ColorDrawable -> {
                    ColorStateList.valueOf(drawable.color)
                }

                else -> {
                    // The SDK check comes first, so ColorStateListDrawable, which exists only from
                    // API 29, is type-checked only on devices that have it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable) {
                        drawable.colorStateList
                    } else {
                        null
                    }
                }
            }
        }

        @JvmStatic
        fun getThemedDrawable(context: Context, attr: Int): Drawable? {
            // Reads the drawable resource id from the theme. An unset attribute gives id 0, which
            // is passed on unchanged to the loader.
            val array: TypedArray = context.obtainStyledAttributes(intArrayOf(attr))
            val drawable = com.bumptech.glide.d_2.j(context, array.getResourceId(0, 0))
            // The tint is applied only when the theme flag is set. Otherwise the drawable is
            // returned as loaded.
            if (isThemeBooleanTrue(context)) {
                t0.a_2.g(drawable, h_2.getColor(context, 2131100680))
            }
            // The TypedArray is recycled once its id has been read, and it must not be used after
            // this point.
            array.recycle()
            return drawable
        }

        @JvmStatic
        fun createThemedContext(context: Context, useAlternateTheme: Boolean): ContextThemeWrapper {
            // useAlternateTheme decides which theme attribute supplies the overlay. A missing
            // attribute gives 0, which ContextThemeWrapper receives as the theme id.
            val themeRes = resolveAttributeResourceId(context, if (!useAlternateTheme) 2130969086 else 2130968629)
            val wrapper = ContextThemeWrapper(context, themeRes)
            // When the wrapped theme defines the style attribute, a second wrapper adds the
            // default style on top. That style is computed from the first wrapper, so its flag and
            // surface color apply. Otherwise the first wrapper is returned.
            return if (resolveAttributeResourceId(wrapper, 2130969650) != 0) {
                ContextThemeWrapper(wrapper, getDefaultThemeStyle(wrapper))
            } else {
                wrapper
            }
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // Returns a read-only one-element list. A null element is kept as that single entry.
            return listOf(element)
        }

        /**
         * Locates the metadata table in the font buffer and returns a list that reads its root table.
         */
        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): M0.b_2 {
            // Works on a duplicate, so changes to position and byte order do not touch the
            // caller's buffer. The bytes themselves are still shared with the caller and with the
            // returned list.
            val duplicate = buffer.duplicate()
            // The header and table records are read big-endian.
            duplicate.order(ByteOrder.BIG_ENDIAN)
            (duplicate as Buffer).position(duplicate.position() + 4)
            // After skipping the first four bytes, the table count is read as an unsigned 16-bit
            // value. Bytes FF FF therefore give 65535 rather than -1, and that value fails the
            // limit below.
            val tableCount = duplicate.short.toInt() and 0xffff
            // More than 100 tables is rejected before any record is scanned. After this check, six
            // more header bytes are skipped, so the position reaches the first 16-byte table
            // record at offset 12.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (duplicate as Buffer).position(duplicate.position() + 6)
            var listIndex = 0
            var tableIndex = 0
            var metaOffset: Long
            // Each record is read as a tag, four skipped bytes, an unsigned 32-bit offset and four
            // more skipped bytes. The loop stops at the first record whose tag is 1835365473 and
            // keeps that record's offset. If every record is read without a match, it sets the
            // offset to -1 instead.
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                val tag = duplicate.int
                (duplicate as Buffer).position(duplicate.position() + 4)
                // The mask keeps offsets at or above 2^31 positive instead of sign-extending them
                // to negative longs.
                metaOffset = duplicate.int.toLong() and 0xffffffffL
                (duplicate as Buffer).position(duplicate.position() + 4)
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The jump is computed relative to the current position, so it lands exactly on
                // the table offset, and twelve more bytes are then skipped to reach the entry
                // count. For example, a match in the third record leaves the position at 12 + 3 *
                // 16 = 60, and a table offset of 500 gives a skip of 440.
                val skip = (metaOffset - duplicate.position()).toInt()
                (duplicate as Buffer).position(duplicate.position() + skip)
                (duplicate as Buffer).position(duplicate.position() + 12)
                // Each entry is read as a tag, an unsigned data offset and a third int that is
                // read only to move past it. Entries whose tag is neither 1164798569 nor
                // 1701669481 are skipped.
                val listCount = duplicate.int.toLong() and 0xffffffffL
                while (listIndex < listCount) {
                    val tag = duplicate.int
                    val dataOffset = duplicate.int.toLong() and 0xffffffffL
                    duplicate.int
                    if (1164798569 != tag && 1701669481 != tag) {
                        listIndex++
                        continue
                    }
                    (duplicate as Buffer).position((dataOffset + metaOffset).toInt())
                    // The position was just set to table offset plus data offset, because the
                    // entry's offset counts from the table start. With table offset 500 and data
                    // offset 40, reading starts at 540.
                    val list = M0.b_2()
                    // From here on all reads are little-endian, unlike the header and table
                    // records above.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN)
                    // The int at the current position is read without moving the position and
                    // gives the distance to the root. If it holds 16 and the position is 540, the
                    // root is at 556.
                    val rootOffset = duplicate.getInt(duplicate.position())
                    val rootPosition = duplicate.position() + rootOffset
                    list.g_2 = duplicate
                    list.d = rootPosition
                    // e gets the root position minus the signed int stored at the root, so a
                    // stored 8 with root 556 gives 548. f is the short read at e. All three
                    // positions index the duplicate kept in g_2.
                    list.e = rootPosition - duplicate.getInt(rootPosition)
                    list.f = (list.g_2 as ByteBuffer).getShort(list.e).toInt()
                    return list
                }
            }
            // Reached when no table record matches, when the entry count is zero, or when no entry
            // carries either accepted tag.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun getLayoutCoordinatesOf(node: j, kind: Int): Y_2 {
            // Starts from the coordinator at d.k_2 of the node viewed as o_2. The !! throws a
            // NullPointerException when that is null.
            var coordinator = (node as o_2).d.k_2!!
            // Moves to the coordinator's q only when W0() returns this very node and Z_2.h accepts
            // kind. Any other coordinator is returned as found.
            if (coordinator.W0() === node && Z_2.h(kind)) {
                coordinator = coordinator.q!!
            }
            return coordinator
        }

        @JvmStatic
        fun requireLayoutCoordinates(node: j): Y_2 {
            // The node's d.p flag is checked before the lookup, and the coordinator's W0().p after
            // it. Each failing check passes its own message to D9.b_2.H.
            if (!(node as o_2).d.p) {
                D9.b_2.H("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
            }
            // Kind 2 is the value Z_2.h receives when deciding whether to move to q.
            val coordinator = getLayoutCoordinatesOf(node, 2)
            if (!coordinator.W0().p) {
                D9.b_2.H("LayoutCoordinates is not attached.")
            }
            return coordinator
        }

        @JvmStatic
        fun requireNodeCoordinator(node: j): B_2 {
            // Unlike getLayoutCoordinatesOf, a null k_2 is passed to D9.b_2.I with a message
            // instead of using !!. The value returned is the coordinator's p, not the coordinator
            // itself.
            val coordinator = (node as o_2).d.k_2
                ?: D9.b_2.I("Cannot obtain node coordinator. Is the Modifier.Node attached?")
            return coordinator.p
        }

        @JvmStatic
        fun requireNodeOwner(node: j): g0_2 {
            // Builds on requireNodeCoordinator, so the node must meet the same precondition. It
            // adds a second null check on l.
            val owner = requireNodeCoordinator(node).l
                ?: D9.b_2.I("This node does not have an owner.")
            return owner
        }

        @JvmStatic
        fun tintIndeterminateProgress(context: Context, progressBar: ProgressBar) {
            // Determinate bars are left unchanged. Only the indeterminate drawable is tinted.
            if (!progressBar.isIndeterminate) {
                return
            }

            // The theme flag selects which of two color resources is used for the tint.
            val indeterminateTintRes = if (isThemeBooleanTrue(context)) 2131100672 else 2131100671
            val color = h_2.getColor(context, indeterminateTintRes)

            // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the chosen
            // color.
            progressBar.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            // Each API level uses a different call. Level 30 and up goes through p7.b_2.a, and
            // level 29 goes through p7.a_2.a with IllegalArgumentException caught. Older levels
            // call p7.a_2.a only for convex paths, so a concave path there leaves the outline
            // unchanged.
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                p7.b_2.a(outline, path)
            } else if (sdkInt >= 29) {
                try {
                    p7.a_2.a(outline, path)
                } catch (e: IllegalArgumentException) {
                    // Paths that are not convex are ignored
                }
            } else if (path.isConvex) {
                p7.a_2.a(outline, path)
            }
        }

        @JvmStatic
        fun clearElementAt(index: Int, array: Array<Any?>) {
            // Indexes at or past the end are ignored. A negative index is not checked and makes
            // the array access throw.
            if (index < array.size) {
                array[index] = null
            }
        }

        @JvmStatic
        fun normalizePackedIntPair(packed: Long): Long {
            // Splits the long into its high and low 32 bits, the reverse of packIntPair, and
            // passes both to B9.a_2.a. For example, 0x0000000500000003 gives 5 and 3.
            return B9.a_2.a((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
        }

        @JvmStatic
        fun String.percentEncode(): String {
            val builder = StringBuilder()
            for (index in 0 until length) {
                val ch = this[index]
                // Every character in this set, including space and %, becomes % plus its code in
                // hex. All other characters are copied unchanged.
                if ("!#\$&'\"()*+,/:;=?@[]{}% ".contains(ch)) {
                    // Every listed character has a code of at least 0x20, so the hex is always two
                    // digits. After uppercasing, space gives %20 and / gives %2F.
                    val hex = ch.code.toString(16)
                    builder.append("%".plus(hex).uppercase(Locale.ROOT))
                } else {
                    builder.append(ch)
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun packIntPair(int1: Int, int2: Int): Long {
            // The low int is masked to 32 bits first. Without the mask, a negative int2 would
            // sign-extend and overwrite the high half. For example, int1 1 and int2 -1 give
            // 0x00000001FFFFFFFF.
            return (int1.toLong() shl 32) or (int2.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun combineHash(value: Int, list: List<Any?>): Int {
            // Delegates to androidx.compose.animation.core.Y_2.d with 31 as the middle argument.
            return androidx.compose.animation.core.Y_2.d(value, 31, list)
        }

        @JvmStatic
        fun trackLimitActionButtonTapped(
            analyticsManager: AnalyticsManager,
            clip: ClipModel?,
            dismissedAtTimeSpent: Int?,
            followableCategoryNameShown: String?,
            followableCategoryShown: SearchState?,
            feedType: ClipFeedType,
            followableCategoriesInFeed: Int?,
            hasBehindBrandOverlay: Boolean?,
            mediaSessionNonce: String?,
            pageId: String?,
            pereptId: String?,
            contentMode: String?,
            categoryAuthor: HashMap<String, String>?,
        ) {
            // The manager must be an AnalyticsManagerImpl. Any other AnalyticsManager makes this
            // cast throw ClassCastException.
            val tracker: ActivityTracker = analyticsManager as AnalyticsManagerImpl
            // With a null clip, every clip-derived field is null except clipHasAction, which
            // becomes false. Missing action texts and URLs become empty strings, so the three
            // action lists keep the same length and line up by index. clipActionUrl is resolved
            // only when the primary action has a url. itemId repeats clipId, and actionText
            // repeats clipActionText.
            tracker.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_ACTION_BUTTON_TAPPED,
                    isAd = false,
                    clipTitle = clip?.title,
                    clipId = clip?.id,
                    dismissedAtTimeSpent = dismissedAtTimeSpent,
                    clipActionType = clip?.primaryAction?.type?.value,
                    clipHasAction = clip?.primaryAction != null,
                    clipActionUrl = clip?.let { model ->
                        model.primaryAction?.url?.let { AnalyticsManagerImpl.resolveActionUrl(it, model) }
                    },
                    clipActionText = clip?.primaryAction?.text,
                    clipHasActions = clip?.actions?.isNotEmpty(),
                    clipActionTexts = clip?.actions?.map { it.text ?: "" },
                    clipActionUrls = clip?.actions?.map { it.url ?: "" },
                    clipActionTypes = clip?.actions?.map { it.type.value },
                    feedType = feedType.serializedValue as String?,
                    followableCategoriesInFeed = followableCategoriesInFeed,
                    hasBehindBrandOverlay = hasBehindBrandOverlay,
                    clipIndex = clip?.index?.toLong(),
                    itemId = clip?.id,
                    actionText = clip?.primaryAction?.text,
                    actionId = clip?.primaryAction?.id,
                    searchTerm = followableCategoryShown?.query,
                    sortOrder = followableCategoryShown?.filters?.sortOrder?.serializedValue,
                    filters = followableCategoryShown?.filters?.let { FilterFormatter.format(it) },
                    isLive = clip?.isLive,
                    categories = clip?.categories,
                    followableCategoryNameShown = followableCategoryNameShown,
                    contentModeRequest = contentMode,
                    tags = clip?.tags,
                    metadata = clip?.metadata,
                    collectionId = clip?.collectionId,
                    mediaSessionNonce = mediaSessionNonce,
                    pageId = pageId,
                    pereptId = pereptId,
                    categoryAuthor = categoryAuthor,
                )
            )
        }

        @JvmStatic
        fun ClipActionButton(
            isFollowable: Boolean,
            onClickAction: () -> Unit,
            composer: androidx.compose.runtime.i_2,
            changed: Int,
        ) {
            // The composer is cast to m_2, and every composer call below goes through that cast.
            val composerImpl = composer as m_2
            composerImpl.S(-1651994834)
            // Bits 0x0e of changed describe isFollowable and bits 0x70 describe onClickAction.
            // When a group is zero, the composer is asked instead: 4 or 32 marks a changed value,
            // and 2 or 16 marks an unchanged one.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.g(isFollowable)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onClickAction)) 32 else 16)
            }
            // With changed 0 and both values unchanged, dirty is 2 or 16 = 18, and 18 and 0x5b is
            // 18. In that case, when x() is true, only K() runs and the body is skipped. A changed
            // isFollowable gives 20 and 0x5b = 16, and a changed onClickAction gives 34 and 0x5b =
            // 2. Either change runs the body.
            if ((dirty and 0x5b) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // The icon resource depends only on isFollowable.
                val buttonIcon = if (isFollowable) {
                    DrawableResource(2131232069)
                } else {
                    DrawableResource(2131232068)
                }

                // Reads the value provided through ClickScopeLocal.local. The cast fails if
                // something other than a FocusManager is provided there.
                val localFocusManager = composerImpl.k(ClickScopeLocal.local) as FocusManager
                // G() reads the next slot, and its value is compared with the sentinel h_2.a. Only
                // the sentinel leads to a new state with initial value false, stored through a0,
                // so later calls get back the same object.
                var rememberedTouchState = composerImpl.G()
                val empty: P_2 = androidx.compose.runtime.h_2.a
                if (rememberedTouchState === empty) {
                    rememberedTouchState = androidx.compose.runtime.c_2.R(false, P_2.i)
                    composerImpl.a0(rememberedTouchState)
                }
                val isActionableByTouch = rememberedTouchState as androidx.compose.runtime.Y_2
                // The click state is rebuilt whenever f reports that isFollowable differs, not
                // only on the first call. It is built from the touch state's current Boolean value
                // rather than from the state object.
                val followableChanged = composerImpl.f(isFollowable)
                var rememberedClickState = composerImpl.G()
                if (followableChanged || rememberedClickState === empty) {
                    rememberedClickState = DebounceClickState(
                        ClickActionInvoker(onClickAction),
                        isActionableByTouch.value as Boolean,
                    )
                    composerImpl.a0(rememberedClickState)
                }
                val clickState = rememberedClickState as DebounceClickState
                // The effect is keyed on isFollowable and receives the focus manager together with
                // the current clickState.
                androidx.compose.runtime.c_2.d(
                    isFollowable,
                    RegisterClickEffect(localFocusManager, clickState),
                    composerImpl,
                )
                // The modifier chain is built from the inside out. It starts with press tracking
                // on the base modifier, then a call whose color follows clickState.activeState
                // (v_2.e when active, v_2.i otherwise), then V_2.h with 48, then b_2.r. It ends
                // with a_2.b, which gets the debounceClickable name and a DebounceClickFactory for
                // onClickAction.
                val baseModifier = androidx.compose.ui.m_2.d
                val modifier = androidx.compose.ui.a_2.b(
                    androidx.compose.foundation.layout.b_2.r(
                        V_2.h(
                            androidx.compose.foundation.d_2.f(
                                ResourceImages.pressModifier(
                                    baseModifier,
                                    PressStateObserver(clickState, isActionableByTouch),
                                ),
                                2,
                                if ((clickState.activeState.value as Boolean)) v_2.e else v_2.i,
                                D_2.a,
                            ),
                            48,
                        ),
                        0.0f,
                        4,
                        1,
                    ),
                    "com.torsano.ui.common.debounceClickable",
                    "nulltrue1000",
                    p0_2.a,
                    DebounceClickFactory(onClickAction),
                )

                // Box layout node with the measure policy and the materialized modifier
                val measurePolicy = androidx.compose.foundation.layout.k.e(androidx.compose.ui.b_2.d, false)
                // The hash and the local map are captured before the node is started, because they
                // are written into it below.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = androidx.compose.ui.a_2.e(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.h_2.k0
                val constructor = androidx.compose.ui.node.g.b
                // O decides whether the constructor is passed to l or d0() is called instead.
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setCompositeKeyHash = o4.u_2.a(nodeFactory, composerImpl, measurePolicy, composerImpl, localMap)
                // The key hash is written when O is true or when the slot read by G() differs from
                // it.
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    e7.b_2.d(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // The materialized modifier is applied after the measure policy and the hash, and
                // before the icon is emitted inside the node. p(true) then closes the node.
                androidx.compose.runtime.c_2.a0(composerImpl, materializedModifier, androidx.compose.ui.node.g.c)
                ResourceImages.ResourceIcon(
                    buttonIcon,
                    androidx.compose.ui.draw.f_2.d(baseModifier, ClipButtonLambdas.drawContent),
                    com.uber.rxdogtag.p_2.A(composerImpl, 2132018659),
                    null,
                    composerImpl,
                    0,
                    4,
                )
                composerImpl.p(true)
            }
            // Runs whether or not the body was skipped. A non-null scope gets a
            // ClipActionButtonRecomposer holding the isFollowable, onClickAction and changed
            // values this call received.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ClipActionButtonRecomposer(isFollowable, onClickAction, changed)
            }
        }

        @JvmStatic
        fun isLeanbackDevice(context: Context): Boolean {
            // True on devices that report the leanback feature, which Android uses for TV-style
            // interfaces.
            return context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        }

        @JvmStatic
        fun collectNodeOwners(set: androidx.compose.runtime.collection.d_2<o_2>, node: o_2) {
            // Walks the child vector from its last index down to 0, so children are added to set
            // in reverse order, and nothing is added when f is 0. Each entry must be a B_2 and its
            // B.f an o_2, or the casts throw.
            val children = requireNodeCoordinator(node).v()
            var index = children.f
            if (index > 0) {
                index--
                val content = children.d
                do {
                    set.b((content[index] as B_2).B.f as o_2)
                } while (--index >= 0)
            }
        }

        /**
         * Removes and returns the last node of the vector, or null when it is null or empty.
         */
        @JvmStatic
        fun lastNodeOrNull(set: androidx.compose.runtime.collection.d_2<o_2>?): o_2? {
            return if (set != null && !set.k()) set.n(set.f - 1) as o_2 else null
        }

        @JvmStatic
        fun findTraversableNode(node: o_2): androidx.compose.ui.node.u_2? {
            // Only nodes with bit 2 set in f are searched. Any other node gives null at once.
            if ((node.f and 2) != 0) {
                if (node is androidx.compose.ui.node.u_2) {
                    return node
                }
                // For a k node, the r_2 chain is walked. A k entry that also has bit 2 set is
                // entered through its r_2, while any other entry moves on through i. The first u_2
                // found is returned.
                if (node is androidx.compose.ui.node.k) {
                    var next = node.r_2
                    while (next != null) {
                        if (next is androidx.compose.ui.node.u_2) {
                            return next
                        }
                        next = if (next is androidx.compose.ui.node.k && (next.f and 2) != 0) {
                            next.r_2
                        } else {
                            next.i
                        }
                    }
                }
            }
            // Also returned when the chain ends without finding any u_2.
            return null
        }

        @JvmStatic
        fun trackLimitDismissed(
            analyticsManager: AnalyticsManager,
            clip: ClipModel?,
            dismissedAtTimeSpent: Int?,
            followableCategoryNameShown: String?,
            followableCategoryShown: SearchState?,
            feedType: ClipFeedType,
            followableCategoriesInFeed: Int?,
            hasBehindBrandOverlay: Boolean?,
            mediaSessionNonce: String?,
            pageId: String?,
            pereptId: String?,
            contentMode: String?,
            categoryAuthor: HashMap<String, String>?,
        ) {
            val tracker: ActivityTracker = analyticsManager as AnalyticsManagerImpl
            tracker.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_DISMISSED,
                    isAd = false,
                    clipTitle = clip?.title,
                    clipId = clip?.id,
                    dismissedAtTimeSpent = dismissedAtTimeSpent,
                    clipActionType = clip?.primaryAction?.type?.value,
                    clipHasAction = clip?.primaryAction != null,
                    clipActionUrl = clip?.let { model ->
                        model.primaryAction?.url?.let { AnalyticsManagerImpl.resolveActionUrl(it, model) }
                    },
                    clipActionText = clip?.primaryAction?.text,
                    clipHasActions = clip?.actions?.isNotEmpty(),
                    clipActionTexts = clip?.actions?.map { it.text ?: "" },
                    clipActionUrls = clip?.actions?.map { it.url ?: "" },
                    clipActionTypes = clip?.actions?.map { it.type.value },
                    feedType = feedType.serializedValue as String?,
                    followableCategoriesInFeed = followableCategoriesInFeed,
                    hasBehindBrandOverlay = hasBehindBrandOverlay,
                    clipIndex = clip?.index?.toLong(),
                    itemId = clip?.id,
                    actionText = clip?.primaryAction?.text,
                    actionId = clip?.primaryAction?.id,
                    searchTerm = followableCategoryShown?.query,
                    sortOrder = followableCategoryShown?.filters?.sortOrder?.serializedValue,
                    filters = followableCategoryShown?.filters?.let { FilterFormatter.format(it) },
                    isLive = clip?.isLive,
                    categories = clip?.categories,
                    followableCategoryNameShown = followableCategoryNameShown,
                    contentModeRequest = contentMode,
                    tags = clip?.tags,
                    metadata = clip?.metadata,
                    collectionId = clip?.collectionId,
                    mediaSessionNonce = mediaSessionNonce,
                    pageId = pageId,
                    pereptId = pereptId,
                    categoryAuthor = categoryAuthor,
                )
            )
        }

        @JvmStatic
        fun trackLimitShown(
            analyticsManager: AnalyticsManager,
            clip: ClipModel?,
            timeSpent: Int?,
            followableCategoryNameShown: String?,
            followableCategoryShown: SearchState?,
            feedType: ClipFeedType,
            followableCategoriesInFeed: Int?,
            hasBehindBrandOverlay: Boolean?,
            mediaSessionNonce: String?,
            pageId: String?,
            pereptId: String?,
            contentMode: String?,
            categoryAuthor: HashMap<String, String>?,
        ) {
            val tracker: ActivityTracker = analyticsManager as AnalyticsManagerImpl
            tracker.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN,
                    isAd = false,
                    clipTitle = clip?.title,
                    clipId = clip?.id,
                    dismissedAtTimeSpent = timeSpent,
                    clipActionType = clip?.primaryAction?.type?.value,
                    clipHasAction = clip?.primaryAction != null,
                    clipActionUrl = clip?.let { model ->
                        model.primaryAction?.url?.let { AnalyticsManagerImpl.resolveActionUrl(it, model) }
                    },
                    clipActionText = clip?.primaryAction?.text,
                    clipHasActions = clip?.actions?.isNotEmpty(),
                    clipActionTexts = clip?.actions?.map { it.text ?: "" },
                    clipActionUrls = clip?.actions?.map { it.url ?: "" },
                    clipActionTypes = clip?.actions?.map { it.type.value },
                    feedType = feedType.serializedValue as String?,
                    followableCategoriesInFeed = followableCategoriesInFeed,
                    hasBehindBrandOverlay = hasBehindBrandOverlay,
                    clipIndex = clip?.index?.toLong(),
                    itemId = clip?.id,
                    actionText = clip?.primaryAction?.text,
                    actionId = clip?.primaryAction?.id,
                    searchTerm = followableCategoryShown?.query,
                    sortOrder = followableCategoryShown?.filters?.sortOrder?.serializedValue,
                    filters = followableCategoryShown?.filters?.let { FilterFormatter.format(it) },
                    isLive = clip?.isLive,
                    categories = clip?.categories,
                    followableCategoryNameShown = followableCategoryNameShown,
                    contentModeRequest = contentMode,
                    tags = clip?.tags,
                    metadata = clip?.metadata,
                    collectionId = clip?.collectionId,
                    mediaSessionNonce = mediaSessionNonce,
                    pageId = pageId,
                    pereptId = pereptId,
                    categoryAuthor = categoryAuthor,
                )
            )
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // min is checked before max, so when min is greater than max, a value below min
            // returns min and any other value returns max. For example, clamp(5, 0, 3) gives 3 and
            // clamp(-1, 0, 3) gives 0.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
        @JvmStatic
        fun newListBuilder(): kotlin.collections.builders.ListBuilder<Any?> {
            // Starts with capacity 10. ListBuilder is internal to the Kotlin standard library,
            // which is what the suppressions above allow access to.
            return kotlin.collections.builders.ListBuilder(10)
        }
    }
}
