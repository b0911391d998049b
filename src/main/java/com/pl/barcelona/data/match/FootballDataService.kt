/*
 * Declares the Retrofit HTTP endpoints for football data: fixtures, head-to-head, text streams,
 * competition seasons, standings, staff, players and stats. Most calls return an RxJava Single
 * that emits the decoded body or fails with the request error. The one suspend call returns a
 * Response instead. Several paths have a Legacy twin that hits the same URL with the same
 * parameters but decodes into an older entity type, so callers choose the model by choosing the
 * method. Retrofit leaves out a nullable @Query when its argument is null, so passing null drops
 * that filter from the URL.
 */
package com.pl.barcelona.data.match

import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.club.StaffResponse
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.match.HeadToHeadResponse
import com.drametor.entities.footballdata.standings.Standings
import com.drametor.entities.footballdata.statistics.StatsMatch
import com.drametor.entities.footballdata.statistics.StatsMatchDataDetail
import com.drametor.entities.footballdata.statistics.StatsPlayer
import com.drametor.entities.footballdata.statistics.StatsPlayerResult
import com.drametor.entities.footballdata.statistics.StatsResult
import com.drametor.entities.footballdata.structure.Structure
import app.football.model.FixtureResponse
import app.football.model.FixturesResponse
import app.football.model.HeadToHead
import app.football.model.TextStream
import com.pl.barcelona.data.season.SeasonsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.Response

/**
 * Relative paths are resolved against the base URL of the Retrofit instance that creates this
 * service.
 */
interface FootballDataService {

  /**
   * List filters such as comps, compSeasons and statuses are plain strings passed through as
   * given, and teams takes a single id.
   */
  @GET("fixtures")
  fun getFixtures(@Query("page") page: Int?, @Query("pageSize") pageSize: Int?,
    @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
    @Query("comps") comps: String?, @Query("compSeasons") compSeasons: String?,
    @Query("gameweekNumbers") gameweekNumbers: String?,
    @Query("teams") teams: Int?, @Query("sort") sort: String?,
    @Query("statuses") statuses: String?,
    @Query("provisional") provisional: String?, @Query("detail") detail: Int?,
    @Query("altIds") altIds: String?): Single<FixturesResponse>

  /**
   * Same request as getFixtures, but the body is decoded into a ContentList of Fixture.
   */
  @GET("fixtures")
  fun getFixturesLegacy(@Query("page") page: Int?, @Query("pageSize") pageSize: Int?,
    @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
    @Query("comps") comps: String?, @Query("compSeasons") compSeasons: String?,
    @Query("gameweekNumbers") gameweekNumbers: String?,
    @Query("teams") teams: Int?, @Query("sort") sort: String?,
    @Query("statuses") statuses: String?,
    @Query("provisional") provisional: String?, @Query("detail") detail: Int?,
    @Query("altIds") altIds: String?): Single<ContentList<Fixture>>

  /**
   * page and pageSize are non-null, so they are always sent, while teamIds and altIds drop out
   * when null.
   */
  @GET("fixtures/headtohead")
  fun getHeadToHeadFixtures(@Query("page") page: Int, @Query("pageSize") pageSize: Int,
    @Query("teamIds") teamIds: String?, @Query("altIds") altIds: String?): Single<HeadToHead>

  /**
   * Same request as getHeadToHeadFixtures, but decoded into HeadToHeadResponse.
   */
  @GET("fixtures/headtohead")
  fun getHeadToHeadFixturesLegacy(@Query("page") page: Int, @Query("pageSize") pageSize: Int,
    @Query("teamIds") teamIds: String?, @Query("altIds") altIds: String?): Single<HeadToHeadResponse>

  /**
   * Both the fixture id and the language go into the path, and paging and sort are optional query
   * values.
   */
  @GET("fixtures/{id}/textstream/{language}")
  fun getFixtureTextStream(@Path("id") fixtureId: Int, @Path("language") language: String?,
    @Query("page") page: Int?, @Query("pageSize") pageSize: Int?,
    @Query("sort") sort: String?): Single<TextStream>

  /**
   * The comp season id is a String here, while getTeamStaff and getTeamStatsById take it as an
   * Int.
   */
  @GET("compseasons/{id}/structure")
  fun getCompSeasonStructure(@Path("id") compSeasonId: String): Single<Structure>

  /**
   * Leaving out live sends live=false from the default argument, while passing null leaves it out
   * of the URL.
   */
  @GET("compseasons/{id}/standings")
  fun getCompSeasonStandings(@Path("id") compSeasonId: String, @Query("detail") detail: Int?,
    @Query("altIds") altIds: String?, @Query("live") live: Boolean? = false): Single<Standings>

  /**
   * Returning Response means HTTP error codes come back as a value to check with isSuccessful, not
   * as a thrown error, whereas network failures still throw from the suspend call.
   */
  @GET("compseasons/{id}/standings")
  suspend fun getCompSeasonStandingsSuspend(@Path("id") compSeasonId: String, @Query("detail") detail: Int?,
                                 @Query("altIds") altIds: String?, @Query("live") live: Boolean? = false): Response<Standings>

  /**
   * Every request from this method carries the fixed account header, and the path keeps its
   * trailing slash.
   */
  @Headers("account: fcbarcelona")
  @GET("fixtures/{id}/")
  fun getFixture(@Path("id") fixtureId: Int, @Query("provisional") provisional: String?,
    @Query("detail") detail: Int?, @Query("altIds") altIds: String?): Single<FixtureResponse>

  /**
   * Same request and header as getFixture, but decoded straight into Fixture.
   */
  @Headers("account: fcbarcelona")
  @GET("fixtures/{id}/")
  fun getFixtureLegacy(@Path("id") fixtureId: Int, @Query("provisional") provisional: String?,
    @Query("detail") detail: Int?, @Query("altIds") altIds: String?): Single<Fixture>

  /**
   * altIds is a non-null Boolean, so it is always sent as true or false.
   */
  @GET("teams/{teamId}/compseasons/{compSeason}/staff")
  fun getTeamStaff(@Path("teamId") teamId: Int, @Path("compSeason") compSeason: Int, @Query("altIds") altIds: Boolean): Single<StaffResponse>

  @GET("players/{id}")
  fun getPlayer(@Path("id") playerId: Int): Single<Player>


  /**
   * Takes the competition id and lists that competition's seasons.
   */
  @GET("competitions/{id}/compseasons")
  fun getCompSeasons(@Path("id") competition: Int): Single<SeasonsResponse>


  /**
   * The result wraps a java.util.ArrayList of StatsPlayer inside StatsPlayerResult.
   */
  @GET("stats/player/{playerId}")
  fun getPlayerStatsById(@Path("playerId") playerId: Int, @Query("comps") comps: String?,
    @Query("compSeasons") compSeasons: String?, @Query("sort") sort: String?,
    @Query("teams") teams: Int?, @Query("altIds") altIds: Boolean): Single<StatsPlayerResult<ArrayList<StatsPlayer>>>

  /**
   * compSeasons is a required Int here, unlike the nullable one in getMatchStatsByMatchId.
   */
  @GET("stats/team/{teamId}")
  fun getTeamStatsById(@Path("teamId") teamId: Int, @Query("compSeasons") compSeasons: Int,
    @Query("sort") sort: String?, @Query("altIds") altIds: Boolean): Single<StatsResult<ArrayList<StatsMatchDataDetail>>>

  /**
   * Stats for one match, with compSeasons and sort left out when null.
   */
  @GET("stats/match/{id}")
  fun getMatchStatsByMatchId(@Path("id") matchId: Int, @Query("compSeasons") compSeasons: Int?,
    @Query("sort") sort: String?, @Query("altIds") altIds: Boolean): Single<StatsMatch>
}
