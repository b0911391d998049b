/*
 * Checks PlayersListViewModel's squad load through a real Retrofit ContentService pointed at a
 * local server on a free port. The server answers every /bio/en/ request with six bios whose
 * position tags and shirt numbers differ, and records each query string. The test selects the
 * first team, sends LoadPlayers and polls the main looper until players is set. It then checks the
 * single query sent, the groups with their order and members, and that loading has ended.
 */
package com.pl.barcelona.teams.team

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di4.NetworkModule2
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.team.TeamSelectionType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PlayersListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val requests = mutableListOf<String>()

    /**
     * Builds one bio's JSON. A null shirt prints as JSON null, and no tags gives an empty tags
     * array.
     */
    private fun bio(id: Int, shirt: Int?, vararg tags: String) =
        "{\"id\":$id,\"metadata\":{\"shirt-number\":$shirt},\"tags\":[" + tags.joinToString(",") { "{\"label\":\"$it\"}" } + "]}"

    /**
     * Port 0 lets the OS pick a free port, which is read back through server.address.port for the
     * base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/bio/en/") { exchange ->
            requests += exchange.requestURI.query
            // Bios 1 and 2 share position group 2, with shirts 3 and 15. Bio 3 is group 1, bio 4
            // is staff with no shirt, bio 5 has no tags and bio 6 has group 9.
            val body = ("{\"content\":[" + listOf(
                bio(1, 3, "app-position-group-2"), bio(2, 15, "app-position-group-2"), bio(3, 1, "app-position-group-1"),
                bio(4, null, "content-squad-staff"), bio(5, 8), bio(6, 20, "app-position-group-9")
            ).joinToString(",") + "]}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun loadPlayersGroupsTheSquadByPositionWithUnknownPositionsAsTeamAndStaffLast() {
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(NetworkModule2().gson()))
            .build()
            .create(ContentService::class.java)
        val model = PlayersListViewModel(context.resources, BioRepository(service, LocaleResolver(context.resources)))
        model.teamSelectionType = TeamSelectionType.FIRST_TEAM

        model.setAction(LoadPlayers)
        val deadline = System.currentTimeMillis() + 30_000
        // Waits up to 30 s for players to be set, idling the main looper so results posted to it
        // are delivered.
        while (model.screenState.value.players == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Exactly one request is expected: offset 0, limit 50 and a tag expression requiring first
        // team together with either squad list or staff.
        assertEquals(listOf("offset=0&limit=50&tagExpression=\"content-category-first-team\"and(\"content-squad-list\"or\"content-squad-staff\")"), requests)
        val players = model.screenState.value.players!!
        // Group 1 becomes Goalkeepers and group 2 Defenders, with bio 2 (shirt 15) before bio 1
        // (shirt 3). Group 9 lands in Team and the staff tag in Staff. Bio 5, which has no tags,
        // is in no group.
        assertEquals(
            mapOf("Goalkeepers" to listOf(3L), "Defenders" to listOf(2L, 1L), "Team" to listOf(6L), "Staff" to listOf(4L)),
            players.mapValues { (_, bios) -> bios.map { it.id } })
        // The map's key order matters: Team follows the position groups and Staff comes last.
        assertEquals(listOf("Goalkeepers", "Defenders", "Team", "Staff"), players.keys.toList())
        assertEquals(false, model.screenState.value.isLoading)
    }
}
