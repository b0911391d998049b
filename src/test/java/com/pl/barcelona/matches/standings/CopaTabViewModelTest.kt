/*
 * Checks the Copa tab's view model, which arranges cup fixtures into a knockout bracket, against a
 * loopback HTTP server that serves the fixtures in `served`. Each test wires the chain by hand.
 * Remote config defaults go into a FootballIdProvider, a Retrofit FootballDataService points at
 * the server, and a FixtureMatches over a FixtureRepository feeds CopaTabViewModel. Each test then
 * runs the main looper until the state stops loading, and checks the request query, the bracket's
 * rounds, or the error a failing status leaves.
 */
package com.pl.barcelona.matches.standings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.response.ResourceProvider
import app.di4.NetworkModule2
import app.fixtures.FixtureMatches
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pl.barcelona.data.RemoteConfigIds
import com.pl.barcelona.data.common.CompetitionFilterMapper
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.data.repository.FixtureRepository
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class CopaTabViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Holds each request's URL-decoded query in arrival order; `status` is the code every response
     * carries.
     */
    private val requests = mutableListOf<String>()
    private var status = 200

    // otherLeg: the id of the tie's other leg, for a two-legged tie
    private fun fixture(id: Int, phase: String, home: Int, away: Int, otherLeg: Int? = null) =
        "{\"id\":$id,\"status\":\"C\",\"gameweek\":{\"competitionPhase\":{\"label\":\"$phase\"}}," +
            (otherLeg?.let { "\"aggregateDetails\":{\"legs\":[{\"id\":$it}]}," } ?: "") +
            "\"teams\":[{\"team\":{\"id\":$home},\"score\":1},{\"team\":{\"id\":$away},\"score\":0}]}"

    /**
     * A test replaces this before building its view model, because the handler reads it on each
     * request. The default holds two semi-finals and a final, with every home side winning 1–0.
     */
    private var served = listOf(
        fixture(10, "Semi-Finals", 1, 2), fixture(11, "Semi-Finals", 3, 4),
        fixture(20, "Final", 1, 3))

    // the defaults' Copa del Rey compseason is 105
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Any /fixtures request gets the whole served list as one page, whatever its query. The
        // body is written even when the status is not 200.
        createContext("/fixtures") { exchange ->
            requests += URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8")
            val body = ("{\"content\":[" + served.joinToString(",") + "]}").toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Polls for up to 30 s, sleeping 20 ms and then running the main looper's pending tasks each
     * round. It also returns on timeout, so the checks after it fail rather than hang.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loadsTheCupKnockoutFixturesIntoTheBracket() {
        // Firebase is initialised only when no app exists yet, because the Robolectric process may
        // already hold one from an earlier test.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = remoteConfig.setDefaultsAsync(RemoteConfigIds.remote_config_defaults)
        // The id provider is built over this remote config, so its defaults must be applied before
        // the provider exists.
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
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FootballDataService::class.java)
        val model = CopaTabViewModel(FixtureMatches(FixtureRepository(service, LocaleResolver(context.resources), ids), ids), ids)

        await { !model.screenState.value.loading }

        assertEquals(1, requests.size)
        // Split into a set of name=value pairs so the order of parameters doesn't matter. The
        // request must ask for compseason 105, gameweeks 5 to 9, statuses L, U and C, and a page
        // size of 1000.
        val query = requests[0].split("&").toSet()
        assertEquals(true, query.containsAll(listOf("compSeasons=105", "gameweekNumbers=5,6,7,8,9", "pageSize=1000", "statuses=L,U,C")))
        // No teams= filter, so all the cup's ties are fetched, not only the club's.
        assertFalse(query.any { it.startsWith("teams=") })
        val state = model.screenState.value
        assertEquals(1, state.barcaClubId)
        assertEquals(20, (state.bracketData.final as Single).fixture.id)
        assertEquals(listOf(10, 11), state.bracketData.semiFinals.map { (it as Single).fixture.id })
        // Rounds with no served fixture keep their full size, 4 quarter-final and 8 round-of-16
        // slots, all EmptySlot.
        assertEquals(List(4) { EmptySlot }, state.bracketData.quarterFinals)
        assertEquals(List(8) { EmptySlot }, state.bracketData.roundOf16)
    }

    /** The Copa tab's view model over the served fixtures; gives its bracket once loaded. */
    private fun loadBracket(): BracketData {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = remoteConfig.setDefaultsAsync(RemoteConfigIds.remote_config_defaults)
        await { defaults.isComplete }
        val ids = FootballIdProvider(
            EnvironmentPreferences(context.getSharedPreferences("environment", Context.MODE_PRIVATE), context.resources),
            context.resources, remoteConfig,
            CompetitionFilterMapper(object : ResourceProvider {
                override fun loadString(id: Int) = context.getString(id)
            }),
            NetworkModule2().gson()
        )
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create(NetworkModule2().gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(FootballDataService::class.java)
        val model = CopaTabViewModel(FixtureMatches(FixtureRepository(service, LocaleResolver(context.resources), ids), ids), ids)
        await { !model.screenState.value.loading }
        return model.screenState.value.bracketData
    }

    @Test
    fun aPartlyServedRoundOf16KeepsItsTiesAndPadsTheRestWithEmptySlots() {
        // Only two round-of-16 fixtures, 1 and 2, and no later round.
        served = listOf(fixture(1, "Round of 16", 1, 2), fixture(2, "Round of 16", 3, 4))
        // the two served ties in the first slots, the six not yet served empty
        assertEquals(listOf<Any>(1, 2) + List(6) { EmptySlot },
            loadBracket().roundOf16.map { if (it is Single) it.fixture.id else it })
    }

    /**
     * Quarter-final tie i (i = 0 to 3) is fixtures 30+2i and 31+2i, the second with home and away
     * swapped, and each names the other as its other leg. So teams 1–2 are 30/31, 3–4 are 32/33,
     * 5–6 are 34/35 and 7–8 are 36/37. Semi-final 10 lists team 5 at home, yet team 1's tie 30/31
     * is expected in its first slot.
     */
    @Test
    fun twoLeggedQuarterFinalsTakeTheSlotsOfTheSemiFinalTheyFeed() {
        // semi-final 10 joins the ties of teams 1 and 5, semi-final 11 those of teams 3 and 8
        served = listOf(fixture(10, "Semi-Finals", 5, 1), fixture(11, "Semi-Finals", 3, 8)) +
            listOf(1 to 2, 3 to 4, 5 to 6, 7 to 8).flatMapIndexed { i, (home, away) ->
                listOf(fixture(30 + 2 * i, "Quarter-Finals", home, away, 31 + 2 * i),
                    fixture(31 + 2 * i, "Quarter-Finals", away, home, 30 + 2 * i))
            }
        // semi-final 10's two ties in its two slots, then semi-final 11's
        assertEquals(listOf(30 to 31, 34 to 35, 32 to 33, 36 to 37),
            loadBracket().quarterFinals.map { (it as Legged).firstLeg.id to it.secondLeg.id })
    }

    /**
     * With a 500 response, loading must end with one request made and an error set.
     */
    @Test
    fun aFailedLoadEndsTheLoadingWithAnError() {
        status = 500
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val defaults = remoteConfig.setDefaultsAsync(RemoteConfigIds.remote_config_defaults)
        await { defaults.isComplete }
        val ids = FootballIdProvider(
            EnvironmentPreferences(context.getSharedPreferences("environment", Context.MODE_PRIVATE), context.resources),
            context.resources, remoteConfig,
            CompetitionFilterMapper(object : ResourceProvider {
                override fun loadString(id: Int) = context.getString(id)
            }),
            NetworkModule2().gson()
        )
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create(NetworkModule2().gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(FootballDataService::class.java)
        val model = CopaTabViewModel(FixtureMatches(FixtureRepository(service, LocaleResolver(context.resources), ids), ids), ids)

        await { !model.screenState.value.loading }

        assertEquals(1, requests.size)
        assertFalse(model.screenState.value.loading)
        assertNotNull(model.screenState.value.error)
    }
}
