package com.pl.barcelona.data.team

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pl.barcelona.data.R
import com.pl.barcelona.data.AppStringIds

/**
 * The club's teams a user can follow. The first team is always followed; the others are
 * favourites (TeamPreferences). titleId names the team on screen; channels are its push
 * notification tags.
 */
enum class TeamSelectionType(@StringRes val titleId: Int, @ArrayRes val channels: Int?) {
    FIRST_TEAM(AppStringIds.category_first_team, R.array.channels_first_team),
    B_TEAM(AppStringIds.category_barca_b, R.array.channels_b_team),
    WOMEN(AppStringIds.category_barca_women, R.array.channels_women),
    BASKETBALL(AppStringIds.category_basketball, R.array.channels_basketball),
    HANDBALL(AppStringIds.category_handball, R.array.channels_handball),
    FUTSAL(AppStringIds.category_futsal, R.array.channels_futsal),
    ROLLER_HOCKEY(AppStringIds.category_roller_hockey, R.array.channels_roller_hockey);

    /** The team's icon beside its name in the team selection list. */
    @get:DrawableRes
    val icon: Int
        get() = R.drawable.team_badge_placeholder

    /**
     * The content category tag that the team's content (news, squad bios) is tagged with.
     */
    val contentTag: String
        get() = when (this) {
            FIRST_TEAM -> "content-category-first-team"
            B_TEAM -> "content-category-barca-b"
            WOMEN -> "content-category-women"
            BASKETBALL -> "content-category-basketball"
            HANDBALL -> "content-category-handball"
            FUTSAL -> "content-category-futsal"
            ROLLER_HOCKEY -> "content-category-roller-hockey"
        }
}
