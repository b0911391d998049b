/*
 * Callable bound to one team type: it first reports the type to the sheet, then dismisses the
 * sheet.
 */
package com.pl.barcelona.matches.all

import com.pl.barcelona.data.team.TeamSelectionType

class TeamSelectorSelectAction(
    private val sheet: TeamSelectorBottomSheet,
    private val type: TeamSelectionType
) {
    operator fun invoke() {
        sheet.onTypeSelected(type)
        sheet.dismiss()
    }
}
