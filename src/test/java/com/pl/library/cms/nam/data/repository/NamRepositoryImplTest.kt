/*
 * Checks NamRepositoryImpl.getWidgets against a local /graphql endpoint that records request
 * bodies and answers one screen with two widgets. The first widget carries a DATE, a TAG list, a
 * CONTENT_REFERENCE list and a TEXT property whose value is the string "null". The second has
 * every field null. The test points the repository's private client at the server, then checks the
 * one request's variables and the mapped entities.
 */
package com.pl.library.cms.nam.data.repository

import app.collections.PairMap
import com.pl.library.cms.content.domain.entity.EntityMarker
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.ClientProvider
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NamRepositoryImplTest {

    private val requests = mutableListOf<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/graphql") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            // TAG and CONTENT_REFERENCE values are JSON arrays embedded as escaped strings inside
            // the value field.
            val body = ("{\"data\":{\"screen\":{\"id\":\"s1\",\"identifier\":\"home\",\"properties\":[]," +
                "\"widgets\":[{\"id\":\"w1\",\"identifier\":\"news\",\"version\":1,\"title\":\"Latest\",\"properties\":[" +
                "{\"label\":\"L\",\"name\":\"since\",\"type\":\"DATE\",\"value\":\"1970-01-01T00:00:01Z\"}," +
                "{\"label\":\"L\",\"name\":\"tags\",\"type\":\"TAG\",\"value\":\"[{\\\"id\\\":\\\"t1\\\"},{\\\"id\\\":\\\"t2\\\"}]\"}," +
                "{\"label\":\"L\",\"name\":\"refs\",\"type\":\"CONTENT_REFERENCE\",\"value\":\"[{\\\"id\\\":\\\"a\\\",\\\"label\\\":\\\"b\\\"},{\\\"id\\\":\\\"c\\\"}]\"}," +
                "{\"label\":\"L\",\"name\":\"gone\",\"type\":\"TEXT\",\"value\":\"null\"}]}," +
                "{\"id\":\"w2\",\"identifier\":null,\"version\":null,\"title\":null,\"properties\":null}]}}}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun getWidgetsRunsTheScreenQueryAndMapsTheWidgetProperties() = runBlocking {
        // The client field is set by reflection, so this must happen before getWidgets is called.
        val repository = NamRepositoryImpl(object : EntityMarker {}, PairMap())
        // the repository builds its ClientProvider itself: point that one at this machine
        NamRepositoryImpl::class.java.getDeclaredField("client").apply { isAccessible = true }
            .set(repository, ClientProvider("http://127.0.0.1:${server.address.port}/graphql"))

        val widgets = repository.getWidgets("app", "home", "es")

        // Exactly one GraphQL call is made for the whole screen.
        assertEquals(1, requests.size)
        // The id, identifier and language arguments reach the query as variables, in this order
        // and under these names.
        assertTrue(requests[0], requests[0].contains("\"variables\":{\"id\":\"app\",\"identifier\":\"home\",\"language\":\"es\"}"))
        // The DATE one second after the epoch becomes "1000", its milliseconds. TAG ids join with
        // commas, and references become id:label, or id alone when there is no label. The "null"
        // TEXT property is dropped, and the all-null widget maps to an empty title, identifier and
        // property map.
        assertEquals(
            listOf(
                NamWidgetEntity("Latest", "news", mapOf("since" to "1000", "tags" to "t1,t2", "refs" to "a:b,c")),
                NamWidgetEntity("", "", emptyMap())
            ),
            widgets
        )
    }
}
