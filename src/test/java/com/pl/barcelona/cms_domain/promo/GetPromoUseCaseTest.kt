/*
 * Checks that the promo use case, built from its real repository, mappers and Retrofit API, asks a
 * local HTTP server for one promo by tag and succeeds only when the returned promo carries that
 * tag. The server records each request's path and query. For every path under /promo/ it answers
 * with the same single promo tagged "home-promo". A second call asks for another tag, gets that
 * same body, and must come back as a Failure. The Spanish resource qualifier sets the locale
 * segment the expected paths carry.
 */
package com.pl.barcelona.cms_domain.promo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.response.ExceptionError
import api.response.Failure
import api.response.Success
import app.di.providers.PromoApi
import app.di4.NetworkModule2
import com.pl.barcelona.cms_data.repository.cms.promo.PromoRepositoryImpl
import com.pl.barcelona.cms_data.repository.cms.promo.PromoEntityMapper as PromoDtoMapper
import com.pl.barcelona.data.common.AppConfigPreferences
import com.pl.barcelona.data.common.EnvironmentPreferences
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ReferenceMapper
import com.pl.barcelona.data.common.SponsorMapper
import com.pl.barcelona.data.promo.PromoEntityMapper
import com.pl.barcelona.data.promo.PromoLinkItemMapper
import com.pl.barcelona.data.promo.StreamDatesMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "es")
class GetPromoUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The server's handler appends to this list in arrival order, and the test reads index 0 and
     * then index 1 after each awaited call.
     */
    private val requests = mutableListOf<String>()

    /**
     * Port 0 lets the system pick a free port, which useCase() reads back through
     * server.address.port. The server starts at construction, so it is listening before any
     * request is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/promo/") { exchange ->
            requests += "${exchange.requestURI.path}?${exchange.requestURI.query}"
            // The body is the same whatever the query: one promo with id 7, title "Tickets", one
            // tag "home-promo" and an image URL.
            val body = ("{\"content\":[{\"id\":7,\"title\":\"Tickets\",\"description\":\"Buy\"," +
                "\"tags\":[{\"id\":1,\"label\":\"home-promo\"}],\"promoItem\":{\"imageUrl\":\"http://127.0.0.1/p.png\"}}]}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    // built as app.factory.ServiceFactory kind 2 builds it
    private fun useCase(): GetPromoUseCase {
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create(NetworkModule2().gson()))
            .build()
            .create(PromoApi::class.java)
        // The expected paths below carry "es", matching the resources built under the "es"
        // qualifier.
        val locale = LocaleResolver(context.resources)
        val urls = FcbUrls(
            EnvironmentPreferences(context.getSharedPreferences("environment", Context.MODE_PRIVATE), context.resources),
            context.resources, locale, AppConfigPreferences(context.getSharedPreferences("app_config", Context.MODE_PRIVATE)))
        val mapper = PromoEntityMapper(ReferenceMapper(), StreamDatesMapper(), SponsorMapper(), PromoLinkItemMapper())
        return GetPromoUseCase(PromoRepositoryImpl(api, mapper, PromoDtoMapper(), locale, urls))
    }

    @Test
    fun aPromoIsGivenOnlyWhenItCarriesTheRequestedTag() = runBlocking {
        val useCase = useCase()

        val promo = (useCase.getPromoForTag("home-promo", 42) as Success).value
        // offset=0 and limit=1 ask for a single promo, and the match id 42 travels as the
        // reference FOOTBALL_FIXTURE:42.
        assertEquals("/promo/es/?offset=0&limit=1&tagNames=home-promo&references=FOOTBALL_FIXTURE:42", requests[0])
        assertEquals(listOf(7L, "Tickets", "http://127.0.0.1/p.png", listOf("home-promo")),
            listOf(promo.id, promo.title, promo.imageUrl, promo.tags))

        // With a null reference, the references parameter is left out of the query. The body's
        // only tag is "home-promo", so asking for "match-promo" yields a Failure wrapping an
        // ExceptionError.
        val other = useCase.getPromoForTag("match-promo", null) as Failure
        assertEquals("/promo/es/?offset=0&limit=1&tagNames=match-promo", requests[1])
        assertEquals("Promo does not contain tag", (other.error as ExceptionError).throwable.message)
    }
}
