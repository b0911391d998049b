package com.pl.barcelona.data.team

import androidx.annotation.StringRes
import com.pl.barcelona.data.AppStringIds

/**
 * The club's teams a user can follow. The first team is always followed; the others are
 * favourites (TeamPreferences). titleId names the team on screen.
 */
enum class TeamSelectionType(@StringRes val titleId: Int) {
    FIRST_TEAM(AppStringIds.category_first_team),
    B_TEAM(AppStringIds.category_barca_b),
    WOMEN(AppStringIds.category_barca_women),
    BASKETBALL(AppStringIds.category_basketball),
    HANDBALL(AppStringIds.category_handball),
    FUTSAL(AppStringIds.category_futsal),
    ROLLER_HOCKEY(AppStringIds.category_roller_hockey)
}
