/*
 * Draws an InvisibleCell in the stored RowScope, the blank slot used for missing week days.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private class InvisibleCellRecompose(
    private val scope: RowScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() = scope.InvisibleCell()
}
