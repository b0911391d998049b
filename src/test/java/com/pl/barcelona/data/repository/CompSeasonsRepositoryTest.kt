/*
 * Checks how the comp seasons repository's suspend standings call classifies failures. A host that
 * never resolves gives a NetworkError, and a local server that replies only after the client's
 * read timeout gives a ConnectionError. Each call gets a fresh repository over a real Retrofit
 * service and a FootballIdProvider. That provider reads Firebase Remote Config, so repository()
 * first makes sure a Firebase app exists and the config defaults have loaded.
 */
package com.pl.barcelona.data.repository

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.response.ConnectionError
import api.response.Failure
import api.response.NetworkError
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
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CompSeasonsRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // answers too late for the client's read timeout
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The handler sleeps 1500 ms, five times the client's 300 ms read timeout, then closes the
        // exchange without sending headers.
        createContext("/compseasons/101/standings") { exchange ->
            Thread.sleep(1_500)
            exchange.close()
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun repository(baseUrl: String): CompSeasonsRepository {
        // Firebase apps are process-wide and a default app may be initialized only once, so this
        // runs only when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // While it waits for the defaults, the loop idles the main looper every 20 ms, since
        // Robolectric runs that looper only when told. It gives up after 30 s whether or not the
        // task is done.
        val defaults = remoteConfig.setDefaultsAsync(RemoteConfigIds.remote_config_defaults)
        val deadline = System.currentTimeMillis() + 30_000
        while (!defaults.isComplete && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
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
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build())
            .addConverterFactory(GsonConverterFactory.create(NetworkModule2().gson()))
            .build()
            .create(FootballDataService::class.java)
        return CompSeasonsRepository(service, ids)
    }

    @Test
    fun anUnknownHostIsANetworkErrorAndASocketTimeoutAConnectionError() = runBlocking {
        // Names under the reserved .invalid domain never resolve, so this call fails at lookup
        // before any connection is made.
        val unknownHost = repository("http://no-such-host.invalid/").getCompSeasonStandingsSuspend("101")
        assertTrue((unknownHost as Failure).error is NetworkError)

        val timedOut = repository("http://127.0.0.1:${server.address.port}/").getCompSeasonStandingsSuspend("101")
        assertTrue((timedOut as Failure).error is ConnectionError)
    }
}
