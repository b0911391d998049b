package com.pl.barcelona.data.parser

import com.drametor.entities.footballdata.statistics.StatsMatchData
import com.drametor.entities.footballdata.statistics.StatsMatchDataArray
import com.drametor.entities.footballdata.statistics.StatsMatchDataDetail
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Reads a match's stats, which come keyed by team id ({"<id>": [stat, ...], ...}), into one
 * StatsMatchDataArray per team, so that StatsMatch can find each team's list by its id.
 */
class GsonStatsMatchDataSerializer : JsonDeserializer<StatsMatchData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StatsMatchData {
        val detailsType = object : TypeToken<ArrayList<StatsMatchDataDetail>>() {}.type
        return StatsMatchData().apply {
            array = json.asJsonObject.entrySet().mapTo(ArrayList()) { (id, details) ->
                StatsMatchDataArray().apply {
                    this.id = id.toInt()
                    data = context.deserialize(details, detailsType)
                }
            }
        }
    }
}
