/*
 * Loads matches and head-to-head data through FootballDataService and returns each result as a
 * Flowable of Outcome. Each call maps the Single's response to Success with its entity mapper.
 * onErrorReturn then turns any failure into a failure Outcome through ThrowableErrorMapper, so
 * errors reach subscribers as items rather than as stream errors. getMatches and
 * getMatchesWithSize send the same fixtures request and differ only in the mapper that reads the
 * response.
 */
package com.pl.barcelona.data.match

import api.response.Outcome
import api.response.Success
import app.model.HeadToHeadEntity
import app.model.MatchEntity
import app.model.MatchRepository
import app.model.MatchState
import app.model.MatchesEntity
import app.model.MatchesRequestEntity
import com.pl.barcelona.data.common.SortOrderMapper
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.domain.extensions.toFailure
import io.reactivex.Flowable

class MatchRepositoryImpl(
    private val footballDataService: FootballDataService,
    private val matchEntityMapper: MatchEntityMapper,
    private val matchesResponseEntityMapper: MatchPageEntityMapper,
    private val headToHeadEntityMapper: HeadToHeadEntityMapper,
    private val sortEntityMapper: SortOrderMapper,
    private val matchStateEntityMapper: MatchStateEntityMapper,
    private val errorMapper: ThrowableErrorMapper) : MatchRepository {

    companion object {
        /**
         * Pattern passed to toString on the request's start and end dates to format them as
         * year-month-day query values.
         */
        private const val API_PARAM_DATE_FORMAT = "yyyy-MM-dd"
        private const val DETAIL_LEVEL_DETAILED = 2
        private const val PROVISIONAL_TRUE = "true"
        private const val ALT_IDS_TRUE = "true"
    }
    /**
     * Every list request sends provisional=true, detail=2 and altIds=true with no gameweekNumbers.
     * A null sorting or matchStates leaves sort or statuses null, so Retrofit leaves them out.
     */
    private fun getMatchesApi(matchesRequest: MatchesRequestEntity) = footballDataService.getFixtures(matchesRequest.page,matchesRequest.pageSize,matchesRequest.startDate?.toString(
        API_PARAM_DATE_FORMAT), matchesRequest.endDate?.toString(
        API_PARAM_DATE_FORMAT), matchesRequest.comps,matchesRequest.compSeasons, gameweekNumbers = null, teams = matchesRequest.teamId, sort=matchesRequest.sorting?.let { sortEntityMapper.mapFrom(it) },statuses = matchesRequest.matchStates?.let { matchStateEntityMapper.mapFrom(it as List<MatchState>)},provisional = PROVISIONAL_TRUE,detail= DETAIL_LEVEL_DETAILED,altIds= ALT_IDS_TRUE)

    override fun getMatches(matchesRequest: MatchesRequestEntity): Flowable<Outcome<List<MatchEntity>>> {
        return getMatchesApi(matchesRequest).map<Outcome<List<MatchEntity>>> {
            Success(matchEntityMapper.mapFromList(it))
        }.onErrorReturn { mapGetMatchesError(it)
        }.toFlowable()
    }

    override fun getHeadToHead(teamOneId: Long,teamTwoId: Long,shouldRefresh: Boolean): Flowable<Outcome<HeadToHeadEntity>> {
        // Asks for page 0 with up to 5 fixtures and joins the two ids with a comma, so 10 and 20
        // become "10,20".
        return footballDataService.getHeadToHeadFixtures(0,5,"$teamOneId,$teamTwoId",ALT_IDS_TRUE).map<Outcome<HeadToHeadEntity>> {
            Success(headToHeadEntityMapper.mapFrom(it))
        }.onErrorReturn { mapHeadToHeadError(it) }.toFlowable()
    }

    override fun getMatch(matchId: Long, shouldRefresh: Boolean) : Flowable<Outcome<MatchEntity>> {
        // Uses getFixture, the variant that sends the account header, and narrows the Long id to
        // Int for the path.
        return footballDataService.getFixture(matchId.toInt(),PROVISIONAL_TRUE,DETAIL_LEVEL_DETAILED,ALT_IDS_TRUE).map<Outcome<MatchEntity>> {
            Success(matchEntityMapper.mapFrom(it))
        }.onErrorReturn { mapGetMatchError(it) }.toFlowable()
    }
    /**
     * Each map...Error helper runs the same conversion, turning the throwable into a failure
     * Outcome that onErrorReturn emits in place of the error.
     */
    fun mapHeadToHeadError(error: Throwable) = errorMapper.mapFrom(error).toFailure()

    fun mapGetMatchesError(error: Throwable) = errorMapper.mapFrom(error).toFailure()
    fun mapGetMatchError(error: Throwable) = errorMapper.mapFrom(error).toFailure()
    /**
     * Not part of MatchRepository, so callers need this concrete type, and it keeps the page data
     * through MatchPageEntityMapper instead of a bare list.
     */
    fun getMatchesWithSize(matchesRequest: MatchesRequestEntity): Flowable<Outcome<MatchesEntity>> =
        getMatchesApi(matchesRequest).map<Outcome<MatchesEntity>> {
            Success(matchesResponseEntityMapper.mapFrom(it))
        }.onErrorReturn { mapMatchesWithSizeError(it) }.toFlowable()
    fun mapMatchesWithSizeError(error: Throwable) =
        errorMapper.mapFrom(error).toFailure()
}
