package app.model

import api.response.Outcome
import io.reactivex.Flowable

/**
 * Matches from the football data service, each call a stream of one Outcome.
 */
interface MatchRepository {
    fun getMatches(matchesRequest: MatchesRequestEntity): Flowable<Outcome<List<MatchEntity>>>

    fun getHeadToHead(teamOneId: Long, teamTwoId: Long, shouldRefresh: Boolean): Flowable<Outcome<HeadToHeadEntity>>

    fun getMatch(id: Long, useDatabaseFirst: Boolean): Flowable<Outcome<MatchEntity>>
}
