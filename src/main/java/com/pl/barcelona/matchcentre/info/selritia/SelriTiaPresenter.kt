/*
 * Loads the live feed for one match and pushes it to a SelriTiaView, choosing in onCreate between
 * a live-blog feed and a text-stream feed by the current locale. On the blog path, refreshRequests
 * triggers full loads into the selriTiaPosts subject, loadBelow appends older posts and a poll
 * prepends new ones, while a combineLatest joins the posts with reactions before rendering.
 * getBlogId resolves the blog id once, caches it in blogId and stores the overview header in
 * latestHeader for later renders. onCreate must run first, since it sets matchId for reactToPost.
 * Every subscription is added to disposable.
 */
package com.pl.barcelona.matchcentre.info.selritia

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.common.CategoryTextResolver
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.barcelona.data.repository.SelriTiaRepository
import com.pl.barcelona.data.repository.NewsRepository
import com.pl.barcelona.domain.reactions.CanUserReactUseCase
import com.drametor.entities.ContentList
import com.drametor.entities.content.selritia.SelriTiaHeader
import com.drametor.entities.content.selritia.SelriTiaHeaderEvents
import com.drametor.entities.content.selritia.SelriTiaOverview
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.fixture.Fixture
import app.log.Logs
import app.selritia.SelriTiaEventData
import com.drametor.entities.content.selritia.MarkdownWidgetItem
import app.football.model.TextStream
import analytics.ClapAnalytics
import reactions.domain.ReactionsController
import reactions.domain.ReactionsStore
import reactions.domain.SelriTiaReaction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class SelriTiaPresenter constructor(
  private val selriTiaRepository: SelriTiaRepository,
  private val newsRepository: NewsRepository,
  private val fixturesRepository: FixtureRepository,
  private val canUserReactUseCase: CanUserReactUseCase,
  private val reactUseCase: ReactionsController,
  private val getReactionsUseCase: ReactionsStore,
  private val localePreferences: LocaleResolver,
  private val footballIdProvider: FootballIdProvider,
  private val categoryMapper: CategoryTextResolver,
  private val clapAnalytics: ClapAnalytics,
  private val ioScheduler: Scheduler,
  private val mainThreadScheduler: Scheduler
) : BasePresenter() {

  companion object {
    /**
     * Used as the period of both polls, the text-stream reload and the blog prepend.
     */
    private const val LIVE_BLOG_UPDATE_SECONDS = 30L
    /**
     * Locales in this list get the blog feed and all others get the text stream, compared as exact
     * strings.
     */
    private val BLOG_LANGUAGES = arrayListOf("en", "es")
    /**
     * Text-stream events whose type matches one of these exactly get no subtitle.
     */
    private val TEXT_STREAM_SIMPLE_TYPES = arrayListOf("lineup", "end 14")
  }

  /**
   * The header is copied from latestHeader each time data is mapped, so renders before the blog id
   * resolves carry null.
   */
  data class SelriTiaData(
    val entries: List<SelriTiaItem>,
    val header: SelriTiaHeader? = null
  )

  /**
   * Stays 0 until onCreate runs, and reactToPost reads it.
   */
  private var matchId: Int = 0
  private val selriTiaPosts = BehaviorSubject.create<List<SelriTiaItem>>()
  /**
   * createDefault makes the refresh subscription in setUpSelriTiaFeed load at once and lets the
   * combineLatest in setupOptaFeed emit without waiting for a refresh.
   */
  private val refreshRequests = BehaviorSubject.createDefault(Any())
  /**
   * Holds the cached id, and getBlogId hands out its first value.
   */
  private val blogId = BehaviorSubject.create<Long>()
  private var latestHeader: SelriTiaHeader? = null

  fun refreshData() {
    (view as SelriTiaView?)?.renderLoading()
    // Both feeds switchMap on this subject, so a new request drops any load still in flight.
    refreshRequests.onNext(Any())
  }

  fun onCreate(newView: SelriTiaView) {
    newView.renderLoading()

    matchId = newView.getMatchId()

    if (!BLOG_LANGUAGES.contains(localePreferences.getCurrentLocale())) {
      setupOptaFeed(matchId)
    } else {
      setUpSelriTiaFeed(matchId)
    }
  }

  /**
   * Chains fixture, blog id and the page of posts below offset, then enriches them and appends
   * them. An empty page emits nothing and errors are ignored, so the list stays as it was.
   */
  fun loadBelow(fixtureId: Int, offset: Float) {
    fixturesRepository.getFixtureById(fixtureId)
      .singleOrError()
      .flatMap { fixture -> getBlogId(fixtureId).map { fixture to it } }
      .flatMap { (fixture, id) -> selriTiaRepository.getSelriTiaBelow(id, offset).map { fixture to it } }
      .map { fetchPropertiesData(it.second, it.first) }
      .filter { it.isNotEmpty() }
      .subscribeOn(ioScheduler)
      .observeOn(mainThreadScheduler)
      .subscribe(
        { selriTiaPosts.onNext((selriTiaPosts.value ?: emptyList()) + it) },
        { /*Intentionally Empty*/ }
      ).apply { disposable.add(this) }
  }

  /**
   * Parses up to two player ids from each item's additionalInfo, looks them up in the two team
   * maps from getPlayers, and attaches a SelriTiaEventData. A null list gives an empty list.
   */
  private fun fetchPropertiesData(
    list: List<SelriTiaItem>?,
    fixture: Fixture
  ): List<SelriTiaItem> {
    val players = fixture.getPlayers()

    val club1Player = players.first
    val club2Player = players.second

    val teamA = fixture.teams?.getOrNull(0)?.team
    val teamB = fixture.teams?.getOrNull(1)?.team

    return list?.map { item ->
      val playerIds = item.properties?.additionalInfo.getPlayersId()
      val playerOneId = playerIds.first
      val playerTwoId = playerIds.second

      // Example: if playerOneId is found only in club2Player, inFirstList is false, player1 comes
      // from club2Player and the club test uses teamB.
      val inFirstList = when {
        club1Player.containsKey(playerOneId) -> true
        club2Player.containsKey(playerOneId) -> false
        else -> null
      }

      val player1 = when (inFirstList) {
        true -> club1Player[playerOneId]
        false -> club2Player[playerOneId]
        else -> null
      }

      // Player two is resolved without inFirstList, and the first list wins.
      val player2 = club1Player[playerTwoId] ?: club2Player[playerTwoId]

      val playerOneIsBarca = when (inFirstList) {
        true -> teamA != null && teamA.id == footballIdProvider.getBarcelonaClubId()
        false -> teamB != null && teamB.id == footballIdProvider.getBarcelonaClubId()
        else -> null
      }

      // Uses the same test as inFirstList, so it always holds the same value.
      val primaryTeam = when {
        club1Player.containsKey(playerOneId) -> true
        club2Player.containsKey(playerOneId) -> false
        else -> null
      }

      val event = SelriTiaEventData(
        player1,
        player2,
        teamA,
        teamB,
        playerOneIsBarca,
        primaryTeam
      )

      // Items are changed in place, so objects already held in selriTiaPosts carry the new event.
      item.also { it.event = event }
    } ?: emptyList()
  }

  /**
   * The first map is keyed from the first non-null team list and the second from the next one,
   * each over lineup plus substitutes. If ids repeat, associateBy keeps the last player, and a
   * null teamLists gives two empty maps.
   */
  private fun Fixture.getPlayers(): Pair<Map<String, Player>, Map<String, Player>> {
    val allPlayersInFixture = teamLists
      ?.filterNotNull()
      ?.map { teamList ->
        val players = teamList.lineup + teamList.substitutes

        players.associateBy { it.altIds.opta }
      }

    return (allPlayersInFixture?.getOrNull(0) ?: emptyMap()) to
        (allPlayersInFixture?.getOrNull(1) ?: emptyMap())
  }

  /**
   * Example: "12,34" gives ("p12", "p34"), and a single id leaves the second null. The prefixed
   * ids are looked up in the maps keyed by getPlayers.
   */
  private fun String?.getPlayersId(): Pair<String?, String?> {
    val players = this?.split(",")?.map { "p$it" } ?: emptyList()

    return players.getOrNull(0) to players.getOrNull(1)
  }

  /**
   * Every call also fires the where-to-watch request, including each poll tick.
   */
  private fun getSelriTiaFeed(fixtureId: Int): Single<List<SelriTiaItem>> {
    loadWhereToWatchUpdate(fixtureId)
    return fixturesRepository.getFixtureById(fixtureId).singleOrError().flatMap { fixture ->
      getBlogId(fixtureId)
        .flatMap { id -> selriTiaRepository.getSelriTiaAbove(id) }
        .map { fetchPropertiesData(it, fixture) }
    }
  }

  /**
   * Asks for one news item with the where-to-watch tag that references this fixture. The view gets
   * null when the page is empty.
   */
  private fun loadWhereToWatchUpdate(fixtureId: Int) {
    newsRepository.getNews(
      page = 0,
      pageSize = 1,
      tags = listOf("content-match-where-to-watch"),
      references = "FOOTBALL_FIXTURE:$fixtureId"
    )
      .subscribeOn(ioScheduler)
      .observeOn(mainThreadScheduler)
      .subscribe({
        (view as SelriTiaView?)?.renderWhereToWatch(it.content.firstOrNull())
      }, { /*Intentionally Empty*/ })
      .apply { disposable.add(this) }
  }

  private fun getOptaFeed(fixtureId: Int): Single<List<SelriTiaItem>> =
    fixturesRepository.getFixtureTextStream(fixtureId, 0, 500).singleOrError()
      .map(::mapTextStreamToSelriTia)

  /**
   * Maps the Opta text stream events to live blog items so both feeds render in the same view.
   */
  private fun mapTextStreamToSelriTia(textStream: TextStream): List<SelriTiaItem> {
    // One widget instance is shared by every mapped item.
    val optaWidget = MarkdownWidgetItem().apply { type = "TEXT_STREAM" }

    return textStream.events?.content?.map { event ->
      val isSimpleType = TEXT_STREAM_SIMPLE_TYPES.contains(event.type.orEmpty())
      SelriTiaItem(
        id = event.id,
        title = event.text,
        subtitle = when {
          isSimpleType -> null
          else -> event.time?.label
        },
        widgets = arrayListOf(optaWidget)
      )
    } ?: emptyList()
  }

  /**
   * Because refreshRequests holds a default value, combineLatest emits on the first tick. After
   * that, each tick or refresh restarts the fetch. An error reaches renderError and ends this
   * subscription.
   */
  private fun setupOptaFeed(fixtureId: Int) {
    // Load the Opta feed, reloaded on every refresh request, and map it to the live blog format
    val subscription = Observable.combineLatest(
      Observable.interval(0, LIVE_BLOG_UPDATE_SECONDS, TimeUnit.SECONDS),
      refreshRequests,
      BiFunction<Long, Any, Long> { tick, _ -> tick }
    )
      .switchMapSingle { getOptaFeed(fixtureId) }
      .subscribeOn(ioScheduler)
      .observeOn(mainThreadScheduler)
      .map { SelriTiaData(it, latestHeader) }
      .subscribe({
        // The text-stream path passes false here and the blog path passes true.
        renderSelriTia(it, false)
      }, {
        renderError(it)
      })

    disposable.add(subscription)
  }

  private fun setUpSelriTiaFeed(fixtureId: Int) {
    // Combine the live blog posts with their reactions
    Observable.combineLatest(
      selriTiaPosts,
      getBlogId(fixtureId).flatMapObservable(getReactionsUseCase::getAsDictionary),
      BiFunction<List<SelriTiaItem>, Map<Long, SelriTiaReaction>, List<SelriTiaItem>> { selriTiaItems, reactions ->
        selriTiaItems.map { item ->
          item.reaction = reactions[item.id.toLong()]
          // Posts are changed in place, and a post with no reaction entry gets null.
          item
        }
      }
    )
      .subscribeOn(ioScheduler)
      .observeOn(mainThreadScheduler)
      .map { SelriTiaData(it, latestHeader) }
      .subscribe({
        renderSelriTia(it, true)
      }, {
        renderError(it)
      })
      .apply { disposable.add(this) }

    // The default value in refreshRequests makes this load at once.
    refreshRequests
      .observeOn(ioScheduler)
      .switchMapSingle { getSelriTiaFeed(fixtureId) }
      .observeOn(mainThreadScheduler)
      .subscribe({
        // A refresh replaces the whole list, while loadBelow appends and the poll below prepends.
        selriTiaPosts.onNext(it)
      }, {
        renderError(it)
      })
      .apply { disposable.add(this) }

    // Every LIVE_BLOG_UPDATE_SECONDS put the latest live blog posts in front of the feed
    Observable.interval(LIVE_BLOG_UPDATE_SECONDS, TimeUnit.SECONDS)
      .switchMapSingle { getSelriTiaFeed(fixtureId) }
      .map { it.toList() }
      .filter { it.isNotEmpty() }
      .subscribeOn(ioScheduler)
      .observeOn(mainThreadScheduler)
      .subscribe({
        // Example: with current ids [3,2,1] and polled ids [5,4,3], the result is [5,4,3,2,1]; the
        // already shown post 3 is kept rather than the polled copy.
        val current = selriTiaPosts.value ?: emptyList()
        selriTiaPosts.onNext(it.filter { post -> current.none { shown -> shown.id == post.id } } + current)
      }, { /*Intentionally Empty*/ })
      .apply { disposable.add(this) }
  }

  private fun renderSelriTia(data: SelriTiaData, callForBlogPosts: Boolean) {
    // Null or empty header events give a null summary.
    val summary = generateSummary(data.header?.headerEvents)
    (view as SelriTiaView?)?.renderResult(summary, callForBlogPosts, data.entries)
  }

  private fun getBlogId(fixtureId: Int): Single<Long> {
    // The fetch starts only while no id is cached, and callers wait on firstOrError below until it
    // arrives.
    if (blogId.value == null) {
      selriTiaRepository.getSelriTiaOverviewForFixtureWithId(fixtureId)
        .subscribeOn(ioScheduler)
        .observeOn(mainThreadScheduler)
        .flatMap { selriTiaOverview ->
          extractBlogId(selriTiaOverview).doAfterSuccess {
            // content[0] exists here because extractBlogId only succeeds for a non-empty list. The
            // header is stored after the id is found, and every later SelriTiaData picks it up.
            latestHeader = selriTiaOverview.content[0].header
          }
        }
        .subscribe({
          // Caches the id, which completes every Single handed out by getBlogId.
          blogId.onNext(it)
        }, {
          renderError(it)
        })
        .apply { disposable.add(this) }
    }

    return blogId.firstOrError()
  }

  /**
   * Throwing here instead of returning Single.error still reaches renderError, because the throw
   * happens inside the flatMap in getBlogId, which turns it into an error signal. An empty content
   * list or a null first header both end this way.
   */
  private fun extractBlogId(list: ContentList<SelriTiaOverview>): Single<Long> {
    val headers = list.content
    return when {
      headers.isNotEmpty() -> {
        headers.first().header?.let { Single.just(it.selriTiaId) }
      }
      else -> null
    } ?: throw EmptySelriTiaException()
  }

  fun renderError(e: Throwable) {
    Logs.debug(e.message)
    (view as SelriTiaView?)?.renderError(e)
  }

  /**
   * Example: titles "Goal" and "Card" give "● Goal\n● Card\n". No events give an empty builder, so
   * null is returned.
   */
  private fun generateSummary(events: Array<SelriTiaHeaderEvents>?): String? {
    val sb = StringBuilder()
    events?.forEach { event ->
      sb.append("● ").append(event.title).append("\n")
    }

    if (sb.isNotEmpty()) {
      return sb.toString()
    }

    return null
  }

  /**
   * Analytics are tracked before the blog id is known. The outcome of the reaction is not passed
   * on.
   */
  fun reactToPost(
    postId: Long,
    title: String
  ) {
    clapAnalytics.trackLike(title)

    getBlogId(matchId).flatMapCompletable {
      reactUseCase.react(postId, it)
    }.subscribe({
      }, {
      })
      .apply { disposable.add(this) }
  }
}
