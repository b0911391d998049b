package com.pl.barcelona.data.common

import api.response.Mapper
import api.response.ResourceProvider
import app.model.CompetitionEntity
import app.resources.StringResources
import com.pl.barcelona.data.AppStringIds

/**
 * The provider is cast to StringResources for every label, so one that is not a StringResources
 * throws ClassCastException on the first mapFrom call.
 */
class CompetitionFilterMapper(private val resourceProvider: ResourceProvider):Mapper<Competitions,List<CompetitionEntity>>(){
    override fun mapFrom(from: Competitions): List<CompetitionEntity> {
        // Yields nine entries in this fixed order. uefaSuperCup, fifaWorldCup and hybridFriendlies
        // get no entry, and a -1 id is passed through unchanged.
        return listOf(
            CompetitionEntity(from.championsLeague, (resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_champions)),
            CompetitionEntity(from.europaLeague,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_europa)),
            CompetitionEntity(from.laLiga,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_la_liga)),
            CompetitionEntity(from.copaDelRey,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_copa_rey)),
            CompetitionEntity(from.spanishSuperCup,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_supercopa)),
            CompetitionEntity(from.joanCamper,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_joan_gamper)),
            CompetitionEntity(from.friendlies,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_friendlies)),
            CompetitionEntity(from.internationalChampions,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_international)),
            CompetitionEntity(from.catalonianSuperCup,(resourceProvider as StringResources).loadString(
                AppStringIds.fixtures_filter_catalan_super_cup))
        )
    }
}
