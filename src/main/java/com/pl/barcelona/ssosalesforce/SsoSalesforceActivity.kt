/*
 * Starts one single-sign-on action chosen by the launching intent. On a fresh start, `onCreate`
 * builds its own providers from the app component, creates the view model and the logout use case,
 * and then dispatches on `EXTRA_SSO_ACTION`. On a recreation from saved state, it instead
 * relaunches the splash screen and returns before anything is built. The login path resets the SSO
 * preferences, stores `ssoSalesforceUrl` under the label "loginUrl" and selects it. The other two
 * paths either open the feature navigator when a session exists or delegate to `SsoAuth.logout`.
 */
package com.pl.barcelona.ssosalesforce

import account.AccountStore
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import checks.Preconditions
import com.dalnoren.mcclient.FCBWorld.R
import com.pl.barcelona.data.common.ConfigSourceFactory
import com.pl.barcelona.data.common.OnboardingScreenState
import com.pl.barcelona.data.sso.SsoApi
import com.pl.barcelona.ssosalesforce.domain.LoginUsesCase
import componentprovider.ComponentProvider
import dependencygraph.DependencyGraph
import deviceinfo.DeviceInfo
import inject.ScopedProviders
import inject.SsoService
import loginurl.LoginUrlEffect
import logout.LogOutSalesforceUseCase
import moduleprovider.ModuleProvider
import navigation.FeatureNavigator
import preferences.PreferencesEditor
import servicemodule.ServiceModule
import serviceprovider.ServiceProvider
import sessionregistry.SessionRegistry
import settings.SettingsStore
import ssoauth.SsoAuth
import ssodependencies.SsoDependencies
import ssostate.SsoStateHolder

class SsoSalesforceActivity : BaseActivity() {

    /**
     * Assigned only on the fresh-start path of `onCreate`, and that assignment comes before the
     * dispatch that reads it. The recreated path leaves it unset.
     */
    lateinit var viewModel: SsoSalesforceViewModel
    lateinit var logOutSalesforceUseCase: LogOutSalesforceUseCase

    /**
     * Lazy, so the navigator is only built when `ssoLoginIfNotLogged` finds an existing session.
     */
    private val featureNavigator: FeatureNavigator by lazy { FeatureNavigator(this) }
    private var restoring = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_salesforce)
        // Recreated from saved state: restart the app from the splash screen
        if (savedInstanceState != null) {
            val selfIntent = Intent()
            // CLEAR_TASK together with NEW_TASK wipes the current task, so the splash activity,
            // looked up by class name, becomes its root.
            selfIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(
                selfIntent.setClassName(applicationContext.packageName, "com.pl.barcelona.SplashActivity"),
            )
            finishAndRemoveTask()
            // Returning here skips all wiring below, which keeps the lateinit fields unset on this
            // path.
            return
        }

        val appComponent = DependencyGraph.appComponent(this)
        val serviceModule = ServiceModule(15)
        val componentProvider21 = ComponentProvider(appComponent, 21)
        val componentProvider22 = ComponentProvider(appComponent, 22)
        // This one provider feeds `SsoDependencies`, and its `get()` also supplies
        // `SsoStateHolder` and `LogOutSalesforceUseCase`.
        val ssoAuthProvider = ScopedProviders.provider(ModuleProvider(serviceModule, 1))
        val componentProvider19 = ComponentProvider(appComponent, 19)
        val ssoApiFactory = SsoApi.create()
        val deviceInfoFactory = DeviceInfo.create()
        val ssoLoginRequestProvider = ScopedProviders.provider(
            SsoDependencies(
                serviceModule,
                componentProvider21,
                componentProvider22,
                ssoApiFactory,
                ssoAuthProvider,
                componentProvider19,
                deviceInfoFactory,
            ),
        )
        val componentProvider18 = ComponentProvider(appComponent, 18)
        val componentProvider20 = ComponentProvider(appComponent, 20)
        val mailingAppsStateProvider = SsoService.provider(
            OnboardingScreenState.create(
                componentProvider18,
                componentProvider20,
                ConfigSourceFactory.create(componentProvider20),
                ComponentProvider(appComponent, 17),
            ),
        )
        val ioSchedulerProvider = ScopedProviders.provider(ModuleProvider(serviceModule, 0))
        val mainSchedulerProvider = ScopedProviders.provider(ServiceProvider(serviceModule))

        val mailingAppsLoadedAction = appComponent.mailingAppsLoadedAction()
        Preconditions.checkNotNull(mailingAppsLoadedAction)
        val subscriptionRepository = appComponent.subscriptionRepositoryProvider.get()
        Preconditions.checkNotNull(subscriptionRepository)
        val loginUsesCase = LoginUsesCase(
            mailingAppsLoadedAction,
            subscriptionRepository,
            ssoLoginRequestProvider.get(),
        )
        val ssoStateHolder = SsoStateHolder(ssoAuthProvider.get(), mailingAppsStateProvider.get())
        val accountRepository = appComponent.accountRepositoryProvider.get()
        Preconditions.checkNotNull(accountRepository)
        val sessionStore = appComponent.sessionStore()
        Preconditions.checkNotNull(sessionStore)
        val accountStore = AccountStore(accountRepository, sessionStore)
        val settingsAction = appComponent.mailingAppsLoadedAction()
        Preconditions.checkNotNull(settingsAction)
        val settingsStore = SettingsStore(settingsAction, 28)
        viewModel = SsoSalesforceViewModel(
            loginUsesCase,
            ssoStateHolder,
            accountStore,
            settingsStore,
            ioSchedulerProvider.get(),
            mainSchedulerProvider.get(),
        )
        // Must be set before the dispatch below, because `ssoLogout` reads it.
        logOutSalesforceUseCase = LogOutSalesforceUseCase(ssoAuthProvider.get())

        // A missing extras bundle or a missing key falls back to login. For example, extra 3 leads
        // to logout, while any other value, such as 2, runs `ssoLogin` unconditionally, even when
        // a session already exists.
        val type = intent.extras?.getInt(EXTRA_SSO_ACTION) ?: DIALOG_TYPE_LOGIN
        when (type) {
            DIALOG_TYPE_LOGIN -> ssoLoginIfNotLogged()
            DIALOG_TYPE_LOGOUT -> ssoLogout()
            else -> ssoLogin()
        }
    }

    private fun ssoLogin() {
        val ssoStateHolder = viewModel.ssoStateHolder
        val ssoAuth = ssoStateHolder.ssoAuth
        // The editor is fetched again after `reset()`, and the writes below go through that second
        // reference.
        ssoAuth.preferencesEditor().reset()
        val preferencesEditor = ssoAuth.preferencesEditor()
        val ssoSalesforceUrl = ssoStateHolder.mailingAppsState.ssoSalesforceUrl
        // Register the SSO Salesforce URL as the login URL and select it
        if (preferencesEditor.customLoginUrl() == null) {
            PreferencesEditor.persistLoginUrl("loginUrl", ssoSalesforceUrl, true, preferencesEditor.defaultPreferences)
        } else {
            PreferencesEditor.persistLoginUrl("loginUrl", ssoSalesforceUrl, true, preferencesEditor.customPreferences)
        }
        preferencesEditor.selectLoginUrl(LoginUrlEffect("loginUrl", ssoSalesforceUrl, true))
    }

    private fun ssoLoginIfNotLogged() {
        SsoAuth.instance()
        // A null or empty session list counts as not logged in. Any stored session skips login and
        // opens the feature navigator instead, leaving the preferences untouched.
        if (SessionRegistry.current().sessions().isNullOrEmpty()) {
            ssoLogin()
        } else {
            featureNavigator.open()
        }
    }

    private fun ssoLogout() {
        // Delegates to the auth instance held by the use case, passing this activity and `true`.
        logOutSalesforceUseCase.ssoAuth.logout(this, true)
    }

    companion object {
        /**
         * Matched against the `EXTRA_SSO_ACTION` value in `onCreate`. Values other than these two
         * also lead to `ssoLogin`.
         */
        private val DIALOG_TYPE_LOGIN = 1
        private val DIALOG_TYPE_LOGOUT = 3
        /**
         * Public key under which callers put the action code in the launching intent's extras.
         */
        const val EXTRA_SSO_ACTION = "ssoAction"
    }
}
