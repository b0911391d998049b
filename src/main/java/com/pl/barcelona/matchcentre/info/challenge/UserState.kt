/*
 * Immutable pairing of a leaderboard user with a name string.
 */
package com.pl.barcelona.matchcentre.info.challenge

import com.pl.barcelona.domain.leaderboards.LeaderboardUser

data class UserState(
    val user: LeaderboardUser,
    val userName: String
)
