/*
 * Sets up a screen that builds a view-model factory from the application's dependency component
 * and prepares analytics, then shows one of three Compose screens depending on intent extras. When
 * "ssoAction" is 3 it shows a logout screen, when launched from the splash activity it shows the
 * full onboarding flow, and otherwise it shows the login content. The full flow is a pager over
 * the NativeSsoFlowStep entries; a call-to-action appears after a delay, opens the sign-in steps,
 * and trackStep turns each page into an analytics screen name. The companion composables read the
 * activity's lateinit fields through the activity parameter, so onCreate must assign them before
 * any setContent call.
 */
package com.pl.barcelona.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.common.collect.ImmutableMap
import com.pl.barcelona.BarcelonaApplication
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.account.LoginContent
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.analytics.FirebaseAnalyticsWrapper
import com.pl.barcelona.analytics.MetaAnalyticsImpl
import com.pl.barcelona.core.base.NativeSsoFlowStep
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.core.compose.LocalFirebaseAnalytics
import com.pl.barcelona.core.compose.LocalMetaAnalytics
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.teams.team.PlayerDetailViewModel
import app.binding2.OnboardingComposeBinding
import app.barcelona.di.AppComponent
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.ActivityNavigator
import com.pl.barcelona.core.extensions.consumeWindowInsets
import com.pl.barcelona.analytics.trackEvent
import com.pl.barcelona.analytics.trackStatic

class OnBoardingActivity: AppCompatActivity() {

    /**
     * Built on first use and handed to both LoginContent and NativeSsoFlowView, so both flows
     * share one navigator for this activity.
     */
    private val featureNavigator by lazy {
        ActivityNavigator(this)
    }

    /**
     * Created on first access without locking; that first access is in onCreate, before
     * setContentView uses its root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingComposeBinding.inflate(layoutInflater)
    }

    /**
     * These fields are assigned in onCreate and later read by the companion composables through
     * the activity reference, so reading them before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelFactory
    lateinit var webUrlProvider: WebUrlProvider
    lateinit var appAnalytics: AnalyticsHelper
    lateinit var firebaseAnalytics: FirebaseAnalyticsWrapper
    lateinit var metaAnalytics: MetaAnalyticsImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding.onboardingComposeView.consumeWindowInsets()
        // Hides both the status and navigation bars so the onboarding content fills the whole
        // edge-to-edge window.
        WindowInsetsControllerCompat(window, window.decorView)
            .hide(WindowInsetsCompat.Type.systemBars())

        val appComponent = (application as BarcelonaApplication).component() as AppComponent

        appComponent.retrofitProvider.get()

        // ImmutableMap.of takes alternating keys and values, giving three pairs:
        // NativeSsoFlowViewModel is built from onboardingViewModel, GoogleWebLoginViewModel from
        // landingViewModel, and PlayerDetailViewModel from teamViewModel.
        val map = ImmutableMap.of<Class<out ViewModel?>, Provider<*>?>(
            NativeSsoFlowViewModel::class.java,
            appComponent.onboardingViewModel,
            GoogleWebLoginViewModel::class.java,
            appComponent.landingViewModel,
            PlayerDetailViewModel::class.java,
            appComponent.teamViewModel
        )

        viewModelProvider = ViewModelFactory(map)
        // The cast throws ClassCastException if the provided object is not a WebUrlProvider.
        webUrlProvider = appComponent.eventsProvider.get() as WebUrlProvider
        appAnalytics = appComponent.analytics()
        firebaseAnalytics = FirebaseAnalyticsWrapper()
        // Throws IllegalStateException when the parent has no context, so onCreate stops before
        // any content is set.
        val context = checkNotNull(appComponent.parent.context)
        metaAnalytics = MetaAnalyticsImpl(context)

        setContentView(binding.root)

        val fadeIn = AlphaAnimation(0.0F, 1.0F).apply {
            interpolator = DecelerateInterpolator()
            duration = 1700
        }

        AnimationSet(true).apply {
            addAnimation(fadeIn)
        }

        // The full onboarding runs only when the extra exactly equals the splash activity's class
        // name. A missing extra gives null, which sends the launch to the login branch.
        val callerActivity = intent.getStringExtra("EXTRA_CALLER_ACTIVITY")
        val showFullOnboarding = callerActivity == "com.pl.barcelona.SplashActivity"

        // Action 3 asks to log the current user out
        if (intent.getIntExtra("ssoAction", -1) == 3) {
                // Logout branch. The view model comes from the same factory as in the other
                // branch, so it is scoped to this activity.
                val nativeSsoViewModel: NativeSsoFlowViewModel =
                    ViewModelProvider(this, viewModelProvider)[NativeSsoFlowViewModel::class.java]

                nativeSsoViewModel.setLifeCycleOwner(this)

                val userRepository = nativeSsoViewModel.userRepositoryBus.userRepository
                // A profile without a member UUID counts as logged out, so the activity closes at
                // once and no UI is set.
                val isUserLogIn = userRepository.getUserProfile().hasMemberUuid()
                if(!isUserLogIn) {
                    finish()
                } else {
                    binding.onboardingComposeView.setContent {
                        LogoutContent(
                            activity = this@OnBoardingActivity,
                            nativeSsoViewModel = nativeSsoViewModel,
                        )
                    }
                }

        } else {

            val nativeSsoViewModel =
                ViewModelProvider(this, viewModelProvider)[NativeSsoFlowViewModel::class.java]
            nativeSsoViewModel.setLifeCycleOwner(this)

            val googleWebLoginViewModel =
                ViewModelProvider(this, viewModelProvider)[GoogleWebLoginViewModel::class.java]

            // Both analytics calls below sit in the composition body, so they run on the first
            // composition and again each time this lambda recomposes.
            binding.onboardingComposeView.setContent {
                CompositionLocalProvider(
                    LocalFirebaseAnalytics provides firebaseAnalytics,
                    LocalMetaAnalytics provides metaAnalytics
                ) {
                    (appAnalytics as AnalyticsTrackerImpl).setUserId("Onboarding")
                    appAnalytics.trackStatic("Onboarding")

                    if (showFullOnboarding) {
                        OnBoardingContent(
                            activity = this@OnBoardingActivity,
                            nativeSsoViewModel = nativeSsoViewModel,
                            googleWebLoginViewModel = googleWebLoginViewModel
                        )
                    } else {
                        // -1 marks a missing extra and falls back to the landing step. For
                        // example, an extra of 2 starts at page 2, and no extra starts at
                        // NativeSsoFlowStep.LANDING.ordinal.
                        val startingPage = intent.getIntExtra("ssoFlowStartingPage", -1)
                            .takeIf { it != -1 } ?: NativeSsoFlowStep.LANDING.ordinal

                        // The unnamed lambda sends CloseClicked to the view model, while redirect
                        // only finishes this activity and starts nothing else.
                        LoginContent(
                            nativeSsoViewModel,
                            googleWebLoginViewModel,
                            appAnalytics,
                            startingPage,
                            R.drawable.bg_image,
                            true,
                            featureNavigator,
                            webUrlProvider,
                            { nativeSsoViewModel.setAction(NativeSsoAction.CloseClicked) },
                            redirect = { finish() }
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Holds the pager state, the call-to-action timer and the visibility of the sign-in view,
         * and passes them as slots and flags into OnboardingLayout.
         */
        @Composable
        fun OnBoardingContent(
            activity: OnBoardingActivity,
            nativeSsoViewModel: NativeSsoFlowViewModel,
            googleWebLoginViewModel: GoogleWebLoginViewModel
        ) {
            val focusManager = LocalFocusManager.current
            val coroutineScope = rememberCoroutineScope()

            val screenState by nativeSsoViewModel.screenState.collectAsState()
            // The value is never changed, so it fixes the timer below at 6.
            val delaySeconds by remember { mutableIntStateOf(6) }
            var ctaVisible by remember { mutableStateOf(false) }
            var nativeSsoViewVisible by remember { mutableStateOf(false) }

            val landing = NativeSsoFlowStep.LANDING
            // The page count equals the number of steps, so each page index equals a step's
            // ordinal. trackStep relies on this when it indexes entries by page.
            val nativeSsoFlowPagerState = rememberPagerState(
                initialPage = landing.ordinal,
                pageCount = { NativeSsoFlowStep.entries.size }
            )

            // With second starting at 1 and delaySeconds at 6, the loop runs five times (2 through
            // 6) with a 1000 ms delay each, so the call-to-action appears after about 5 seconds.
            // The Unit key runs this once per entry into composition.
            LaunchedEffect(Unit) {
                var second = 1
                while (second < delaySeconds) {
                    second++
                    delay(1000L)
                }
                ctaVisible = true
            }

            // The web view and the call-to-action slot share one flag. The button's showSkip also
            // needs the timer to have finished, the pager to be on the landing page and the
            // sign-in view to be hidden. The redirect starts MainActivity with this activity's
            // intent data, so any deep link is passed on, and then finishes.
            OnboardingLayout(
                focusManager = focusManager,
                showWebView = nativeSsoViewVisible,
                showCloseButton = true,
                showOnboardingCta = nativeSsoViewVisible,
                resource = R.drawable.bg_image,
                nativeSsoFlowView = {
                    NativeSsoFlowView(
                        appAnalytics = activity.appAnalytics,
                        activityNavigator = activity.featureNavigator,
                        webUrlProvider = activity.webUrlProvider,
                        viewModel = nativeSsoViewModel,
                        pagerState = nativeSsoFlowPagerState,
                        redirect = {
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.data = activity.intent.data
                            activity.startActivity(intent)
                            activity.finish()
                        },
                        onPageChange = { page ->
                            trackStep(
                                activity = activity,
                                page = page,
                                isRegistration = nativeSsoViewModel.screenState.value.isRegistration
                            )
                        },
                        openUrl = {
                            nativeSsoViewVisible = false
                        }
                    )
                },
                closeButton = {
                    SkipButton(onClick = { nativeSsoViewModel.setAction(NativeSsoAction.SkipClicked) })
                },
                backButton = {
                    // Shown past the landing page; goes to the step before the current one.
                    if (nativeSsoFlowPagerState.currentPage > landing.ordinal) {
                        BackButton(onClick = {
                            coroutineScope.launch {
                                // The target page comes from the view model's previousStep rather
                                // than currentPage minus one, so steps can be skipped going back.
                                nativeSsoFlowPagerState.animateScrollToPage(
                                    nativeSsoViewModel.previousStep(nativeSsoFlowPagerState.currentPage)
                                )
                            }
                        })
                    }
                },
                onboardingCta = {
                    OnboardingCta(
                        showSkip = ctaVisible && nativeSsoFlowPagerState.currentPage == landing.ordinal && !nativeSsoViewVisible,
                        useOldCopy = false,
                        onClick = {
                            nativeSsoViewVisible = true
                            (activity.appAnalytics as AnalyticsTrackerImpl).setUserId("Onboarding")
                            activity.appAnalytics.trackStatic("Form - Start")
                            activity.appAnalytics.trackEvent("form-start", "form-onboarding", "form")

                            nativeSsoViewModel.setAction(NativeSsoAction.NextClicked)

                            coroutineScope.launch {
                                // NextClicked has already been dispatched synchronously in onClick
                                // before this coroutine runs, so getNextPage sees the view model
                                // after that action.
                                val nextPage = nativeSsoViewModel.getNextPage(nativeSsoFlowPagerState.currentPage)
                                nativeSsoFlowPagerState.animateScrollToPage(nextPage)
                                // animateScrollToPage suspends until the scroll ends, so the step
                                // is tracked only after the pager has reached nextPage.
                                trackStep(
                                    activity = activity,
                                    page = nextPage,
                                    isRegistration = nativeSsoViewModel.screenState.value.isRegistration
                                )
                            }
                        }
                    )
                },
                showLoadingIndicator = screenState.loading,
            )

            // The Google login overlay is shown while the screen state asks for it, and the auth
            // code it returns is handed to the sign-in view model.
            if (screenState.showGoogleLoginWeb) {
                GoogleWebLogin(
                    viewModel = googleWebLoginViewModel,
                    onSuccess = { authCode -> nativeSsoViewModel.onGoogleLoginSuccess(authCode) }
                )
            }
        }

        /**
         * Shows only a centered-box spinner while the view model reports loading, and starts the
         * logout itself once the content is composed.
         */
        @Composable
        fun LogoutContent(
            activity: OnBoardingActivity,
            nativeSsoViewModel: NativeSsoFlowViewModel
        ) {
            val screenState by nativeSsoViewModel.screenState.collectAsState()

            // Waits 250 ms, then calls logOutUser once. The Unit key keeps recompositions from
            // repeating the call.
            LaunchedEffect(Unit) {
                delay(250L)
                nativeSsoViewModel.logOutUser()
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {

                if(screenState.loading) {
                    CircularProgressIndicator()
                }
            }
        }

        /**
         * Maps a pager index to a static screen name. entries[page] throws
         * IndexOutOfBoundsException for a page outside 0 until the number of steps.
         */
        fun trackStep(
            activity: OnBoardingActivity,
            page: Int,
            isRegistration: Boolean
        ) {
            (activity.appAnalytics as AnalyticsTrackerImpl).setUserId("Onboarding")
            // The when is used as an expression, so it must cover every NativeSsoFlowStep entry.
            // Adding a step without a branch here will not compile.
            val event = when (NativeSsoFlowStep.entries[page]) {
                NativeSsoFlowStep.LANDING -> "Onboarding"
                NativeSsoFlowStep.INPUT_EMAIL -> "Form - Email"
                NativeSsoFlowStep.SOCIS_ACCOUNT_LINK -> "Form - Socio Login"
                NativeSsoFlowStep.INPUT_EXTRA_USER_DATA -> "Form \u2013 Signup Personal Data"
                // The OTP step is shared by sign-up and login, so the registration flag read from
                // the current screen state picks the name.
                NativeSsoFlowStep.OTP -> {
                    if (isRegistration) {
                        "Form \u2013 Signup Passwordless Code"
                    } else {
                        "Form - Login Passwordless Code"
                    }
                }
            }
            activity.appAnalytics.trackStatic(event)
        }
    }
}
