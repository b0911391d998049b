package com.pl.barcelona

import app.di4.AppModule
import app.di4.NetworkModule
import app.di4.NetworkModule2
import app.di4.SecurityModule
import app.ads2.EmptyHolder
import app.barcelona.di.AppComponent
import app.selritia.di.SelriTiaModule
import com.dalnoren.mcclient.FCBWorld.R
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.pl.barcelona.core.CoreApplication
import com.pl.barcelona.core.abtest.AbTestImpl
import com.pl.barcelona.core.storyteller.StorytellerSDKManagerImpl
import com.pl.barcelona.data.sso.UserBusModule
import com.pl.barcelona.notifications.NotificationsSalesForceConfigHandler
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import core.CoreModule
import java.net.URL
import service.ServiceModule
import app.di6.AppComponent as CoreComponent

/**
 * The application: CoreApplication starts the SDKs; this builds the core dependency graph
 * (app.di6.AppComponent) once, on first use, and gives CoreApplication its A/B test manager
 * before the Adobe start reads it. The app graph (app.barcelona.di.AppComponent) stands on the
 * core one; the screens read it through component().
 */
open class BarcelonaApplication : CoreApplication() {

    private val appComponent by lazy {
        AppComponent(NetworkModule2(), EmptyHolder(), SelriTiaModule(), SecurityModule(), coreComponent.value as CoreComponent)
    }

    fun component(): Any = appComponent

    override fun onCreate() {
        // Remote Config reads the default FirebaseApp, which no google-services step starts here.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.project_id))
                    .build()
            )
        }
        abTestManager = (coreComponent.value as CoreComponent).trackerProvider.get() as AbTestImpl
        super.onCreate()
        // Salesforce push: the app graph's handler configures the SDK with this application.
        (appComponent.analyticsProvider.get() as NotificationsSalesForceConfigHandler).initSDK(this)
        // Storyteller: the club's theme and the user's location and membership attributes.
        ((coreComponent.value as CoreComponent).userSwitchingProvider.get() as StorytellerSDKManagerImpl).init()
        // RevenueCat: the subscriptions' entitlements (SubscriptionsRepositoryImpl), from the billing
        // backend that the revenuecat.server setting names when it is set.
        System.getProperty("revenuecat.server")?.let { Purchases.proxyURL = URL(it) }
        Purchases.configure(PurchasesConfiguration.Builder(this, getString(R.string.revenuecat_api_key)).build())
    }

    override fun createCoreComponent(): Any = CoreComponent(
        NetworkModule(), CoreModule(), UserBusModule(), AppModule(), NetworkModule2(), ServiceModule(), SecurityModule(), this
    )
}
