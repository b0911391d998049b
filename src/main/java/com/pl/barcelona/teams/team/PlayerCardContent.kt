/*
 * Packages a modifier, a nullable player and a click callback into a composable lambda that
 * renders PlayerCard with them when invoked.
 */
package com.pl.barcelona.teams.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drametor.entities.content.bio.BioItem

internal class PlayerCardContent(
    private val modifier: Modifier,
    private val player: BioItem?,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = PlayerCard(modifier, player, onClick)
}
