/*
 * Hands out app-wide dependencies from an AppComponent, one kind per integer id: get() switches on
 * the id fixed at construction and returns either the result of a component accessor or the value
 * of one of its providers, cast to the expected type. Most results pass through complete, which
 * rejects a null before returning it; ids 3, 12 and 15 skip that check. Several ids return the
 * same dependency (0, 6 and 19 all give environment preferences), and any id not listed, negative
 * ones included, falls to the promo repository provider.
 */
package app.di3

import dagger.internal.Preconditions
import android.content.Context
import com.pl.barcelona.data.common.AppConfigPreferences
import com.pl.barcelona.domain.teldator.PredictionRepository
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.playlist.PlaylistRepository
import app.di6.AppComponent
import notifications.NotificationsSalesforceRepository
import okhttp3.OkHttpClient
import promo.data.PromoRepository
import app.inject.Provider3

class ServiceProvider(val component: AppComponent, val id: Int) : Provider3 {
  override fun get(): Any {
    return when (id) {
      0 -> complete(component.environmentPreferences())
      1 -> complete(component.firebaseRemoteConfig())
      // The provider's value is cast here, so a provider holding another type throws
      // ClassCastException during the lookup.
      2 -> complete(component.playlistRepositoryProvider.get() as PlaylistRepository)
      3 -> component.teamPreferences()
      4 -> complete(component.schedulerProvider())
      5 -> complete(component.coreAnalytics())
      6 -> complete(component.environmentPreferences())
      7 -> complete(component.firebaseRemoteConfig())
      8 -> complete(component.footballIdProvider())
      9 -> complete(component.predictionRepositoryProvider.get() as PredictionRepository)
      10 -> complete(component.matchRepository())
      11 -> complete(component.promoRepository())
      12 -> component.teamPreferences()
      13 -> complete(component.schedulerProvider())
      14 -> complete(component.userRepository())
      // Builds a new AppConfigPreferences on every call over the private SharedPreferences file
      // app_config_preferences, instead of taking one from the component.
      15 -> AppConfigPreferences(component.context.getSharedPreferences("app_config_preferences", Context.MODE_PRIVATE))
      16 -> complete(component.context)
      17 -> complete(component.cacheOkHttpClientProvider.get() as OkHttpClient)
      18 -> complete(component.coreAnalytics())
      19 -> complete(component.environmentPreferences())
      20 -> complete(component.firebaseRemoteConfig())
      21 -> complete(component.footballIdProvider())
      22 -> complete(component.predictionRepositoryProvider.get() as PredictionRepository)
      23 -> complete(component.matchRepository())
      24 -> complete(component.ssoRepositoryProvider.get() as SsoRepository)
      25 -> complete(component.notificationSettingsProvider.get() as NotificationsSalesforceRepository)
      26 -> complete(component.okHttpClientProvider.get() as OkHttpClient)
      27 -> complete(component.playlistRepositoryProvider.get() as PlaylistRepository)
      28 -> complete(component.promoRepository())
      else -> complete(component.promoRepositoryProvider.get() as PromoRepository)
    }
  }

  // Checks that a provided value is not null and hands it back.
  private fun <T> complete(value: T): T {
    // Throws when value is null, so a component that yields null fails at lookup time rather than
    // later in the caller.
    Preconditions.checkNotNullFromComponent(value)
    return value
  }
}
