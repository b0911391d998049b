package com.pl.barcelona.data.team

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Class to keep track of the user's selected team and favourite teams. The first of all teams should always be the
 * first team
 */
class TeamPreferences(private val sharedPreferences: SharedPreferences, private val gson: Gson) {

    fun getSelectedTeam(): TeamSelectionType {
        return sharedPreferences.getString(SELECTED_TEAM, null)?.let {
            // valueOf throws if the stored name matches no constant; nothing stored yields
            // FIRST_TEAM.
            TeamSelectionType.valueOf(it)
        } ?: TeamSelectionType.FIRST_TEAM
    }

    fun setSelectedTeam(team: TeamSelectionType) {
        sharedPreferences.edit {
            putString(SELECTED_TEAM, team.name)
        }
    }

    fun getFavouriteTeams(): List<TeamSelectionType> {
        val list = sharedPreferences.getString(SELECTED_TEAMS, "")
        val type = object : TypeToken<List<TeamSelectionType>>() {}.type
        // A missing key reads as an empty string, which Gson parses to null; that failure and
        // malformed JSON both end in an empty list.
        return try {
            gson.fromJson<List<TeamSelectionType>>(list, type).toList()
        } catch (e: Exception) {
            // Return an empty list in case of an exception
            emptyList()
        }
    }

    fun setFavouriteTeams(teamsList: List<TeamSelectionType>) {
        val editorList = gson.toJson(teamsList)
        // apply writes in the background, so a read right after sees the new value but the disk
        // write may lag.
        sharedPreferences.edit().putString(SELECTED_TEAMS, editorList).apply()
    }

    /**
     * @return all the teams in the selection, which should be the actual first team + all favourite teams
     */
    fun getAllTeams(): List<TeamSelectionType> {
        // The result always starts with FIRST_TEAM; favourites follow unchanged, with no duplicate
        // check.
        val teams = mutableListOf<TeamSelectionType>()
        teams.add(TeamSelectionType.FIRST_TEAM) // add the first team as that is always the first team in the set
        teams.addAll(getFavouriteTeams())
        return teams
    }

    fun clear() {
        // Removes every key in this preferences file, not just the two below.
        sharedPreferences.edit { clear() }
    }


    companion object {
        const val TEAMS_PREFERENCES_KEY = "team_preferences"
        private const val SELECTED_TEAM = "selected_team"
        private const val SELECTED_TEAMS = "selected_teams"
    }
}
