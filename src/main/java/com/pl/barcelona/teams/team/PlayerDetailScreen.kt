/*
 * Renders a player's detail page in Jetpack Compose from the screen state that
 * PlayerDetailViewModel exposes as a flow. PlayerDetailScreen collects that state and shows either
 * the content or an ErrorView whose reload button sends an action back through setAction. The
 * content is one LazyColumn: a stats row, one banner per honour, three label and value rows, and
 * an expandable bio, each drawn by a private composable. StatsRow keeps a shared line count so
 * stat titles line up, and ReadMoreParagraph keeps its own expanded flag.
 */
package com.pl.barcelona.teams.team

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pl.barcelona.R
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography
import com.pl.barcelona.core.view.ErrorView
import com.pl.barcelona.matches.calendar.CardShadowColor
import com.pl.barcelona.teams.player.PlayerStatViewData
import com.pl.barcelona.teams.player.PlayerViewData
import com.drametor.entities.content.bio.Honour
import com.drametor.entities.footballdata.common.Player

@Composable
fun PlayerDetailScreen(viewModel: PlayerDetailViewModel) {
    val screenState by viewModel.screenState.collectAsState()

    // Content appears only when loading has finished with no error. Any loading or error state
    // goes to ErrorView, which gets both values. If loading is done, there is no error and
    // playerViewData is null, nothing is drawn.
    if (!screenState.isLoading && screenState.error == null) {
        if (screenState.playerViewData != null) {
            // screenState is a delegated property, so Kotlin cannot smart-cast it. The null check
            // just above is what makes the !! below hold.
            PlayerDetailContent(
                player = screenState.playerViewData!!,
                playerHonours = screenState.playerHonours,
                displayPlayerInActionSection = screenState.displayPlayerInActionSection,
                onAction = viewModel::setAction,
            )
        }
    } else {
        // The reload button sends OpenTicketUrl.reload through the same setAction callback the
        // content uses.
        ErrorView(
            isLoading = screenState.isLoading,
            error = screenState.error,
            onReloadButtonClick = { viewModel.setAction(OpenTicketUrl.reload) }
        )
    }
}

@Composable
private fun PlayerDetailContent(
    player: PlayerViewData,
    playerHonours: Map<String, List<Honour>>?,
    displayPlayerInActionSection: Boolean,
    onAction: (PlayerDetailAction) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .background(Color.White),
        ) {
            item {
                StatsRow(stats = player.stats)
            }

            // The map keys are ignored. Each honour in each list becomes its own lazy item, in the
            // map's iteration order. A null map adds no items.
            playerHonours?.forEach { (_, honours) ->
                items(honours) { honour ->
                    HonourBanner(honour = honour)
                }
            }

            // These labels are fixed English strings, not string resources. PlayerInfoAndValue
            // uppercases both the label and the value.
            item {
                PlayerInfoAndValue(
                    title = "Nationality",
                    value = player.place
                )
            }

            item {
                PlayerInfoAndValue(
                    title = "Birthday",
                    value = player.birthday
                )
            }

            item {
                PlayerInfoAndValue(
                    title = "Position",
                    value = player.position
                )
            }

            item {
                ReadMoreParagraph(text = player.bio)
            }
        }
    }
}

@Composable
private fun HonourBanner(honour: Honour) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = CardShadowColor,
                spotColor = CardShadowColor
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 12.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // weight(1f) gives the name and years column all the width left over, so the count on the
        // right keeps its natural size.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = honour.name.uppercase(),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                style = typography(BarcelonaFont.CONDENSED).titleMedium
            )

            // Years are joined with a bare comma and cut to one line with an ellipsis. An honour
            // with two years entries shows them as "a,b" here and the number 2 in the count on the
            // right.
            Text(
                text = honour.years.joinToString(","),
                color = Color.Black,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography(BarcelonaFont.CONDENSED).bodyLarge
            )
        }

        Text(
            text = honour.years.size.toString(),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = typography(BarcelonaFont.CONDENSED).headlineLarge
        )
    }
}

/**
 * The RowScope receiver is needed for Modifier.weight. Each column gets an equal share of the
 * row's width.
 */
@Composable
private fun RowScope.StatColumn(
    title: String,
    value: String,
    minLines: Int,
    onTitleLineCount: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.weight(1f)
    ) {
        // minLines pads short titles to the shared height. onTextLayout reports the real line
        // count back to StatsRow after each layout.
        Text(
            text = title.uppercase(),
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            minLines = minLines,
            onTextLayout = { onTitleLineCount(it.lineCount) },
            style = typography(BarcelonaFont.CONDENSED).bodyLarge.copy(fontSize = 18.sp)
        )

        Text(
            text = value,
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = typography(BarcelonaFont.CONDENSED).displayLarge.copy(
                fontSize = 64.sp,
                letterSpacing = 1.28.sp
            )
        )
    }
}

@Composable
private fun StatsRow(stats: List<PlayerStatViewData>?) {
    // A null or empty list returns before any state is created or anything is drawn.
    if (stats.isNullOrEmpty()) return

    // Shared by all columns so every title takes as many lines as the tallest one
    var titleMinLines by remember { mutableIntStateOf(1) }

    // Example with three stats whose titles wrap to 1, 2 and 1 lines. The second title's callback
    // raises titleMinLines from 1 to 2. The state change recomposes the row, and all three titles
    // are then laid out with at least two lines. The value only ever grows, so it keeps the
    // largest count seen even if titles later get shorter.
    Row(modifier = Modifier.fillMaxWidth()) {
        stats.forEach {
            StatColumn(
                title = it.title.orEmpty(),
                value = it.total,
                minLines = titleMinLines,
                onTitleLineCount = { lineCount ->
                    if (lineCount > titleMinLines) titleMinLines = lineCount
                }
            )
        }
    }
}

@Composable
private fun PlayerInfoAndValue(
    modifier: Modifier = Modifier,
    title: String,
    value: String
) {
    // A caller's modifier is applied first, and the 8.dp padding is always added on top of it.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.padding(8.dp)
    ) {
        Text(
            text = title.uppercase(),
            color = Color.Black,
            style = typography(BarcelonaFont.NORMAL).bodyLarge
        )

        Text(
            text = value.uppercase(),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            style = typography(BarcelonaFont.CONDENSED).titleMedium
        )
    }
}

@Composable
private fun ReadMoreParagraph(
    text: String,
    maxLines: Int = 4
) {
    // The flag uses remember, not rememberSaveable, so it resets to collapsed after a
    // configuration change.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // When maxLines switches between 4 and Int.MAX_VALUE, animateContentSize animates the
        // height change over 500 ms instead of jumping.
        Text(
            text = text,
            color = Color.Black,
            modifier = Modifier.animateContentSize(
                animationSpec = tween(
                    durationMillis = 500,
                )
            ),
            maxLines = if (expanded) Int.MAX_VALUE else maxLines,
            style = typography(BarcelonaFont.NORMAL).bodyLarge
        )

        // The toggle is shown whether or not the text actually exceeds maxLines. It reads "read
        // more +" while collapsed and "read less -" while expanded. Tapping it flips the flag.
        Text(
            text = when (expanded) {
                true -> "${stringResource(id = R.string.read_less)} -"
                false -> "${stringResource(id = R.string.read_more)} +"
            },
            color = Color.Black,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.clickable { expanded = !expanded },
            style = typography(BarcelonaFont.NORMAL).bodyLarge
        )
    }
}

/**
 * Being inline, this adds no composable group of its own. It calls content with the non-null
 * player, or emits nothing when the player is null.
 */
@Composable
private inline fun IfPlayerPresent(
    player: Player?,
    content: @Composable (Player) -> Unit
) {
    if (player != null) {
        content(player)
    }
}
