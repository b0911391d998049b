/*
 * Drives MainActivity's matches tab under Robolectric, with a local club API stub on port 18093
 * that serves fixture 2001, a form-guide list, a stored vote, a one-table standings response and a
 * promo. openLanding selects the tab and waits for the hero card's score. openSeeAll goes on from
 * there to the upcoming fixtures' 'See all' page. openMatchCentre clicks fixture 2001 and hands a
 * Fixture straight to the match centre's presenter. Each test then polls the main looper with
 * short real sleeps, up to 30 s, until its view appears, and checks texts, visibility, positions
 * or touch handling. server and controller hold the current run's objects.
 */
package com.pl.barcelona.matches

import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drametor.entities.footballdata.club.CompSeason
import com.drametor.entities.footballdata.fixture.Competition
import com.drametor.entities.footballdata.fixture.Gameweek
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Kickoff
import com.drametor.entities.footballdata.fixture.Team
import com.drametor.entities.footballdata.match.ClubLite
import androidx.test.core.app.ApplicationProvider
import app.barcelona.di.AppComponent
import com.google.android.material.tabs.TabLayout
import com.pl.barcelona.BarcelonaApplication
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.StartLauncher
import com.pl.barcelona.data.sso.UserRepositoryImpl
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matchcentre.info.latest.MatchCentreLatestFragment
import com.pl.barcelona.matchcentre.info.matches.MatchCentreLaLigaFragment
import com.pl.barcelona.matchcentre.info.selritia.SelriTiaFragment
import com.pl.barcelona.matches.all.TeamSelectorBottomSheet
import com.pl.barcelona.matches.calendar.CalendarFragment
import com.pl.barcelona.matchcentre.info.stats.MatchCentreStatsFragment
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.model.StatRowViewData
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The matches tab: it shows the matches landing (hero card, 'See all' with its calendar), and a fixture opens its match centre with its tabs. */
@RunWith(RobolectricTestRunner::class)
class MatchesTabTest {

    /**
     * Builds a fixture Team whose common team and ClubLite share the id, with abbr used as both
     * abbreviation and club name, and the given score.
     */
    private fun team(id: Int, abbr: String, score: Int) = Team().apply {
        team = com.drametor.entities.footballdata.common.Team().apply {
            this.id = id
            club = ClubLite().apply { this.id = id; this.abbr = abbr; name = abbr }
        }
        this.score = score
    }

    /**
     * Completed fixture 2001 that the home club won 2 - 1, kicked off 3 * 3,600,000 ms (three
     * hours) ago. openMatchCentre hands it to the presenter by default and expects "2 - 1" on
     * screen.
     */
    private val fixture = Fixture().apply {
        id = 2001
        status = Fixture.STATUS_COMPLETED
        teams = arrayListOf(team(1, "FCB", 2), team(2, "RMA", 1))
        kickoff = Kickoff().apply { millis = System.currentTimeMillis() - 3 * 3_600_000L; completeness = 3 }
    }

    // the club API (club.server): fixture 2001, live in its 67th minute, kicked off 67 minutes ago
    private val live = "{\"id\":2001,\"status\":\"L\",\"phase\":\"2\",\"clock\":{\"secs\":4020}," +
        "\"kickoff\":{\"completeness\":3,\"millis\":${System.currentTimeMillis() - 4_020_000L}},\"teams\":[" +
        "{\"team\":{\"id\":1,\"club\":{\"id\":1,\"abbr\":\"FCB\",\"name\":\"FC Barcelona\"}},\"score\":2}," +
        "{\"team\":{\"id\":10,\"club\":{\"id\":10,\"abbr\":\"RMA\",\"name\":\"Real Madrid CF\"}},\"score\":1}]}"

    /**
     * Set by openLanding, or by a test before openMatchCentre; stays null when no stub is started,
     * which stopServer allows for.
     */
    private var server: HttpServer? = null

    /**
     * Only openLanding sets it; the recreation test needs it to rebuild the same activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * Team 1 at position 1 with 39 points; tests join further rows to it to build tables of other
     * sizes.
     */
    private val clubRow = "{\"team\":{\"id\":1,\"club\":{\"shortName\":\"FC Barcelona\"}},\"position\":1,\"overall\":{\"points\":39}}"

    /**
     * Every request hits the root context, and paths are compared after a trailing slash is
     * trimmed. Anything unmatched gets 404 with no body. fixture replaces the live JSON wherever
     * fixture 2001 or a fixture list is served, and entries replaces the table's rows.
     */
    private fun serveLiveFixture(fixture: String = live, entries: String = clubRow) = HttpServer.create(InetSocketAddress("127.0.0.1", 18093), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.trimEnd('/')
            // Order matters: the teams=10& case must come before the plain /football/fixtures
            // case, which would otherwise answer it with the club's list. Because of the trailing
            // &, a teams=10 parameter at the end of the query does not match.
            val body = when {
                path == "/football/fixtures/2001" -> fixture
                // Real Madrid's results (teams=10) for the form guide; the club's own (teams=1) list the fixture
                path == "/football/fixtures" && "teams=10&" in exchange.requestURI.rawQuery.orEmpty() ->
                    "{\"content\":[{\"id\":1990,\"teams\":[{\"team\":{\"id\":10,\"club\":{\"abbr\":\"RMA\"}},\"score\":3},{\"team\":{\"id\":16,\"club\":{\"abbr\":\"ATH\"}},\"score\":0}]}]}"
                // Any other fixture list gets a single page (numPages 1) holding only the served
                // fixture.
                path == "/football/fixtures" -> "{\"pageInfo\":{\"page\":0,\"numPages\":1},\"content\":[$fixture]}"
                // The vote key ends in g1, the opta altId of the fixtures served by the two
                // challenge tests; its one candidate "4-0" is expected on screen as "4 - 0".
                path == "/voting/club/vote/GTS_g1" -> "{\"candidateIds\":[\"4-0\"]}"
                // the La Liga table (compSeason 101) of one row: the club with 39 points
                path == "/football/compseasons/101/standings" ->
                    "{\"compSeason\":{\"id\":101,\"competition\":{\"id\":1,\"description\":\"LaLiga\"}},\"tables\":[{\"entries\":[$entries]}]}"
                // Its description "Guess it" is the text the challenge card is expected to show
                // for an open prediction.
                path == "/content/club/promo/en" -> "{\"content\":[{\"id\":1,\"title\":\"Predict the score\",\"description\":\"Guess it\"}]}"
                else -> null
            }?.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which is used for the 404; a
            // 200 sends the exact byte count.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() { server?.stop(0) }

    /** Opens the matches tab and waits until its hero card shows the served fixture's score. */
    private fun openLanding(entries: String = clubRow): Pair<MainActivity, MatchesLandingFragment> {
        // The stub starts before the activity so that its first requests can be answered; entries
        // lets a test choose the table's rows.
        server = serveLiveFixture(entries = entries)
        // The controller is kept for tests that recreate the activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_matches
        shadowOf(Looper.getMainLooper()).idle()
        val landing = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MatchesLandingFragment
        val deadline = System.currentTimeMillis() + 30_000
        // Polls while the hero's home score is missing or empty: a view not yet created yields
        // null, and isNullOrEmpty treats that as not ready. Each pass sleeps before idling so that
        // replies from the stub's thread can be posted.
        while (landing.view?.findViewById<TextView>(R.id.fixture_hero_live_result_h)?.text.isNullOrEmpty() &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs work posted along with the score. On a timeout the pair is still
        // returned, and the caller's own checks fail instead.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to landing
    }

    /** Opens the fixture's match centre from the matches tab, with the fixture handed to its presenter. */
    private fun openMatchCentre(fixture: Fixture = this.fixture, centre: String = "2 - 1"): MatchCentreFragment {
        // Builds its own activity with no controller; it starts no stub, so tests that need served
        // data start one first.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_matches
        shadowOf(Looper.getMainLooper()).idle()
        val landing = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as MatchesLandingFragment

        // Calls the landing's click handler directly with id 2001 instead of tapping a row.
        landing.onFixtureClick(2001)
        shadowOf(Looper.getMainLooper()).idle()
        // The match centre is placed in container_enroll_content, not fragment_container, and it
        // must report match id 2001.
        val matchCentre = activity.supportFragmentManager.findFragmentById(R.id.container_enroll_content) as MatchCentreFragment
        assertEquals(2001, matchCentre.getMatchId())

        // the content host does not resolve here: the fixture is handed to the presenter as its load delivers it
        matchCentre.matchCentrePresenter.renderFixture(Pair(fixture, null))
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 30_000
        // Waits until centre is visible in the match centre's view. By default that is the score
        // "2 - 1"; for an upcoming fixture a test passes its kick-off label instead.
        while (centre !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts = StartLauncher.visibleTexts(matchCentre.requireView())
        }
        // Both abbreviations must show beside the centre text.
        assertTrue(texts.containsAll(listOf("FCB", centre, "RMA")))
        return matchCentre
    }

    @Test
    fun theHeroCardOfALiveFixtureShowsItsScoreAndMinuteWithoutTheCountdown() {
        val (activity, landing) = openLanding()
        val hero = landing.requireView().findViewById<View>(R.id.fixtureHeroConstraint)
        fun view(id: Int) = hero.findViewById<TextView>(id)
        // Keeps only the shown views among the two scores and the clock, in that order. The live
        // stub's 4020 clock seconds are 67 minutes, expected as 67'.
        assertEquals(listOf("2", "1", "67'"),
            listOf(R.id.fixture_hero_live_result_h, R.id.fixture_hero_live_result_a, R.id.fixture_hero_live_clock)
                .map(::view).filter { it.isShown }.map { it.text.toString() })
        // the upcoming state (date, kick-off) and the countdown, negative once kicked off, are hidden
        assertFalse(listOf(R.id.fixture_hero_date, R.id.fixture_hero_countdown_day, R.id.fixture_hero_countdown_minute)
            .any { view(it).isShown })
        val window = activity.window.decorView.height
        // The hero must be at least 1 px tall and under half the window: with a window of 1000 px,
        // its height must be 1 to 499.
        assertTrue("hero ${hero.height} of $window", hero.height in 1 until window / 2)
    }

    @Test
    fun theLandingsStandingsRowWithoutItsQualificationStripKeepsItsColumnsInLine() {
        // the landing shows five rows of the table around the club's; the club's row has no qualification: its strip is hidden
        val (activity, landing) = openLanding((listOf(clubRow) + (2..5).map { "{\"team\":{\"id\":$it},\"position\":$it,\"overall\":{}}" }).joinToString(","))
        // The landing's single RecyclerView holds the hero, the fixture rows and the standings.
        val list = landing.binding.fixturesRecyclerView
        // The first position view found under the list; the assertion expects it to be the club's
        // row, position 1.
        fun position() = list.findViewById<TextView>(R.id.match_entry_team_position)
        val deadline = System.currentTimeMillis() + 30_000
        while (position() == null && System.currentTimeMillis() < deadline) {
            // Each pass scrolls to the list's last item, then idles until a standings row with a
            // position view has been bound.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the position starts after the strip's 4 dp, as in a row whose strip shows
        assertEquals(listOf("1", (4 * activity.resources.displayMetrics.density).toInt()), listOf(position().text.toString(), position().left))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the name measured as drawn
    fun theLandingsStandingsRowEndsALongNameCutToItsColumnWithAnEllipsis() {
        // Team 2 gets a long short name; at w360dp its column is expected to be too narrow to show
        // the whole name.
        val rayo = "{\"team\":{\"id\":2,\"club\":{\"shortName\":\"Rayo Vallecano\"}},\"position\":2,\"overall\":{}}"
        val (_, landing) = openLanding((listOf(clubRow, rayo) + (3..5).map { "{\"team\":{\"id\":$it},\"position\":$it,\"overall\":{}}" }).joinToString(","))
        val list = landing.binding.fixturesRecyclerView
        // Takes the first row's name view, climbs two parents and picks that container's second
        // child. With a table that starts at the club's row, that child is expected to be position
        // 2's row.
        fun name() = (list.findViewById<View>(R.id.match_entry_name)?.parent?.parent as ViewGroup?)?.getChildAt(1)?.findViewById<TextView>(R.id.match_entry_name)
        val deadline = System.currentTimeMillis() + 30_000
        while (name() == null && System.currentTimeMillis() < deadline) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Rayo Vallecano", name()!!.text.toString())
        // getEllipsisCount(0) counts the characters cut from the first line. Above zero means the
        // name is drawn ellipsized, while text still holds the whole name.
        assertTrue(name()!!.layout.getEllipsisCount(0) > 0)
    }

    @Test
    fun theLandingsStandingsShowAFourTeamTableWhole() {
        // a table of four teams, fewer than the landing's five rows around the club's: all four rows show
        val (_, landing) = openLanding((listOf(clubRow) + (2..4).map { "{\"team\":{\"id\":$it},\"position\":$it,\"overall\":{}}" }).joinToString(","))
        val list = landing.binding.fixturesRecyclerView
        // Collects every MatchEntryView under the list in depth-first view order and reads each
        // one's position text; it does not walk inside a MatchEntryView.
        fun positions(): List<String> {
            val found = ArrayList<View>()
            fun walk(view: View) {
                if (view is MatchEntryView) found += view else if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            walk(list)
            return found.map { it.findViewById<TextView>(R.id.match_entry_team_position).text.toString() }
        }
        val deadline = System.currentTimeMillis() + 30_000
        // Waits until at least one row is bound, scrolling to the end on each pass.
        while (positions().isEmpty() && System.currentTimeMillis() < deadline) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // An exact list, so a missing, extra or repeated row fails.
        assertEquals(listOf("1", "2", "3", "4"), positions())
    }

    /** Opens the landing's 'See all' of the upcoming fixtures; gives the activity and the page. */
    private fun openSeeAll(): Pair<MainActivity, View> {
        val (activity, landing) = openLanding()
        // the upcoming fixtures' row, under the hero, once its own request has answered and the row
        // is bound with its fixtures ('See all' gets its click then; while loading it has none)
        val list = landing.binding.fixturesRecyclerView
        // The first 'See all' under the list, or null while it has no click listener.
        fun seeAll() = list.findViewById<View>(R.id.landing_widget_see_all)?.takeIf { it.hasOnClickListeners() }
        val deadline = System.currentTimeMillis() + 30_000
        while (seeAll() == null && System.currentTimeMillis() < deadline) {
            // Position 1 is the row just under the hero; scrolling there keeps it bound while
            // waiting.
            list.scrollToPosition(1)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The !! throws if 30 s pass without a clickable 'See all'.
        seeAll()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The page is the view of whichever fragment now sits in container_enroll_content.
        return activity to activity.supportFragmentManager.findFragmentById(R.id.container_enroll_content)!!.requireView()
    }

    @Test
    fun seeAllPlacesToolbarTabsAndPagerOneUnderTheOtherOnAnOpaquePage() {
        val page = openSeeAll().second
        val tabs = page.findViewById<TabLayout>(R.id.allMatchesTabLayout)
        val pager = page.findViewById<ViewGroup>(R.id.allMatchesViewPager)
        // the toolbar, the tabs, then the pager's first page
        val shown = listOf(page.findViewById(R.id.toolbarInclusion), tabs,
            (0 until pager.childCount).map { pager.getChildAt(it) }.first { it !== tabs && it.isShown })
        // Each view's top is the y from getLocationInWindow, so all three are compared in window
        // coordinates.
        val tops = shown.map { IntArray(2).also(it::getLocationInWindow)[1] }
        // For i = 1 and 2, each top must be at or below the previous view's top plus its height: a
        // toolbar at 0 that is 56 px tall puts the tabs at 56 or lower.
        assertTrue("tops $tops", (1..2).all { tops[it] >= tops[it - 1] + shown[it - 1].height })
        // The page is taken to be opaque when its root view has a background.
        assertNotNull(page.background)
    }

    @Test
    fun seeAllsToolbarReadsMatches() {
        // The toolbar of the 'See all' page must read "Matches".
        assertEquals("Matches", openSeeAll().second.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun theTeamSelectorOpenOnSeeAllClosesWhenTheActivityIsRecreated() {
        val (activity, page) = openSeeAll()
        // The selector opens as a bottom sheet in the all-matches fragment's child manager, not
        // the activity's.
        page.findViewById<View>(R.id.teamSelector).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun allMatches(of: MainActivity) = of.supportFragmentManager.findFragmentById(R.id.container_enroll_content)!!
        assertTrue(allMatches(activity).childFragmentManager.fragments.any { it is TeamSelectorBottomSheet })

        // a rotation: the framework recreates the sheet, which has lost its opener's callbacks
        controller!!.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // controller.get() returns the new activity; the old one no longer holds the restored
        // fragments.
        val again = allMatches(controller!!.get())
        assertEquals("Matches", again.requireView().findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertTrue(again.childFragmentManager.fragments.none { it is TeamSelectorBottomSheet })
    }

    /** The texts of the Compose nodes under [view], with their bounds in the window. */
    private fun textBounds(view: View): List<Pair<String, Rect>> = when (view) {
        is RootForTest -> nodeBounds(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { textBounds(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pairs each entry of a node's Text list with that node's window bounds, then appends its
     * children's pairs, depth first. Because textBounds starts from the unmerged root, each text
     * keeps the bounds of its own node.
     */
    private fun nodeBounds(node: SemanticsNode): List<Pair<String, Rect>> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text to node.boundsInWindow } ?: emptyList()) +
            node.children.flatMap { nodeBounds(it) }

    @Test
    fun seeAllsCalendarShowsTheFirstOfItsMonthUnderThatDaysWeekday() {
        val (activity, _) = openSeeAll()
        // single() fails unless exactly one CalendarFragment is a child of the all-matches page.
        val calendar = activity.supportFragmentManager.findFragmentById(R.id.container_enroll_content)!!.childFragmentManager.fragments.filterIsInstance<CalendarFragment>().single().requireView()
        var texts = emptyList<Pair<String, Rect>>()
        val deadline = System.currentTimeMillis() + 30_000
        // Waits for any text "1"; the first one found is taken as the month's first day.
        while (texts.none { it.first == "1" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            texts = textBounds(calendar)
        }
        // the month shown ("December 2026") and the weekday header's label of its first day
        val month = texts.firstNotNullOf { (text, _) ->
            runCatching { YearMonth.parse(text, DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)) }.getOrNull()
        }
        // The short English weekday name of the month's first day: a month that starts on a
        // Tuesday gives "Tue", which the header must contain as a text.
        val weekday = month.atDay(1).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        val header = texts.first { it.first == weekday }.second
        val first = texts.first { it.first == "1" }.second
        // The day's centre must lie within one label width of the weekday label's centre: for a 40
        // px label spanning x 100 to 140, the 1 must centre strictly between 80 and 160.
        assertTrue("1 $month at $first, $weekday at $header", abs(first.center.x - header.center.x) < header.width)
    }

    @Test
    fun aFixtureKickingOffTomorrowWithNoStoredGuessShowsPredictTheScoresTextAndButton() {
        // the challenge tab reads the fixture itself: it kicks off in a day (predictions are open); no guess is stored
        server = serveLiveFixture("{\"id\":2001,\"status\":\"U\",\"altIds\":{\"opta\":\"g1\"},\"ground\":{\"id\":1},\"kickoff\":" +
            "{\"millis\":${System.currentTimeMillis() + 86_400_000L}},\"teams\":[{\"team\":{\"id\":1,\"altIds\":{\"opta\":\"t1\"}}},{\"team\":{\"id\":10,\"altIds\":{\"opta\":\"t10\"}}}]}")
        // The card is looked up once; only its text view is polled afterwards.
        val card = openMatchCentre().requireView().findViewById<View>(R.id.challenge_telda_tor)
        val text = card.findViewById<TextView>(R.id.challenge_game_text)
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until the card's text is non-empty, for up to 30 s.
        while (text.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Guess it", text.text.toString())
        // isShown is true only if the button and every ancestor are visible.
        assertTrue(card.findViewById<View>(R.id.challenge_game_button).isShown)
    }

    @Test
    fun aSignedInUsersGuessHeldByTheVotingServerShowsOnTheFinishedFixturesPredictTheScoreCard() {
        // finished 2-1; the voting server holds the signed-in user's guess of 4-0
        server = serveLiveFixture("{\"id\":2001,\"status\":\"C\",\"altIds\":{\"opta\":\"g1\"},\"ground\":{\"id\":1},\"kickoff\":" +
            "{\"millis\":${System.currentTimeMillis() - 3 * 3_600_000L}},\"teams\":[{\"team\":{\"id\":1,\"altIds\":{\"opta\":\"t1\"}},\"score\":2},{\"team\":{\"id\":10,\"altIds\":{\"opta\":\"t10\"}},\"score\":1}]}")
        // Reaches the app's UserRepositoryImpl through the application's component; each cast
        // throws if the graph provides another type.
        val users = ((ApplicationProvider.getApplicationContext<BarcelonaApplication>().component() as AppComponent).parent.userRepository() as UserRepositoryImpl)
        // Keeps the current profile but sets memberUuid to m-1, before openMatchCentre, so the
        // match centre finds a signed-in user.
        users.saveUserProfile(users.getUserProfile().copy(memberUuid = "m-1"))
        val text = openMatchCentre().requireView().findViewById<View>(R.id.challenge_telda_tor).findViewById<TextView>(R.id.challenge_game_text)
        val deadline = System.currentTimeMillis() + 30_000
        // The vote stub's candidate "4-0" is expected after the prefix, written with spaces as "4
        // - 0".
        while (text.text.toString() != "Your prediction: 4 - 0" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Your prediction: 4 - 0", text.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' text measured as drawn
    fun aFixtureOnTheMatchesTabOpensItsMatchCentreWithTheScoreAndTheInfoTabs() {
        // No stub is started here; the tabs come from the completed default fixture handed to the
        // presenter.
        val tabs = openMatchCentre().binding.infoTabLayout
        // kicked off three hours ago, no line-ups: challenge, live blog, stats, squads, matches
        assertEquals(
            listOf("Challenge", "Live", "Stats", "Squad", "Matches"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
        // the labels read whole, each on one line
        assertEquals(List(5) { listOf(1) }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view }
            .map { tab -> (0 until tab.childCount).map(tab::getChildAt).filterIsInstance<TextView>().filter { it.isShown }.map { it.lineCount } })
    }

    @Test
    fun aFixtureThatKicksOffShowsTheLiveBlogPageInPlaceOfTheLatestNews() {
        val upcoming = Fixture().apply {
            id = 2001
            status = Fixture.STATUS_UPCOMING
            teams = fixture.teams
            kickoff = Kickoff().apply { millis = System.currentTimeMillis() + 86_400_000L; completeness = 3; label = "Tomorrow" }
        }
        // For an upcoming fixture the header is expected to show its kick-off label, here
        // "Tomorrow", in place of a score.
        val matchCentre = openMatchCentre(upcoming, "Tomorrow")
        // the same fixture, now kicked off: its second tab turns from Latest to Live
        matchCentre.matchCentrePresenter.renderFixture(Pair(fixture, null))
        shadowOf(Looper.getMainLooper()).idle()
        // Of the two page types, only SelriTiaFragment may remain; a MatchCentreLatestFragment
        // still attached would lengthen the list and fail.
        assertEquals(listOf(SelriTiaFragment::class.java), matchCentre.childFragmentManager.fragments
            .filter { it is SelriTiaFragment || it is MatchCentreLatestFragment }.map { it.javaClass })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts measured as drawn
    @Config(qualifiers = "w360dp-h780dp")
    fun anUpcomingFixturesHeaderShowsBothAbbreviationsOnOneLineBesideItsKickOff() {
        val kickoff = "Sat 19 Dec 2026, 20:00 UTC"
        val upcoming = Fixture().apply {
            id = 2001
            status = Fixture.STATUS_UPCOMING
            teams = fixture.teams
            this.kickoff = Kickoff().apply { millis = System.currentTimeMillis() + 86_400_000L; completeness = 3; label = kickoff }
        }
        // The header's first child must be a Compose root; the cast throws if it is another view.
        val header = openMatchCentre(upcoming, kickoff).binding.mcComposeView.getChildAt(0) as RootForTest
        // getAllSemanticsNodes(false) reads the unmerged tree, so each text keeps its own layout.
        // GetTextLayoutResult fills the given list, and single() expects one result per node.
        // Results are keyed by their text, so a repeated text keeps the last line count found.
        val lines = header.semanticsOwner.getAllSemanticsNodes(false).mapNotNull { node ->
            node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.let { mutableListOf<TextLayoutResult>().also { l -> it(l) }.single() }
        }.associate { it.layoutInput.text.text to it.lineCount }
        // lines[it] is null for an abbreviation with no text node, which fails the check just as a
        // wrapped name would.
        assertEquals(listOf(1, 1), listOf("FCB", "RMA").map { lines[it] })
    }

    @Test
    fun theStatsTabShowsOnlyItsProgressWhileLoadingThenListsItsRowsApart() {
        val matchCentre = openMatchCentre()
        // Page 2 of the info pager is the Stats tab, in the tab order Challenge, Live, Stats.
        matchCentre.binding.infoViewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        val stats = matchCentre.childFragmentManager.fragments.filterIsInstance<MatchCentreStatsFragment>().single()
        val page = stats.requireView()

        // renderLoading and renderSuccess are called directly, with no request behind them; an
        // idle follows each one so the views update.
        stats.renderLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.findViewById<View>(R.id.match_centre_lineups_loading_view).isShown)
        assertFalse(page.findViewById<View>(R.id.btnTryAgain).isShown)

        // Two stat rows with values for the two sides.
        stats.renderSuccess(MatchCentreStatsViewData(fixture,
            stats = listOf(StatRowViewData("Possession", 60f, 40f), StatRowViewData("Shots", 12f, 7f))))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.findViewById<View>(R.id.match_centre_lineups_loading_view).isShown)
        // each stat row is laid out on its own line of the list
        val rows = listOf("Possession", "Shots").map { name ->
            val found = ArrayList<View>()
            page.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
            // Exactly one shown view per name: hidden copies are ignored, but two shown ones fail.
            found.single { it.isShown }
        }
        val (first, second) = rows.map { IntArray(2).also(it::getLocationInWindow)[1] }
        // Each row must be taller than zero, and the second must start at or below the first's top
        // plus its height: a first row at 300 that is 48 px tall needs the second at 348 or lower.
        assertTrue("rows at $first and $second", rows.all { it.height > 0 } && second >= first + rows[0].height)
    }

    @Test
    fun theStatsTabsFormGuideListsEachTeamsOwnResults() {
        // The stub serves the team 10 results list for the away form column.
        server = serveLiveFixture()
        val matchCentre = openMatchCentre()
        // Unlike the stats-loading test there is no idle here; the polling loop below runs it.
        matchCentre.binding.infoViewPager.currentItem = 2
        val page = matchCentre.childFragmentManager.fragments.filterIsInstance<MatchCentreStatsFragment>().single().requireView()
        // Looked up again on each pass, since the away result may not exist until the form guide
        // has loaded.
        fun away() = page.findViewById<TextView>(R.id.mcStatsFormAwayResult)
        val deadline = System.currentTimeMillis() + 30_000
        while (away() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the home column the club's (the served fixture), the away column Real Madrid's
        assertEquals(listOf("FCB 2 - 1 RMA", "RMA 3 - 0 ATH"),
            listOf(page.findViewById<TextView>(R.id.mcStatsFormHomeResult), away()).map { it?.text.toString() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the name's text measured as drawn
    @Config(qualifiers = "w360dp-h780dp")
    fun anEmptyMatchweekLeavesTheTableReachable() {
        // an upcoming La Liga fixture of matchweek 19, whose matchweek's fixtures are only itself: the empty message shows
        server = serveLiveFixture()
        val upcoming = Fixture().apply {
            id = 2001
            status = Fixture.STATUS_UPCOMING
            teams = fixture.teams
            kickoff = Kickoff().apply { millis = System.currentTimeMillis() + 86_400_000L; completeness = 3; label = "Tomorrow" }
            // Matchweek 19 of compSeason 101, the id whose standings path the stub serves, so the
            // table request gets clubRow as its only row.
            gameweek = Gameweek().apply { gameweek = 19; compSeason = CompSeason().apply { id = 101; competition = Competition().apply { id = 1 } } }
        }
        val matchCentre = openMatchCentre(upcoming, "Tomorrow")
        // Index 4 is the Matches tab; false switches without the smooth-scroll animation.
        matchCentre.binding.infoViewPager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        val matches = matchCentre.childFragmentManager.fragments.filterIsInstance<MatchCentreLaLigaFragment>().single()
        val page = matches.requireView()
        val deadline = System.currentTimeMillis() + 30_000
        // Waits for both conditions: the empty message shown and the standings adapter holding at
        // least one row.
        while (!(page.findViewById<View>(R.id.la_liga_empty_text).isShown && matches.standingsAdapter.itemCount > 0) &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(page.findViewById<View>(R.id.la_liga_empty_text).isShown)
        // a finger's tap on Table, through the window
        val table = page.findViewById<RadioButton>(R.id.match_centre_la_liga_table)
        // The tap point is the button's centre in window coordinates. It is sent to the decor view
        // so that it travels the normal touch dispatch path.
        val at = IntArray(2).also(table::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            matchCentre.requireActivity().window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, it, at[0] + table.width / 2f, at[1] + table.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(table.isChecked)
        // The very same adapter object: the list must now show the standings adapter itself.
        assertSame(matches.standingsAdapter, page.findViewById<RecyclerView>(R.id.match_centre_matches_recyclerview).adapter)
        // 39 is clubRow's points.
        assertTrue("39" in StartLauncher.visibleTexts(page))
        // the club's name whole on one line beside its stats
        val name = page.findViewById<TextView>(R.id.match_entry_name)
        // One line and no ellipsized characters, so the whole name fits.
        assertEquals(listOf("FC Barcelona", 1, 0), listOf(name.text.toString(), name.layout.lineCount, name.layout.getEllipsisCount(0)))
        // the header's PTS caption over the points (a row without its qualification strip), and a finger's drag on the
        // row's stats moves the captions with them
        val pts = ArrayList<View>().also { page.findViewsWithText(it, "PTS", View.FIND_VIEWS_WITH_TEXT) }.single()
        val points = page.findViewById<TextView>(R.id.match_entry_points)
        // The PTS caption and the points must start at the same window x.
        assertEquals(IntArray(2).also(points::getLocationInWindow)[0], IntArray(2).also(pts::getLocationInWindow)[0])
        // The points' grandparent is the row's stats container, which the drag below scrolls.
        val stats = points.parent.parent as View
        // The drag starts 5 px inside the container's right edge, at half its height.
        val from = IntArray(2).also(stats::getLocationInWindow).let { floatArrayOf(it[0] + stats.width - 5f, it[1] + stats.height / 2f) }
        // A leftward drag: x goes from the start to start minus 20 and then minus 60, with event
        // times of 0, 20, 60 and 60 ms. Moving left is expected to scroll the stats so that
        // scrollX becomes positive.
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 20, MotionEvent.ACTION_MOVE to 60, MotionEvent.ACTION_UP to 60).forEach { (action, dx) ->
            matchCentre.requireActivity().window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, dx.toLong(), action, from[0] - dx, from[1], 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("stats at ${stats.scrollX}", stats.scrollX > 0)
        // The captions' container, the grandparent of PTS, must have scrolled by the same amount
        // as the row's stats.
        assertEquals(stats.scrollX, (pts.parent.parent as View).scrollX)
    }
}
