package app.config2

import io.reactivex.y

class AppConfigRepository(private val appConfigService: AppConfigDataService) {

    /**
     * The flag comes from a constant string, so it is always false here.
     */
    fun getAppConfig(): y<AppConfig> =
        appConfigService.getAppConfig("release".lowercase().contains("proguarded"))
}
