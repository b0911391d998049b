/*
 * Callable wrapper that, when invoked in composition, renders the sheet's content through the
 * companion's TeamSelectorSheetContent extension.
 */
package com.pl.barcelona.matches.all

import androidx.compose.runtime.Composable
import com.pl.barcelona.matches.all.TeamSelectorBottomSheet.Companion.TeamSelectorSheetContent

class TeamSelectorContentLambda(private val sheet: TeamSelectorBottomSheet) {
    @Composable
    operator fun invoke() {
        sheet.TeamSelectorSheetContent()
    }
}
