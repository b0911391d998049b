/*
 * Builds the lazy list items for the players screen: a leading spacer, then for each position
 * group a header, a half spacer, one row per pair of players and a double spacer. Clicks on any
 * card go through one shared PlayerClickHandler to the view model.
 */
package com.pl.barcelona.teams.team

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PlayersListContent(
    private val state: State<PlayersScreenState>,
    private val viewModel: PlayersListViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        lazyList.item { Spacer(modifier = Modifier.height(defaultTag.dp)) }
        // When players is null, only the leading spacer is emitted.
        state.value.players?.let { players ->
            val onPlayerClicked = PlayerClickHandler(viewModel)
            players.forEach { (position, playerList) ->
                // Players are shown two per row
                val couplePlayers = playerList.chunked(2)
                lazyList.item { PositionGroupHeader(position)(this) }
                lazyList.item { Spacer(modifier = Modifier.height(defaultHalfTag)) }
                // Row count comes from the chunks: a group of 5 players chunks to sizes 2, 2 and
                // 1, so 3 rows are emitted and row index 2 holds one player.
                lazyList.items(
                    count = couplePlayers.size,
                    key = PositionGroupKey(playerList),
                    itemContent = { index ->
                        PositionGroupRow(
                            chunkedPlayers = couplePlayers,
                            onPlayerClicked = onPlayerClicked
                        )(this, index)
                    }
                )
                lazyList.item { Spacer(modifier = Modifier.height(defaultDoubleTag)) }
            }
        }
    }
}

@Composable
fun PlayersListContent(viewModel: PlayersListViewModel) = PlayersListScreen(viewModel)
