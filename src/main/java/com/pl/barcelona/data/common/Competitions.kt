/*
 * Holds one integer id per competition, read from JSON by Gson under the keys given in
 * SerializedName, and joins those ids into comma-separated strings for default values; each id is
 * -1 unless the JSON supplies it.
 */
package com.pl.barcelona.data.common

import com.google.gson.annotations.SerializedName

/**
 * All twelve parameters have defaults, so Kotlin emits a no-argument constructor, and a key
 * missing from the JSON leaves that field at -1.
 */
data class Competitions(@SerializedName("laLiga")
                             val laLiga:Int = -1,
                             @SerializedName("championsLeague")
                             val championsLeague:Int = -1,
                             @SerializedName("europaLeague")
                             val europaLeague:Int = -1,
                             @SerializedName("internationalChampions")
                             val internationalChampions:Int = -1,
                             @SerializedName("copaDelRey")
                             val copaDelRey:Int = -1,
                             @SerializedName("spanishSuperCup")
                             val spanishSuperCup:Int = -1,
                             @SerializedName("joanCamper")
                             val joanCamper:Int = -1,
                             @SerializedName("friendlies")
                             val friendlies:Int = -1,
                             @SerializedName("hybridFriendlies")
                             val hybridFriendlies:Int = -1,
                             @SerializedName("fifaWorldCup")
                             val fifaWorldCup:Int = -1,
                             @SerializedName("uefaSuperCup")
                             val uefaSuperCup:Int = -1,
                             @SerializedName("catalonianSuperCup")
                             val catalonianSuperCup:Int = -1){

    /**
     * Joins all twelve ids in declaration order with commas and no trailing comma; laLiga=1,
     * championsLeague=2 and the rest unset gives "1,2,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1".
     */
    fun allCompetitionsDefaultValue():String{
        return "${laLiga}," +
        "${championsLeague}," +
        "${europaLeague}," +
        "${internationalChampions}," +
        "${copaDelRey}," +
        "${spanishSuperCup}," +
        "${joanCamper}," +
        "${friendlies}," +
        "${hybridFriendlies}," +
        "${fifaWorldCup}," +
        "${uefaSuperCup}," +
        "${catalonianSuperCup}"
    }

    /**
     * Joins eight ids in its own order, with championsLeague before laLiga, and leaves out
     * internationalChampions, joanCamper, friendlies and catalonianSuperCup; the same example
     * gives "2,1,-1,-1,-1,-1,-1,-1".
     */
    fun seasonStatsCompetitionDefaultValue():String{
        return "${championsLeague}," +
        "${laLiga}," +
        "${europaLeague}," +
        "${spanishSuperCup}," +
        "${uefaSuperCup}," +
        "${hybridFriendlies}," +
        "${copaDelRey}," +
        "${fifaWorldCup}"
    }

}
