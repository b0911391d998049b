/*
 * Renders one row of a position group, showing the chunk at the given index as two equally
 * weighted PlayerCards side by side, spaced and bottom-padded by 16 dp. Each card gets its own
 * click object, which captures the whole chunk and looks up its player by position only when
 * clicked.
 */
package com.pl.barcelona.teams.team

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drametor.entities.content.bio.BioItem

internal class PositionGroupRow(
    private val chunkedPlayers: List<List<BioItem>>,
    private val onPlayerClicked: (BioItem) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItem: LazyItemScope, index: Int) {
        // index is a row index into the chunked list, so with chunks [[a, b], [c]], index 1 yields
        // [c].
        val coupleOrSinglePlayer = chunkedPlayers[index]
        Row(
            modifier = Modifier
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The last row of an odd-sized group has no second player
            PlayerCard(
                modifier = Modifier.weight(1f),
                item = coupleOrSinglePlayer.getOrNull(0),
                onClick = PositionGroupFirstPlayerClick(
                    onPlayerClicked = onPlayerClicked,
                    coupleOrSinglePlayer = coupleOrSinglePlayer
                )
            )
            // Both cards keep weight 1f even when getOrNull(1) gives null, so a lone player still
            // takes half the row width.
            PlayerCard(
                modifier = Modifier.weight(1f),
                item = coupleOrSinglePlayer.getOrNull(1),
                onClick = PositionGroupSecondPlayerClick(
                    onPlayerClicked = onPlayerClicked,
                    coupleOrSinglePlayer = coupleOrSinglePlayer
                )
            )
        }
    }
}
