/*
 * Composes the single lazy-list item of category results: a column with the stories header and
 * stories row, followed by the clips header and clips grid. CategoryResultsLazyColumnLambda builds
 * this class from the screen's state, theme, color, font and data models, and the list calls
 * invoke with its item scope, composer and change flags. The state's hasStories and hasClips flags
 * drive each visibility choice: an empty section still keeps its place in the layout but is drawn
 * at zero alpha. The clips grid also gets a height modifier chosen by hasClips.
 */
package com.torsano.ui.compose.categories.results

import android.content.Context

import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.v_2

import callbacks.DefaultListCallback

import categories.CategoryResultsState

import com.dalnoren.mcclient.FCBWorld.R
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesList
import com.torsano.ui.compose.embedded.LocalNestedScrollConnection

import kotlin.jvm.internal.Lambda

import layoutnode.updateCompositeKeyHash

import resources.localizedString

import textcase.applyTextCase

import units.toTextUnit

/**
 * Holds the values the item body reads. The `$changed` flags come from the enclosing call and are
 * masked per child, while invoke's own changed argument only guards the early return.
 */
internal class CategoryResultsItemLambda(

    /**
     * Represents the state.
     */
    val state: CategoryResultsState,

    /**
     * Holds the theme object.
     */
    val theme: UiTheme.Theme,

    /**
     * Storyteller's content color.
     */
    val contentColor: Int,

    /**
     * Storyteller's content font family.
     */
    val fontFamily: FontFamily,

    /**
     * A variable of type [StorytellerClipsDataModel?] that stores clip-related data.
     */
    val clipsDataModel: StorytellerClipsDataModel?,

    /**
     * Compose change flags of the enclosing call.
     */
    val `$changed`: Int,

    /**
     * A variable of type [StorytellerStoriesDataModel?] that stores stories-related data.
     */
    val storiesDataModel: StorytellerStoriesDataModel?,

    ) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(
        it: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the flag test and the composer check both pass, none of the content below is
        // composed on this pass. The item scope `it` is never read.
        if ((changed and 81) == 16 && (composer as ComposerImpl).z()) {
            composer.M()
            return
        }
        val modifier: Modifier = Modifier
        // The extra modifier is added only when stories are empty and clips are present, e.g.
        // hasStories=false with hasClips=true picks Q_2.h(modifier, 0f). Any other pair adds the
        // plain Modifier, which changes nothing.
        val columnModifier = Q_2.l(modifier)
            .then(if (!state.hasStories && state.hasClips) Q_2.h(modifier, 0f) else modifier)

        // Column layout node holding the stories header and the stories row.
        val measurePolicy = p_2.a(androidx.compose.foundation.layout.g_2.c, b_2.p, composer, 0)
        val composerImpl = composer as ComposerImpl
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.a_2.e(composer, columnModifier)
        val constructor = androidx.compose.ui.node.g_2.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        androidx.compose.runtime.c_2.a0(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.c_2.a0(composer, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.i
        // Writes the compound key hash when O is set or when the value from I() differs from the
        // one read earlier, so an unchanged hash is not rewritten.
        if (composerImpl.O || composerImpl.I() != compoundKeyHash) {
            updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.a0(composer, materializedModifier, androidx.compose.ui.node.g_2.c)

        // The header text takes its text case from theme.typography.title, while its size and line
        // height come from theme.lists.title, so the two come from different theme sections.
        val storiesHeader = localizedString(composer, R.string.storyteller_search_stories_header)
        val storiesTitle = applyTextCase(theme.typography.title.textCase, storiesHeader)
        val listsTheme = theme.lists
        val fontSize = toTextUnit(listsTheme.title.textSize)
        val color = E_2.c(contentColor)
        val lineHeight = toTextUnit(listsTheme.title.lineHeight)
        val fontWeight = v_2.l
        // One value pads both headers; the clips header reuses titlePadding, so changing it moves
        // both.
        val titlePadding = 16f
        val storiesTitleModifier = Q_2.n(
            androidx.compose.foundation.layout.b_2.s(modifier, 0f, titlePadding, 0f, titlePadding, 5)
        )
        val hasStories = state.hasStories
        // The header is composed even with no stories; alpha(0f) hides it but it keeps its
        // measured space.
        w_2.a(
            storiesTitle,
            storiesTitleModifier.then(if (hasStories) modifier else modifier.alpha(0f)),
            color,
            fontSize,
            null,
            fontWeight,
            fontFamily,
            0L,
            null,
            null,
            lineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            196608,
            0,
            129936,
        )

        val rowModifier = Q_2.d(Q_2.c(modifier, 1f), 226f)
        // Only the bits kept by the 896 mask of the enclosing flags are forwarded, e.g. a
        // `$changed` of 1000 gives 1000 and 896 = 896.
        StorytellerStoriesList(
            rowModifier
                .then(if (state.hasStories) modifier else modifier.alpha(0f))
                .nestedScroll(composerImpl.k(LocalNestedScrollConnection) as NestedScrollConnection, null),
            null,
            storiesDataModel,
            io.reactivex.internal.functions.d_2(14),
            state.listDelegate,
            false,
            composer,
            `$changed` and 896,
            34,
        )
        composerImpl.q(true)

        val clipsHeader = localizedString(composer, R.string.storyteller_search_clips_header)
        val clipsTitle = applyTextCase(theme.typography.title.textCase, clipsHeader)
        val clipsFontSize = toTextUnit(theme.lists.title.textSize)
        val clipsColor = E_2.c(contentColor)
        val clipsLineHeight = toTextUnit(theme.lists.title.lineHeight)
        val clipsTitleModifier = Q_2.n(
            androidx.compose.foundation.layout.b_2.s(modifier, 0f, titlePadding, 0f, titlePadding, 5)
        )
        val hasClips = state.hasClips
        w_2.a(
            clipsTitle,
            clipsTitleModifier.then(if (hasClips) modifier else modifier.alpha(0f)),
            clipsColor,
            clipsFontSize,
            null,
            fontWeight,
            fontFamily,
            0L,
            null,
            null,
            clipsLineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            196608,
            0,
            129936,
        )

        val gridModifier = Q_2.c.then(if (state.hasClips) modifier else modifier.alpha(0f))
        composerImpl.T(692136414)
        // The context, and with it the display height, is read only when clips exist; a
        // 2400-pixel-high display yields 4800f.
        val gridHeightModifier = if (!state.hasClips) {
            Q_2.h(modifier, 0f)
        } else {
            val context = composerImpl.k(LocalContext) as Context
            // The grid may grow up to twice the screen height.
            Q_2.f(0f, context.resources.displayMetrics.heightPixels.toFloat() * 2, 1)
        }
        composerImpl.q(false)
        val listDelegate = state.listDelegate
        val itemCallback = DefaultListCallback(14)
        // Flags are shifted before masking: a `$changed` of 7168 gives 7168 shr 3 = 896, then 896
        // and 896 = 896, then or 3072 = 3968. A new DefaultListCallback(14) is made on every
        // invocation.
        StorytellerClipsGrid(
            gridModifier.then(gridHeightModifier),
            null,
            clipsDataModel,
            false,
            itemCallback,
            listDelegate,
            false,
            composer,
            `$changed` shr 3 and 896 or 3072,
            66,
        )
    }
}
