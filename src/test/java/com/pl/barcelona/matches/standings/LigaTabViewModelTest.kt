/*
 * Checks the Liga tab's view model, which loads La Liga standings through CompSeasonsRepository
 * and maps them with StandingsMapper, against a loopback server answering
 * /compseasons/101/standings. The served response mixes the club's league with an extra named
 * group, and holds entries that rise, fall and stay, with several annotations. A single load
 * therefore checks names, movement, annotations and group order. Other tests fail the first load
 * and retry, or render LigaTabContent at 360dp and measure its laid-out text.
 */
package com.pl.barcelona.matches.standings

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import api.response.HttpError
import api.response.ResourceProvider
import app.di4.NetworkModule2
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pl.barcelona.data.RemoteConfigIds
import com.pl.barcelona.data.common.CompetitionFilterMapper
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.data.repository.CompSeasonsRepository
import com.pl.barcelona.matches.data.AnnotationType
import com.pl.barcelona.matches.data.EntryMovement
import com.sun.net.httpserver.HttpServer
import football.standings.StandingsMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LigaTabViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds each request's query as decoded by URI.getQuery; `status` picks either the full body
     * (200) or an empty reply with that code.
     */
    private val requests = mutableListOf<String>()
    private var status = 200

    /**
     * Builds one standings row: points are 30 minus position, played is always 10, and there is a
     * single type-Q annotation only when a destination is given. Position 2, for example, gets 28
     * points.
     */
    private fun entry(teamId: Int, name: String, position: Int, start: Int, destination: String? = null): String {
        val annotations = if (destination == null) "" else "{\"type\":\"Q\",\"destination\":\"$destination\"}"
        return "{\"team\":{\"id\":$teamId,\"shortName\":\"$name\"},\"position\":$position," +
            "\"startingPosition\":$start,\"overall\":{\"played\":10,\"points\":${30 - position}}," +
            "\"annotations\":[$annotations]}"
    }

    // the defaults' La Liga compseason is 101 and the club is team 1
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/compseasons/101/standings") { exchange ->
            requests += exchange.requestURI.query
            // Movement comes from comparing startingPosition with position. Madrid 2→1 and Betis
            // 6→5 rise, Barça 1→2 and Sevilla 5→6 fall, and the rest stay put.
            val league = listOf(entry(2, "Madrid", 1, 2, "EU_CL"), entry(1, "FC Barcelona", 2, 1, "EU_CL"),
                entry(3, "Girona", 3, 3, "EU_CL"), entry(4, "Bilbao", 4, 4), entry(5, "Betis", 5, 6, "EU_EL"),
                entry(6, "Sevilla", 6, 5, "EU_EL"), entry(7, "Cadiz", 7, 7, "ES_SD")).joinToString(",")
            // The named group Other, holding only team 50, comes first in the response, and the
            // club's unnamed league table comes second.
            val body = ("{\"compSeason\":{\"label\":\"LaLiga 2024/25\",\"competition\":{\"id\":1,\"description\":\"LaLiga\"}}," +
                "\"timestamp\":{\"millis\":1700000000000},\"tables\":[" +
                "{\"gameWeek\":12,\"groupName\":\"Other\",\"entries\":[${entry(50, "Elsewhere", 1, 1)}]}," +
                "{\"gameWeek\":12,\"entries\":[$league]}]}").toByteArray()
            if (status == 200) {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            } else {
                // A length of -1 sends the headers with no body before the exchange is closed.
                exchange.sendResponseHeaders(status, -1)
                exchange.close()
            }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Polls for up to 30 s, sleeping 20 ms and running the main looper each round. It also returns
     * on timeout, leaving the failure to the assertion after it.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds the view model over a fresh id provider and a Retrofit service on the server's
     * ephemeral port, once the remote config defaults are applied. Creating it starts the first
     * load, which the tests then await.
     */
    private fun viewModel(): LigaTabViewModel {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = remoteConfig.setDefaultsAsync(RemoteConfigIds.remote_config_defaults)
        await { defaults.isComplete }
        val ids = FootballIdProvider(
            EnvironmentPreferences(context.getSharedPreferences("environment", Context.MODE_PRIVATE), context.resources),
            context.resources,
            remoteConfig,
            CompetitionFilterMapper(object : ResourceProvider {
                override fun loadString(id: Int) = context.getString(id)
            }),
            NetworkModule2().gson()
        )
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create(NetworkModule2().gson()))
            .build()
            .create(FootballDataService::class.java)
        return LigaTabViewModel(CompSeasonsRepository(service, ids), StandingsMapper(ids), ids)
    }

    @Test
    fun loadsTheLeagueWithTheClubsTableFirstAndSixthPlaceInTheConferenceLeague() {
        val model = viewModel()
        await { !model.screenState.value.loading }

        // Expects exactly one request, whose query is these three parameters in this order.
        assertEquals(listOf("detail=2&altIds=true&live=true"), requests)
        val standings = model.screenState.value.standings!!
        assertEquals("2024/25", standings.season)
        assertEquals(12, standings.matchWeek)
        // The club's unnamed table is listed first, although the response sent it second.
        assertEquals(listOf("", "Other"), standings.standingsViewGroupList.map { it.groupName })

        val rows = standings.standingsViewGroupList[0].standingsViewEntryList
        // The club's served shortName FC Barcelona is shown as Barça; the other rows keep their
        // served names.
        assertEquals(listOf("Madrid", "Barça", "Girona", "Bilbao", "Betis", "Sevilla", "Cadiz"), rows.map { it.name })
        assertEquals(listOf(false, true, false, false, false, false, false), rows.map { it.isBarcelona })
        assertEquals(
            listOf(EntryMovement.UP, EntryMovement.DOWN, EntryMovement.SAME, EntryMovement.SAME,
                EntryMovement.UP, EntryMovement.DOWN, EntryMovement.SAME),
            rows.map { it.movement })
        // Sixth-placed Sevilla's EU_EL destination is expected as the Conference League, while
        // fifth-placed Betis's EU_EL stays the Europa League. Cadiz's ES_SD becomes Segunda
        // División.
        assertEquals(
            listOf(AnnotationType.CHAMPIONS, AnnotationType.CHAMPIONS, AnnotationType.CHAMPIONS, AnnotationType.NONE,
                AnnotationType.EUROPA_LEAGUE, AnnotationType.CONFERENCE_LEAGUE, AnnotationType.SEGUNDA_DIVISION),
            rows.map { it.annotation })
        // Barça is at position 2, so it has 30 - 2 = 28 points.
        assertEquals(28, rows[1].points)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        status = 500
        val model = viewModel()
        await { !model.screenState.value.loading }

        assertEquals(500, (model.screenState.value.error as HttpError).statusCode)
        assertNull(model.screenState.value.standings)

        status = 200
        // The retry action reloads; with status now 200, the second response fills the standings
        // and clears the error.
        model.setAction(StandingsRetryAction.retry)
        await { model.screenState.value.standings != null }

        assertEquals(2, requests.size)
        assertNull(model.screenState.value.error)
        assertTrue(model.screenState.value.standings!!.standingsViewGroupList[0].standingsViewEntryList.any { it.isBarcelona })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the texts measured as drawn
    @Config(qualifiers = "w360dp-h780dp")
    fun at360dpTheTableReadsWholeWithEachHeadingOverItsColumn() {
        val model = viewModel()
        await { !model.screenState.value.loading }
        // Renders the already loaded state in a plain activity, with a no-op action callback.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LigaTabContent(model.screenState.value) {} }
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the compose view, and that view's first child is the
        // root that exposes semantics through RootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Collects every unmerged semantics node that has a GetTextLayoutResult action, paired
        // with the single layout result that action writes into the list.
        fun texts() = root.semanticsOwner.getAllSemanticsNodes(false).mapNotNull { node ->
            node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.let { node to mutableListOf<TextLayoutResult>().also { l -> it(l) }.single() }
        }
        // a badge spreads over its row until its load ends (here it fails, and the fallback shows)
        await { root.measureAndLayoutForTest(); texts().none { it.first.boundsInWindow.width == 0f } }
        // Read once the await above has seen every text laid out with a non-zero width.
        val texts = texts()
        // the headings, the names and the legend's entries each on one line (but the other group's
        // "Elsewhere": 75dp, wider than the 69dp a name has at 360dp)
        assertEquals(emptyList<String>(), texts.filter { it.second.lineCount > 1 }.map { it.second.layoutInput.text.text } - "Elsewhere")
        // matches played over the rows' 10, points over Barça's 28
        fun x(text: String) = texts.first { it.second.layoutInput.text.text == text }.first.boundsInWindow.center.x
        // The centre of each column heading and the centre of the first text showing a value in
        // that column must match within 1 px in window coordinates.
        assertEquals(x("10"), x("MP"), 1f)
        assertEquals(x("28"), x("PTS"), 1f)
    }
}
