/*
 * Turns a Competitions object into the list of filter options, each CompetitionEntity pairing one
 * competition id with its label loaded through the ResourceProvider.
 */
package com.pl.barcelona.data.common

import api.response.Mapper
import api.response.ResourceProvider
import app.model.CompetitionEntity
import com.pl.barcelona.data.AppStringIds

/**
 * Needs the ResourceProvider only to look up label strings.
 */
class CompetitionFilterMapper(private val resourceProvider: ResourceProvider):Mapper<Competitions,List<CompetitionEntity>>(){
    /**
     * Returns nine entries in a fixed order, Champions League first and Catalan Super Cup last,
     * while hybridFriendlies, fifaWorldCup and uefaSuperCup get no entry. An id still at its
     * default of -1 is passed through unchanged, and the labels are loaded again on every call.
     */
    override fun mapFrom(from: Competitions): List<CompetitionEntity> {
        return listOf(
            CompetitionEntity(from.championsLeague, resourceProvider.loadString(
                AppStringIds.fixtures_filter_champions)),
            CompetitionEntity(from.europaLeague,resourceProvider.loadString(
                AppStringIds.fixtures_filter_europa)),
            CompetitionEntity(from.laLiga,resourceProvider.loadString(
                AppStringIds.fixtures_filter_la_liga)),
            CompetitionEntity(from.copaDelRey,resourceProvider.loadString(
                AppStringIds.fixtures_filter_copa_rey)),
            CompetitionEntity(from.spanishSuperCup,resourceProvider.loadString(
                AppStringIds.fixtures_filter_supercopa)),
            CompetitionEntity(from.joanCamper,resourceProvider.loadString(
                AppStringIds.fixtures_filter_joan_gamper)),
            CompetitionEntity(from.friendlies,resourceProvider.loadString(
                AppStringIds.fixtures_filter_friendlies)),
            CompetitionEntity(from.internationalChampions,resourceProvider.loadString(
                AppStringIds.fixtures_filter_international)),
            CompetitionEntity(from.catalonianSuperCup,resourceProvider.loadString(
                AppStringIds.fixtures_filter_catalan_super_cup))
        )
    }
}
