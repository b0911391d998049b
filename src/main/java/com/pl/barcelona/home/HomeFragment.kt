/*
 * Hosts the home screen: a view-bound toolbar above a Compose navigation host, wired to a
 * presenter and view model that resolveDependencies builds by hand from the activity's dependency
 * component. resolveDependencies has to run before onViewCreated, because onViewCreated reads the
 * analytics tracker and the ViewModel factory that it assigns. onViewCreated registers the
 * fragment as the Storyteller delegate and composes HomeNavHostRoute with composition locals.
 * onResume refreshes the presenter, counts home visits to decide on in-app review prompts and
 * checks Storyteller initialisation, unless a Storyteller dismissal set the presenter's skip flag.
 * setUserState and updateGreeting restyle the toolbar, and the delegate callbacks route deep
 * links, web URLs, ads and user-activity events.
 */
package com.pl.barcelona.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.pl.barcelona.data.storyteller.StorytellerRepositoryImpl
import com.adobe.marketing.mobile.Identity
import com.google.common.collect.ImmutableMap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.base.SsoErrorMarker
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.compose.CompositionLocals
import com.pl.barcelona.core.compositions.NavControllerLocal
import com.pl.barcelona.core.compositions.ParentActivityLocal
import com.pl.barcelona.core.extensions.consumeWindowInsets
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.core.extensions.setVisibleIf
import com.pl.barcelona.core.storyteller.StorytellerMarker
import com.pl.barcelona.core.storyteller.StorytellerSDKManagerImpl
import com.pl.barcelona.data.common.AppConfigPreferences
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.data.match.FootballDataService
import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import com.pl.barcelona.domain.sso.UserType
import com.pl.barcelona.home.analytics.StorytellerAnalyticsImpl
import com.pl.barcelona.home.nav.HomeNavHostRoute
import com.pl.barcelona.matchcentre.MatchCentreFragment
import com.pl.barcelona.matches.FixtureClickListener
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.onboarding.GoogleWebLoginViewModel
import com.pl.barcelona.onboarding.NativeSsoFlowViewModel
import com.pl.barcelona.onboarding.Onboarding2Fragment
import com.pl.barcelona.sso.logindialog.LoginDialogCallback
import com.pl.barcelona.teams.team.PlayerDetailViewModel
import com.torsano.Storyteller
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen
import com.torsano.ui.list.StorytellerDelegate
import app.binding2.HomeComposeBinding
import app.barcelona.di.MainActivityComponent
import dagger.internal.Preconditions
import com.pl.barcelona.core.injection.ComponentProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import app.navigation.ActivityNavigator
import user.UserEntity
import viewutils.show
import app.adobe.ConfigUpdateCallback as VisitorUrlCallback
import app.adobe.NavigatorHolder as WebViewFallback

class HomeFragment : BaseFragment<HomeView, HomePresenter>(),
    HomeView,
    LoginDialogCallback,
    FixtureClickListener,
    StorytellerDelegate {

    /**
     * Assigned only inside the Compose content in onViewCreated, so it stays uninitialised until
     * the first composition; onResume and updateGreeting test ::homeNavHost.isInitialized before
     * reading its current route.
     */
    private lateinit var homeNavHost: NavHostController
    /**
     * Last text passed to updateGreeting, kept so setUserState can reapply it after restyling; the
     * initial empty value keeps the greeting view hidden.
     */
    private var greeting: String = ""
    /**
     * Null until onViewCreated obtains it from the factory; setUserState skips updateUser while it
     * is null.
     */
    private var homeViewModel: HomeViewModel? = null
    /**
     * Built in resolveDependencies and returned by getPresenter; its skipNextRefresh flag is
     * written by onUserActivityOccurred and read by onResume.
     */
    lateinit var homePresenter: HomePresenter
    private lateinit var binding: HomeComposeBinding

    lateinit var appAnalytics: AnalyticsTrackerImpl

    lateinit var dateFormat: SimpleDateFormat

    lateinit var urlProvider: WebUrlProvider

    lateinit var featureNavigator: ActivityNavigator

    lateinit var webViewFallback: WebViewFallback

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    lateinit var storytellerAnalytics: StorytellerAnalyticsImpl

    lateinit var storytellerManager: StorytellerMarker

    /**
     * onViewCreated reads this factory, so resolveDependencies must have assigned it first or the
     * lateinit access throws.
     */
    lateinit var viewModelProvider: ViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment returns binding.root and the framework
        // attaches it to container.
        binding = HomeComposeBinding.inflate(inflater, container, false)
        binding.toolbarInclusion.mainToolbar.consumeWindowInsets()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes this fragment the Storyteller delegate, so the player's URL, ad and user-activity
        // callbacks below arrive here.
        Storyteller.setStorytellerDelegate(this)

        binding.toolbarInclusion.debugOptions.setVisibleIf(false)
        binding.toolbarInclusion.debugOptions.setOnClickListener {
        }

        // Tracked only when the parent back stack is empty: a count of 0 tracks the screen, a
        // count of 1 or more does not.
        if (parentFragmentManager.backStackEntryCount == 0)
            AnalyticsHelper.trackScreen(appAnalytics, "Home - Main")

        // ViewModelProvider scopes the instance to this fragment, so later calls return the same
        // HomeViewModel while the fragment lives.
        val viewModel = ViewModelProvider(this, viewModelProvider).get(HomeViewModel::class.java)
        homeViewModel = viewModel
        viewModel.setLifeCycleOwner(this)

        binding.homeComposeView.setContent {
            // rememberNavController keeps one controller across recompositions, and this
            // assignment is what first initialises homeNavHost.
            homeNavHost = rememberNavController()
            CompositionLocalProvider(
                CompositionLocals.homeFragmentInstance provides this,
                CompositionLocals.appAnalytics provides appAnalytics,
                NavControllerLocal.localNavController provides homeNavHost,
                ParentActivityLocal.localParentActivity provides requireActivity(),
                // Called directly: a class of a composable function type fails when run as a lambda.
                content = { HomeNavHostRoute(homeNavHost, viewModel)() }
            )
        }
    }

    /**
     * Dependencies come from the component chain: component.parent is the app component and its
     * parent is the app module. Nothing is assigned when provideComponent returns null, so the
     * lateinit fields stay unset in that case.
     */
    override fun resolveDependencies() {
        // The host activity must implement ComponentProvider, or this cast throws
        // ClassCastException.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent()
        if (component != null) {
            navigator = Navigator()
            val appComponent = component.parent
            val userRepositoryBus = appComponent.notifications()
            val appModule = appComponent.parent
            val context = appModule.context
            // AppConfigPreferences wraps this private preferences file, and onResume uses it for
            // the visit counter and the rating time.
            val sharedPreferences = context.getSharedPreferences("app_config_preferences", Context.MODE_PRIVATE)
            val appConfig = AppConfigPreferences(sharedPreferences)
            val footballDataService = appComponent.competitionProvider.get()
            val localeResolver = appComponent.resourceStrings()
            val footballIdProvider = appComponent.footballIdProvider.get()
            val fixtureRepository = FixtureRepository(footballDataService, localeResolver, footballIdProvider)
            val presenterDateFormat = SimpleDateFormat()
            val presenterFootballIdProvider = appComponent.footballIdProvider.get()
            val workScheduler = appModule.schedulerProvider().ioScheduler()
            val mainScheduler = AndroidSchedulers.mainThread()
            val ssoHolder = appComponent.highlights()
            // Cast to the concrete class because onResume later calls verifyStorytellerInit
            // through the presenter's storytellerUseCase with the same cast.
            val storytellerService = appModule.storytellerRepositoryProvider.get() as StorytellerRepositoryImpl
            // checkNotNullFromProvides throws NullPointerException when the provider returned
            // null, so a missing binding fails here instead of later.
            Preconditions.checkNotNullFromProvides(storytellerService)
            homePresenter = HomePresenter(
                userRepositoryBus,
                appConfig,
                fixtureRepository,
                presenterDateFormat,
                presenterFootballIdProvider,
                workScheduler,
                mainScheduler,
                ssoHolder,
                storytellerService,
            )
            appAnalytics = appComponent.analytics()
            val mainActivity = component.activity
            appComponent.retrofitProvider.get()
            dateFormat = SimpleDateFormat()
            appComponent.retrofitProvider.get()
            urlProvider = appComponent.eventsProvider.get() as WebUrlProvider
            featureNavigator = ActivityNavigator(mainActivity)
            ArrayList<Any>()
            webViewFallback = WebViewFallback(ActivityNavigator(mainActivity))
            val remoteConfig = appModule.firebaseRemoteConfig()
            Preconditions.checkNotNullFromProvides(remoteConfig)
            firebaseRemoteConfig = remoteConfig
            storytellerAnalytics = appComponent.homeAnalytics()
            val manager = appModule.userSwitchingProvider.get() as StorytellerMarker
            Preconditions.checkNotNullFromProvides(manager)
            storytellerManager = manager
            // Maps each ViewModel class to its provider, which ViewModelFactory uses when
            // onViewCreated asks for HomeViewModel.
            val viewModels = ImmutableMap.of(
                NativeSsoFlowViewModel::class.java, appComponent.onboardingViewModel,
                GoogleWebLoginViewModel::class.java, appComponent.landingViewModel,
                PlayerDetailViewModel::class.java, appComponent.teamViewModel,
                HomeViewModel::class.java, component.homeViewModelProvider,
            )
            viewModelProvider = ViewModelFactory(viewModels)
        }
    }

    override fun getPresenter(): HomePresenter = homePresenter

    /**
     * The match centre receives the tapped match id, with both action keys set to null, and is
     * added with the lateral animation.
     */
    override fun onFixtureClick(matchId: Int) {
        val fragment = MatchCentreFragment()
        val arguments = Bundle()
        arguments.putInt("KEY_MATCH_ID", matchId)
        arguments.putString("KEY_ACTION_ID", null)
        arguments.putString("KEY_ACTION_VALUE_ID", null)
        fragment.arguments = arguments
        navigator.addFragment(fragment, fragmentManager, Navigator.ANIMATION.LATERAL)
    }

    /**
     * Both branches start onboarding; only the argument differs, depending on the SSO type
     * repository's check.
     */
    override fun onLoginSelected(): Unit =
        if (homePresenter.ssoHolder.ssoTypeRepository.isSalesforceSso())
            featureNavigator.startOnboarding(-1)
        else featureNavigator.startOnboarding(0)

    /**
     * After the optional refresh block, a second refresh runs depending on the route; when the
     * activity is an SsoErrorMarker, Unit is then emitted on MainActivity's
     * ssoErrorsPassThroughBus.
     */
    override fun onResume() {
        super.onResume()

        val presenter = homePresenter
        // The flag is consumed once: resetting it means only the resume right after a Storyteller
        // dismissal skips this block.
        if (presenter.skipNextRefresh) {
            presenter.skipNextRefresh = false
        } else {
            // Disposes earlier subscriptions, including the previous verification subscription
            // added below, before refresh starts new work.
            presenter.disposable.clear()
            presenter.refresh()
            val appConfig = presenter.appConfigPreferences
            // The counter is persisted, so it survives restarts: stored values 0 to 3 become 1 to
            // 4 and nothing else happens, while 4 becomes 5 and enters the check.
            appConfig.timesShownHome = appConfig.timesShownHome + 1
            if (appConfig.timesShownHome >= 5) {
                // A value of 0 means no prompt time is stored yet, so the current time is saved
                // and a review is requested at once.
                if (appConfig.ratingTimeDisplayed == 0L) {
                    appConfig.ratingTimeDisplayed = System.currentTimeMillis()
                    presenter.requestInAppReview()
                } else if (appConfig.ratingTimeDisplayed + 2629746000L < System.currentTimeMillis()) {
                    // About one month has passed since the rating prompt was last shown
                    presenter.requestInAppReview()
                }
                // Reset whether or not a review was requested, so the next check needs five more
                // counted resumes.
                appConfig.timesShownHome = 0
            }
            val storytellerService = presenter.storytellerUseCase as StorytellerRepositoryImpl
            // Both handlers are empty, so the verification result is ignored; adding the
            // subscription to disposable lets the next clear dispose it.
            val verification = storytellerService.verifyStorytellerInit(
                "STORYTELLER_KEY_PLACEHOLDER_1",
                "STORYTELLER_KEY_PLACEHOLDER_2",
            )
            presenter.disposable.add(
                verification.toObservable()
                    .subscribeSingleResult({ }, { })
            )
        }

        // Runs whether or not the block above was skipped. Before the first composition there is
        // no route to read, so it always refreshes; afterwards it refreshes only when the current
        // destination route is "home".
        if (!::homeNavHost.isInitialized) {
            homePresenter.refresh()
        } else {
            if (homeNavHost.currentDestination?.route == "home")
                homePresenter.refresh()
        }

        (requireActivity() as? SsoErrorMarker)?.let {
            (it as MainActivity).ssoErrorsPassThroughBus.onNext(Unit)
        }
    }

    /**
     * A SOCI profile gets white text on dark_gradient, PREMIUM gets black text on white_bg, and
     * any other type or a null profile gets black text on a plain white colour. The method then
     * reapplies the greeting, sets the title, wires the user-state view and forwards the profile
     * to the view model.
     */
    fun setUserState(profileState: UserEntity) {
        val user = profileState.profile
        val (textColour, toolbarBackgroundRes) =
            when (user?.getUserType()) {
                UserType.SOCI -> Pair(Color.WHITE, R.drawable.dark_gradient)
                UserType.PREMIUM -> Pair(Color.BLACK, R.drawable.white_bg)
                else -> Pair(Color.BLACK, null)
            }

        // Only SOCI gives white text. That flag is passed along, while the status bar
        // colour itself is always white.
        val lightToolbar = textColour == Color.WHITE

        // The status bar colour is always white; only the lightToolbar flag, true for SOCI alone,
        // varies.
        setStatusBarColor(Color.WHITE, requireActivity().window, lightToolbar)

        // A null resource means the user type has no drawable, so a solid white background is set
        // instead.
        if (toolbarBackgroundRes == null) {
            binding.toolbarInclusion.mainToolbar.setBackgroundColor(Color.WHITE)
        } else {
            binding.toolbarInclusion.mainToolbar.setBackgroundResource(toolbarBackgroundRes)
        }

        binding.toolbarInclusion.toolbarTitle.show()
        binding.toolbarInclusion.toolbarTitle.setTextColor(textColour)
        binding.toolbarInclusion.customGreetingText.setTextColor(textColour)

        // Re-run with the stored greeting so its visibility follows the current route after
        // restyling.
        updateGreeting(greeting)

        // A profile with a firstName gets the personal-name prefix followed by that name; a null
        // profile or a null firstName falls back to the app name string.
        binding.toolbarInclusion.toolbarTitle.text = if (user != null && user.firstName != null) {
            "${resources.getString(R.string.home_title_personal_name)} ${user.firstName}"
        } else resources.getString(R.string.fcb_app_name)

        // The sign-in callback opens MainActivity's login, profile opens through featureNavigator,
        // and signed-out settings adds Onboarding2Fragment.
        with(binding.toolbarInclusion.userState) {
            setUser(profileState)

            val openProfile = {
                featureNavigator.openProfile(profileState)
            }

            setOnOpenSignIn { (requireActivity() as MainActivity).showLogin() }
            setOnOpenProfile { openProfile() }
            setOnOpenSignedOutSettings {
                navigator.addFragment(Onboarding2Fragment(), parentFragmentManager, Navigator.ANIMATION.LATERAL)
            }
        }

        homeViewModel?.updateUser(profileState.profile)
    }

    /**
     * The text is always stored, but the view changes only before the first composition or while
     * on the "home" route. Blank text hides the view and leaves its previous text in place;
     * non-blank text shows the view and sets the text.
     */
    fun updateGreeting(greetingText: String) {
        greeting = greetingText

        if (!::homeNavHost.isInitialized || homeNavHost.currentDestination?.route == "home") {
            binding.toolbarInclusion.customGreetingText.setVisibleIf(greetingText.isNotBlank())
            if (greetingText.isNotBlank()) {
                binding.toolbarInclusion.customGreetingText.text = greetingText
            }
        }
    }

    /**
     * Dismisses the player and hands the URL to MainActivity's deep-link handler when an activity
     * is attached. For http and https URLs it also appends webview=true, keeping any existing
     * query parameters, and has Identity add visitor info before the callback opens it.
     * openInWebView is false when isBarcaStoreUrl matches the URL against remote config.
     */
    override fun userNavigatedToApp(url: String) {
        Storyteller.dismissPlayer(false)
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            mainActivity.handleDeepLink(Uri.parse(url), false)
        }
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            val openInWebView = !isBarcaStoreUrl(firebaseRemoteConfig, url)
            val webUrl = Uri.parse(url).buildUpon().appendQueryParameter("webview", "true").build().toString()
            val context = requireContext()
            Identity.appendVisitorInfoForURL(
                webUrl,
                VisitorUrlCallback(context, openInWebView, webUrl, webViewFallback, true)
            )
        }
    }

    /**
     * Leaves the player's WebView as it is.
     */
    override fun configureWebView(
        view: WebView,
        url: String?,
        favicon: Bitmap?,
    ) {
    }

    /**
     * Dismissing an ad, story or clip sets skipNextRefresh, so the onResume that follows the
     * player closing skips its refresh block. Every event, dismissal or not, goes to the SDK
     * manager and to analytics tracking in lifecycleScope.
     */
    override fun onUserActivityOccurred(type: StorytellerUserActivity.EventType, data: StorytellerUserActivity) {
        if (type in listOf(
                StorytellerUserActivity.EventType.DISMISSED_AD,
                StorytellerUserActivity.EventType.DISMISSED_STORY,
                StorytellerUserActivity.EventType.DISMISSED_CLIP,
            )
        ) {
            homePresenter.skipNextRefresh = true
        }

        (storytellerManager as StorytellerSDKManagerImpl).onUserActivity(type, data)

        storytellerAnalytics.track(lifecycleScope, data, type)
    }

    /**
     * Returns a composable that draws nothing for every category.
     */
    override fun customScreenForCategory(): @Composable (StorytellerFollowableCategoryCustomScreen) -> Unit {
        return { }
    }

    override fun bottomSheetScreen(
        urlProvider: () -> String,
        onDismiss: () -> Unit,
    ): @Composable () -> Unit {
        // Returns an empty composable; urlProvider and onDismiss are not used.
        return { }
    }

    /**
     * Delegates to the SDK manager, passing lifecycleScope, which is cancelled when the fragment's
     * lifecycle is destroyed.
     */
    override fun getAd(adRequestInfo: StorytellerAdRequestInfo, onComplete: (StorytellerAd?) -> Unit, onError: () -> Unit) {
        (storytellerManager as StorytellerSDKManagerImpl).getAd(lifecycleScope, adRequestInfo, onComplete, onError)
    }

    /**
     * Follow and unfollow actions are ignored.
     */
    override fun categoryFollowActionTaken(category: StorytellerCategory, isFollow: Boolean) { }
}
