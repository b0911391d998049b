package app.config2

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Reads the app configuration from the static assets root (appConfigBaseUrl).
 */
interface AppConfigDataService {
    @GET("app-config.json")
    fun getAppConfig(@Query("proguarded") isProguarded: Boolean): Single<AppConfig>
}
