/*
 * Composable widgets that show Storyteller clip collections and story categories as a grid, a row
 * or a single item, each wrapped in WidgetHeader. Two dispatchers, StorytellerClipsWidget and
 * StorytellerStoriesWidget, pick one layout from boolean flags: grid first, then single or
 * featured, and a row otherwise. Each layout reads the navigation controller from
 * NavControllerLocal and gives WidgetHeader a callback that runs only when the view all link is
 * tapped. Clip widgets build a detail route string themselves, while story widgets pass the
 * controller to helper functions. The delegate is passed unchanged to the Storyteller list
 * underneath.
 */
package com.pl.barcelona.storyteller.compose

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.navigation.NavHostController
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compositions.NavControllerLocal
import com.pl.barcelona.storyteller.R
import com.pl.barcelona.storyteller.CustomThemeFactory.createCustomTheme
import com.pl.barcelona.storyteller.StorytellerUtils.Companion.TitleSize
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.row.StorytellerClipsRow
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * Shows a collection's clips as a grid under a WidgetHeader. It has two header flags: showHeader
 * controls WidgetHeader's view all link, and showAll (default false) goes into the grid's own
 * showHeader parameter. The count goes into StorytellerClipsDataModel as its fourth argument.
 */
@Composable
internal fun ClipsGridWidget(
    modifier: Modifier = Modifier,
    collectionId: String,
    count: Int,
    title: String?,
    showHeader: Boolean,
    showAll: Boolean = false,
    delegate: StorytellerListViewDelegate
) {
    // Read during composition because CompositionLocals can't be read inside the click lambda,
    // which runs later and only captures this value.
    val navController = NavControllerLocal.localNavController.current
    // The id goes into the route unencoded, the title is encoded, and the final segment is always false.
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigate("detail/$collectionId/${Uri.encode(title)}/false")
        },
        content = {
            // The grid always gets AUTO style, SQUARE cells and a MEDIUM title; its fourth argument
            // is the widget's scrolling flag.
            StorytellerClipsGrid(
                modifier = modifier.testTag("ClipsGridWidget").fillMaxWidth(1f).padding(horizontal = 12.dp),
                dataModel = StorytellerClipsDataModel(
                    collectionId, createCustomTheme(LocalContext.current, false, TitleSize.MEDIUM),
                    StorytellerListViewStyle.AUTO, count, StorytellerListViewCellType.SQUARE
                ),
                showHeader = showAll,
                delegate = delegate
            )
        }
    )
}

/**
 * Shows a collection's clips as a horizontal row. The caller owns the StorytellerRowState and
 * passes it in, so it can outlive this composable.
 */
@Composable
internal fun ClipsRowWidget(
    modifier: Modifier = Modifier,
    state: StorytellerRowState,
    collectionId: String,
    count: Int,
    title: String?,
    showHeader: Boolean,
    roundCells: Boolean,
    delegate: StorytellerListViewDelegate
) {
    // The controller is captured here for the same reason as in the grid widget: the click
    // callback runs outside composition.
    val navController = NavControllerLocal.localNavController.current
    // The header link uses the same detail route as the grid, so the same collection opens the
    // same screen whether it is shown as a row or a grid.
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigate("detail/$collectionId/${Uri.encode(title)}/false")
        },
        content = {
            // roundCells only picks the cell shape: ROUND when true, otherwise SQUARE.
            StorytellerClipsRow(
                modifier = modifier.testTag("ClipsRowWidget").aspectRatio(1.15f),
                state = state,
                dataModel = StorytellerClipsDataModel(
                    collectionId, createCustomTheme(LocalContext.current, false, TitleSize.MEDIUM),
                    StorytellerListViewStyle.AUTO, count,
                    if (roundCells) StorytellerListViewCellType.ROUND else StorytellerListViewCellType.SQUARE
                ),
                delegate = delegate
            )
        }
    )
}

/**
 * Shows a single clip: the data model's count is fixed at 1, whatever the collection holds.
 */
@Composable
internal fun SingleClipWidget(
    modifier: Modifier = Modifier,
    collectionId: String,
    title: String?,
    showHeader: Boolean,
    delegate: StorytellerListViewDelegate
) {
    // Read during composition, so the click lambda below can navigate later without reading a
    // CompositionLocal.
    val navController = NavControllerLocal.localNavController.current
    // The aspect ratio 0.705 makes the clip taller than wide. A 360 dp wide widget is about 511 dp
    // tall, because height is width divided by 0.705.
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigate("detail/$collectionId/${Uri.encode(title)}/false")
        },
        content = {
            // One SQUARE clip of the collection with a SMALL title, and no row state of its own.
            StorytellerClipsRow(
                modifier = modifier.testTag("SingleClipWidget").fillMaxWidth(1f).aspectRatio(0.705f),
                dataModel = StorytellerClipsDataModel(
                    collectionId, createCustomTheme(LocalContext.current, false, TitleSize.SMALL),
                    StorytellerListViewStyle.AUTO, 1, StorytellerListViewCellType.SQUARE
                ),
                delegate = delegate
            )
        }
    )
}

/**
 * Shows one featured story from the given categories. displayMoreButton is passed to WidgetHeader
 * as showHeader, so it only toggles the view all link.
 */
@Composable
internal fun SingleStoryWidget(
    modifier: Modifier = Modifier,
    categories: List<String>,
    widgetTitle: String?,
    displayMoreButton: Boolean,
    delegate: StorytellerListViewDelegate
) {
    // This controller is cast to NavHostController in the click handler, and the cast throws
    // ClassCastException if the provided controller is any other NavController type.
    val navController = NavControllerLocal.localNavController.current
    // widgetTitle serves as both the visible heading and an argument to the navigation helper.
    WidgetHeader(
        title = widgetTitle,
        showHeader = displayMoreButton,
        navigateToDetail = {
            SingleStoryWidgetNavigate(navController as NavHostController, categories, widgetTitle)
        },
        content = {
            SingleStoryWidgetContent(modifier.testTag("SingleStoryWidget"), categories, delegate)
        }
    )
}

/**
 * Shows stories from the categories as a grid of at most displayLimit items. isScrollable defaults
 * to false and is passed straight to the content.
 */
@Composable
internal fun StoriesGridWidget(
    modifier: Modifier = Modifier,
    categories: List<String>,
    displayLimit: Int,
    widgetTitle: String?,
    displayMoreButton: Boolean,
    isScrollable: Boolean = false,
    delegate: StorytellerListViewDelegate
) {
    // Read during composition, so the click callback below can use it later; it is also cast to
    // NavHostController there.
    val navController = NavControllerLocal.localNavController.current
    // The content gets the tagged modifier and the limit and scroll flag in that order.
    WidgetHeader(
        title = widgetTitle,
        showHeader = displayMoreButton,
        navigateToDetail = {
            StoriesGridWidgetNavigate(navController as NavHostController, categories, widgetTitle)
        },
        content = {
            StoriesGridWidgetContent(modifier.testTag("StoriesGridWidget"), categories, displayLimit, isScrollable, delegate)
        }
    )
}

/**
 * Picks one clip layout from two flags. isGrid is checked first, so when both isGrid and isSingle
 * are true the grid is shown. state and roundCells are only used by the row branch, and count is
 * ignored by the single branch.
 */
@Composable
internal fun StorytellerClipsWidget(
    modifier: Modifier = Modifier,
    state: StorytellerRowState,
    collectionId: String,
    roundCells: Boolean,
    isGrid: Boolean,
    isSingle: Boolean,
    title: String?,
    showHeader: Boolean,
    count: Int,
    delegate: StorytellerListViewDelegate
) {
    // ClipsGridWidget is not given showAll here, so its default of false always applies on this
    // branch.
    if (isGrid) {
        // The scrolling flag is not forwarded on this branch, so the grid always gets its default
        // of false (it sits in the home list, which scrolls).
        ClipsGridWidget(
            modifier = modifier,
            collectionId = collectionId,
            count = count,
            title = title,
            showHeader = showHeader,
            delegate = delegate
        )
    } else if (isSingle) {
        // A featured collection shows its first clip alone.
        SingleClipWidget(
            collectionId = collectionId,
            title = title,
            showHeader = showHeader,
            delegate = delegate
        )
    } else {
        // The row is used when neither flag is set, and it is the only branch that receives state
        // and roundCells.
        ClipsRowWidget(
            modifier = modifier,
            state = state,
            collectionId = collectionId,
            count = count,
            title = title,
            showHeader = showHeader,
            roundCells = roundCells,
            delegate = delegate
        )
    }
}

/**
 * Picks one story layout. displayAsGrid takes priority over isFeatured; if neither is set, a row
 * is built here instead of in a separate widget. state and roundCells are only used by the row
 * case.
 */
@Composable
internal fun StorytellerStoriesWidget(
    modifier: Modifier = Modifier,
    state: StorytellerRowState,
    categories: List<String>,
    roundCells: Boolean,
    displayLimit: Int,
    isFeatured: Boolean,
    displayMoreButton: Boolean,
    displayAsGrid: Boolean,
    widgetTitle: String?,
    delegate: StorytellerListViewDelegate
) {
    // The order of these checks sets the priority: a featured widget with displayAsGrid set is
    // still shown as a grid.
    if (displayAsGrid) {
        // isScrollable is not passed, so the grid keeps its default of false.
        StoriesGridWidget(
            categories = categories,
            modifier = modifier,
            displayLimit = displayLimit,
            widgetTitle = widgetTitle,
            displayMoreButton = displayMoreButton,
            delegate = delegate
        )
    } else if (isFeatured) {
        // The featured case passes no modifier, so SingleStoryWidget uses its own default
        // Modifier; displayLimit, state and roundCells are also ignored here.
        SingleStoryWidget(
            categories = categories,
            widgetTitle = widgetTitle,
            displayMoreButton = displayMoreButton,
            delegate = delegate
        )
    } else {
        // Read only inside this branch, so a grid or featured widget does not read it twice.
        // Composition locals may be read inside an if block like this.
        val navController = NavControllerLocal.localNavController.current
        // The row content takes the shape flag first and the modifier fourth, unlike the other
        // content helpers.
        WidgetHeader(
            title = widgetTitle,
            showHeader = displayMoreButton,
            navigateToDetail = {
                StorytellerStoriesWidgetNavigate(navController as NavHostController, categories, widgetTitle)
            },
            content = {
                StorytellerStoriesWidgetContent(roundCells, categories, displayLimit, modifier.testTag("StoryWidget"), state, delegate)
            }
        )
    }
}

/**
 * Stacks an optional title and an optional view all link above the content, which is always drawn.
 * With a null title and showHeader false, only the content appears.
 */
@Composable
internal fun WidgetHeader(
    title: String?,
    showHeader: Boolean,
    navigateToDetail: () -> Unit,
    content: @Composable () -> Unit
) {
    // The column fills the width, so the centered title and the right-aligned link are placed
    // across the full widget width.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Title and "view all" link share one box above the content
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 12.dp)) {
            // A null title draws nothing, but the link can still appear on its own.
            title?.let {
                // The title fills the box and is centered, so a long title can run under the link
                // drawn on top of it at the right edge.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    text = it,
                    fontSize = 24.sp,
                    fontFamily = BarcelonaFont.CONDENSED.fontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            // Where the title is drawn, the link is drawn after it in the Box, so it sits on top
            // of the title's right end instead of pushing it aside.
            if (showHeader) {
                // clickable comes after padding, so the 8 dp bottom padding is outside the touch
                // area.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(bottom = 8.dp)
                        .clickable { navigateToDetail() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The link text comes from a string resource, so it follows the device
                    // language, unlike the title, which the caller supplies.
                    Text(
                        text = stringResource(R.string.view_all),
                        fontSize = 14.sp,
                        fontFamily = BarcelonaFont.NORMAL.fontFamily,
                        fontWeight = FontWeight.Bold
                    )
                    // contentDescription is null because the text next to it already names the
                    // action, so the arrow is treated as decoration.
                    Icon(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            }
        }
        // The content is drawn below the header box, with no spacing other than the header's own
        // bottom padding.
        content()
    }
}
