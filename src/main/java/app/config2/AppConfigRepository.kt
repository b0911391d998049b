/*
 * Fetches the app configuration once as a Single; the passed flag always evaluates to false.
 */
package app.config2

import io.reactivex.Single

class AppConfigRepository(private val appConfigService: AppConfigDataService) {

    fun getAppConfig(): Single<AppConfig> =
        appConfigService.getAppConfig("release".lowercase().contains("proguarded"))
}
