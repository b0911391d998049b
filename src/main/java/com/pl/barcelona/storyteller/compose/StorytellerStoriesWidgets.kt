package com.pl.barcelona.storyteller.compose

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cards.BooleanStateHolder
import cards.CardCollectionParams
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compositions.NavControllerLocal
import com.pl.barcelona.storyteller.R
import com.torsano.ui.compose.components.cards.StorytellerCard
import com.torsano.ui.compose.components.cards.StorytellerCardViewDelegate
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.list.StorytellerListViewDelegate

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
    // The nav controller is read here, during composition, because a CompositionLocal cannot be
    // read from inside the click lambda that uses it.
    val navController = NavControllerLocal.localNavController.current
    // Only the collection id is encoded and trimmed for the route. The title is passed into the
    // argument map as given, including null.
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigateSafe(
                StorytellerDestination.PublisherClipsGrid.routeWithMappedValues(
                    mapOf(
                        StorytellerDestination.ArgPlaylistId to collectionId.encodeAndTrim(),
                        StorytellerDestination.ArgTitle to title
                    )
                )
            )
        },
        content = {
            StorytellerClipsGridHolder(
                collectionId = collectionId,
                modifier = modifier.testTag("ClipsGridWidget"),
                count = count,
                showAll = showAll,
                delegate = delegate
            )
        }
    )
}

@Composable
internal fun ClipsRowWidget(
    modifier: Modifier = Modifier,
    state: StorytellerRowState,
    collectionId: String,
    count: Int,
    title: String?,
    showHeader: Boolean,
    showAll: Boolean,
    delegate: StorytellerListViewDelegate
) {
    val navController = NavControllerLocal.localNavController.current
    // The row's "view all" link opens the same clips grid destination as the grid widget, so the
    // detail screen always shows a grid.
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigateSafe(
                StorytellerDestination.PublisherClipsGrid.routeWithMappedValues(
                    mapOf(
                        StorytellerDestination.ArgPlaylistId to collectionId.encodeAndTrim(),
                        StorytellerDestination.ArgTitle to title
                    )
                )
            )
        },
        content = {
            StorytellerClipsRowHolder(
                state = state,
                collectionId = collectionId,
                modifier = modifier.testTag("ClipsRowWidget"),
                count = count,
                showAll = showAll,
                delegate = delegate,
                onCreate = { _, _ -> }
            )
        }
    )
}

@Composable
private fun SingleClipWidget(
    modifier: Modifier = Modifier,
    clipId: String,
    title: String?,
    showHeader: Boolean,
    delegate: StorytellerListViewDelegate
) {
    val navController = NavControllerLocal.localNavController.current
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigateSafe(
                StorytellerDestination.PublisherVideoDetail.routeWithMappedValues(
                    mapOf(
                        StorytellerDestination.ArgClipId to clipId.encodeAndTrim(),
                        StorytellerDestination.ArgTitle to title
                    )
                )
            )
        },
        content = {
            SingleClip(
                clipId = clipId,
                modifier = modifier.testTag("SingleClipWidget"),
                delegate = delegate
            )
        }
    )
}

@Composable
private fun SingleStoryWidget(
    modifier: Modifier = Modifier,
    stories: List<String>,
    title: String?,
    showHeader: Boolean,
    delegate: StorytellerListViewDelegate
) {
    // Only the first id in stories is routed. Tapping "view all" with an empty list throws,
    // because first() needs at least one element.
    val navController = NavControllerLocal.localNavController.current
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigateSafe(
                StorytellerDestination.PublisherStoryDetail.routeWithMappedValues(
                    mapOf(
                        StorytellerDestination.ArgStoryId to stories.first().encodeAndTrim(),
                        StorytellerDestination.ArgBooleanState to "false",
                        StorytellerDestination.ArgTitle to title
                    )
                )
            )
        },
        content = {
            SingleStory(
                stories = stories,
                delegate = delegate,
                modifier = modifier.testTag("SingleStoryWidget")
            )
        }
    )
}

@Composable
internal fun StoriesGridWidget(
    modifier: Modifier = Modifier,
    categories: List<String>,
    count: Int,
    title: String?,
    showHeader: Boolean,
    showAll: Boolean = false,
    delegate: StorytellerListViewDelegate
) {
    val navController = NavControllerLocal.localNavController.current
    WidgetHeader(
        title = title,
        showHeader = showHeader,
        navigateToDetail = {
            navController.navigateSafe(
                StorytellerDestination.PublisherStoryGrid.routeWithMappedValues(
                    mapOf(
                        StorytellerDestination.ArgCategoryId to categories.joinToString(
                            separator = "+"
                        ).encodeAndTrim(),
                        StorytellerDestination.ArgTitle to title
                    )
                )
            )
        },
        content = {
            StorytellerStoriesGridHolder(
                stories = categories,
                modifier = modifier.testTag("StoriesGridWidget"),
                count = count,
                showAll = showAll,
                onCreate = {},
                delegate = delegate
            )
        }
    )
}

@Composable
internal fun StorytellerCardWidget(
    modifier: Modifier = Modifier,
    state: BooleanStateHolder,
    collectionId: String,
    delegate: StorytellerCardViewDelegate
) {
    StorytellerCard(
        params = CardCollectionParams(collectionId, null),
        state = state,
        modifier = modifier,
        cardViewDelegate = delegate
    )
}

@Composable
internal fun StorytellerClipsWidget(
    modifier: Modifier = Modifier,
    state: StorytellerRowState,
    collectionId: String,
    showAll: Boolean,
    isGrid: Boolean,
    isSingle: Boolean,
    title: String?,
    showHeader: Boolean,
    count: Int,
    delegate: StorytellerListViewDelegate
) {
    // isGrid is checked before isSingle, so when both flags are true the grid is shown. A row is
    // shown only when both are false.
    if (isGrid) {
        // showAll is not forwarded on this branch, so the grid always gets its default of false.
        ClipsGridWidget(
            modifier = modifier,
            collectionId = collectionId,
            count = count,
            title = title,
            showHeader = showHeader,
            delegate = delegate
        )
    } else if (isSingle) {
        // Here collectionId is treated as a single clip id.
        SingleClipWidget(
            clipId = collectionId,
            title = title,
            showHeader = showHeader,
            delegate = delegate
        )
    } else {
        ClipsRowWidget(
            modifier = modifier,
            state = state,
            collectionId = collectionId,
            count = count,
            title = title,
            showHeader = showHeader,
            showAll = showAll,
            delegate = delegate
        )
    }
}

@Composable
internal fun StorytellerStoriesWidget(
    modifier: Modifier = Modifier,
    state: StorytellerRowState,
    categories: List<String>,
    showAll: Boolean,
    count: Int,
    isSingle: Boolean,
    isGrid: Boolean,
    title: String?,
    showHeader: Boolean,
    delegate: StorytellerListViewDelegate
) {
    // The branch order matches the clips widget: grid first, then single, then row.
    if (isGrid) {
        StoriesGridWidget(
            categories = categories,
            modifier = modifier,
            count = count,
            title = title,
            showHeader = showHeader,
            delegate = delegate
        )
    } else if (isSingle) {
        SingleStoryWidget(
            stories = categories,
            title = title,
            showHeader = showHeader,
            delegate = delegate
        )
    } else {
        val navController = NavControllerLocal.localNavController.current
        // This is the row layout built in place. Like the grid, its link opens the story grid
        // destination with the joined categories.
        WidgetHeader(
            title = title,
            showHeader = showHeader,
            navigateToDetail = {
                navController.navigateSafe(
                    StorytellerDestination.PublisherStoryGrid.routeWithMappedValues(
                        mapOf(
                            StorytellerDestination.ArgCategoryId to categories.joinToString(
                                separator = "+"
                            ).encodeAndTrim(),
                            StorytellerDestination.ArgTitle to title
                        )
                    )
                )
            },
            content = {
                StorytellerStoriesRowHolder(
                    stories = categories,
                    modifier = modifier.testTag("StoryWidget"),
                    state = state,
                    showAll = showAll,
                    count = count,
                    onCreate = { _, _ -> },
                    delegate = delegate
                )
            }
        )
    }
}

@Composable
internal fun WidgetHeader(
    title: String?,
    showHeader: Boolean,
    navigateToDetail: () -> Unit,
    content: @Composable () -> Unit
) {
    // WidgetHeader always draws content. The title and link are optional, and when both are absent
    // the header box takes no height.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Title and "view all" link share one box above the content
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 12.dp)) {
            // A null title skips the text entirely rather than showing an empty line.
            title?.let {
                // The title fills the width and is centered, so it stays centered even while the
                // link overlaps its right end.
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
            if (showHeader) {
                // The link is aligned to the box's end and drawn over the title's row, not beside
                // it. The whole row, text and arrow together, is one tap target.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(bottom = 8.dp)
                        .clickable { navigateToDetail() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.view_all),
                        fontSize = 14.sp,
                        fontFamily = BarcelonaFont.NORMAL.fontFamily,
                        fontWeight = FontWeight.Bold
                    )
                    // The arrow has no content description because the text beside it already
                    // names the action.
                    Icon(
                        modifier = Modifier.size(32.dp),
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            }
        }
        // Content is placed below the header box, so it takes up the full width even when no
        // header is shown.
        content()
    }
}
