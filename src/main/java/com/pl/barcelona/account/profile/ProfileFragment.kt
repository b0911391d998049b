/*
 * Hosts the profile screen as a fragment whose content is built in Compose. Dependencies are
 * injected in onCreate, then onCreateView inflates the binding, records the page view and
 * registers the SSO result launcher, and onViewCreated obtains ProfileViewModel and sets the
 * Compose content. ProfileContent reads the view model's state and shows either the login flow or
 * the signed-in profile. It also routes each one-off effect to navigation, system screens or
 * analytics. The SSO activity result and the login flow's close and redirect callbacks all send
 * ReloadProfile back to the same view model.
 */
package com.pl.barcelona.account.profile

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.account.LoginContent
import com.pl.barcelona.account.notifications.NotificationsFragment
import com.pl.barcelona.account.profile.components.ProfileScreen
import com.pl.barcelona.analytics.AnalyticsHelper
import com.pl.barcelona.analytics.trackStatic
import com.pl.barcelona.analytics.AnalyticsListener
import com.pl.barcelona.analytics.AnalyticsCallback
import com.pl.barcelona.core.base.NativeSsoFlowStep
import com.pl.barcelona.core.compose.HandleEffects
import com.pl.barcelona.core.compose.LocalFirebaseAnalytics
import com.pl.barcelona.core.compose.LocalMetaAnalytics
import com.pl.barcelona.core.compose.addIf
import com.pl.barcelona.core.compositions.NavControllerLocal
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.onboarding.NativeSsoFlowViewModel
import com.pl.barcelona.onboarding.GoogleWebLoginViewModel
import com.pl.barcelona.sso.logindialog.LoginDialogListener
import com.pl.barcelona.core.injection.ComponentProvider
import app.barcelona.di.MainActivityComponent
import app.binding2.AccountComposeBinding
import app.navigation.ActivityNavigator
import io.didomi.sdk.Didomi
import androidx.navigation.compose.rememberNavController
import javax.inject.Inject

/**
 * Both the LoginDialogListener callback and onRegisterSelected start onboarding at step 0, so the
 * two choices lead to the same place.
 */
class ProfileFragment : Fragment(), LoginDialogListener {
    /**
     * Lazy, so requireContext runs only on first use, which comes from effects or callbacks while
     * the fragment is attached.
     */
    private val featureNavigator: ActivityNavigator by lazy {
        ActivityNavigator(requireContext())
    }
    /**
     * Assigned in onViewCreated, and onResume checks isInitialized before using it. Any new caller
     * that can run before the view exists needs the same check.
     */
    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: AccountComposeBinding
    /**
     * The result callback ignores the result code and data, so every return from the launched
     * activity reloads the profile.
     */
    private lateinit var ssoLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var appAnalytics: AnalyticsHelper

    @Inject
    lateinit var metaAnalytics: AnalyticsCallback

    @Inject
    lateinit var firebaseAnalytics: AnalyticsListener

    /**
     * Every view model in this class uses this one factory with the fragment's viewModelStore.
     * That store is tied to the fragment, not its view, so the instances outlive view recreation.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var webUrlProvider: WebUrlProvider

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class restores state and when any later callback reads them.
        resolveDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountComposeBinding.inflate(inflater, container, false)
        // Each static page event in this class comes after a setScreen call, and most also come
        // after setSubScreen.
        appAnalytics.setScreen("Profile")
        appAnalytics.setSubScreen("Main")
        appAnalytics.trackStatic("Profile – Main")
        // Registration has to happen before the fragment is started, and onCreateView meets that
        // requirement.
        ssoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                viewModel.setAction(ProfileAction.ReloadProfile)
            }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume can run when the view model is not assigned yet; the check skips the OnResumed
        // action in that case.
        if (::viewModel.isInitialized) {
            viewModel.setAction(ProfileAction.OnResumed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider caches by class in viewModelStore, so a recreated view gets back the same
        // ProfileViewModel.
        viewModel = ViewModelProvider(
            store = viewModelStore,
            factory = viewModelProvider,
            defaultCreationExtras = defaultViewModelCreationExtras
        )[ProfileViewModel::class.java]
        // The owner passed is the fragment itself, not viewLifecycleOwner.
        viewModel.setLifeCycleOwner(this)
        binding.accountComposeView.apply {
            setContent {
                // The NavController created here reaches the whole subtree through
                // NavControllerLocal, together with the two analytics instances.
                val navController = rememberNavController()
                CompositionLocalProvider(
                    LocalFirebaseAnalytics provides firebaseAnalytics,
                    LocalMetaAnalytics provides metaAnalytics,
                    NavControllerLocal.localNavController provides navController
                ) {
                    // getViewModel lets child composables resolve view models by class from the
                    // same store and factory. Asking twice for one class returns the same
                    // instance.
                    ProfileContent(viewModel) { viewModelClass ->
                        ViewModelProvider(
                            store = viewModelStore,
                            factory = viewModelProvider,
                            defaultCreationExtras = defaultViewModelCreationExtras
                        )[viewModelClass]
                    }
                }
            }
        }
    }

    /**
     * Collects state as Compose state, so a new screenState value recomposes this function and can
     * switch between the login and profile branches.
     */
    @Composable
    fun ProfileContent(
        viewModel: ProfileViewModel,
        getViewModel: (modelClass: Class<out ViewModel>) -> ViewModel
    ) {
        // A screenState value that is not a ProfileScreenState throws ClassCastException here.
        val state = viewModel.screenState.collectAsState().value as ProfileScreenState
        // The when uses == for singleton effects and `is` for effects that carry data such as url,
        // state or deepLink. It has no else branch, so an effect with no matching case does
        // nothing.
        HandleEffects(viewModel.effect) {
            when {
                it == ProfileEffect.GoBack ->
                    Unit

                it == ProfileEffect.Dismiss ->
                    Unit

                it == ProfileEffect.OpenLinkSociAccountScreen -> {
                    // The launch goes through ssoLauncher, so returning from the account-link step
                    // triggers ReloadProfile.
                    featureNavigator.startOnboarding(
                        NativeSsoFlowStep.SOCIS_ACCOUNT_LINK.ordinal,
                        ssoLauncher
                    )
                }

                it is ProfileEffect.OpenExternalWebview -> {
                    // The web view's title always comes from the club_membership_upper_case
                    // string, whatever URL is opened.
                    featureNavigator.openWebView(
                        it.url,
                        getString(R.string.club_membership_upper_case)
                    )
                }

                it is ProfileEffect.UpdateStatusBar -> {
                    setStatusBarForState(it.state)
                }

                it is ProfileEffect.OpenManageSubscriptionScreen -> {
                    openPlaystoreSubscriptions()
                }

                it == ProfileEffect.OpenAppSettings -> {
                    launchAppSettings()
                }

                it == ProfileEffect.OpenLegalTerms -> {
                    openLegalTerms()
                }

                it is ProfileEffect.OpenNotificationSettings -> {
                    openNotificationSettings()
                }

                it == ProfileEffect.OpenPrivacyPolicy -> {
                    openPrivacyPolicy()
                }

                it is ProfileEffect.NavigateDeepLink -> {
                    openDeeplink(it.deepLink)
                }

                // Only the screen is set here. Any sub-screen set earlier stays unchanged when the
                // static event fires.
                it == ProfileEffect.TrackLoggedOutNavigation -> {
                    appAnalytics.setScreen("NavigationMenu")
                    appAnalytics.trackStatic("Profile – Main")
                }

                it == ProfileEffect.TrackMembershipBenefitsScreen -> {
                    appAnalytics.setScreen("Profile")
                    appAnalytics.setSubScreen("BenefitsList")
                    appAnalytics.trackStatic("Profile – BenefitsList")
                }

                it == ProfileEffect.TrackLoginMethodsScreen -> {
                    appAnalytics.setScreen("Profile")
                    appAnalytics.setSubScreen("LoginMethods")
                    appAnalytics.trackStatic("Profile – LoginMethods")
                }

                it == ProfileEffect.TrackLoginMethodsAction -> {
                    appAnalytics.track("modal-view", "Profile", "LoginMethods")
                }

                it == ProfileEffect.TrackOnLinkSociAccountSsoPagePresented -> {
                    appAnalytics.setScreen("Profile")
                    appAnalytics.setSubScreen("SocioLogin")
                    appAnalytics.trackStatic("Form – Socio Login")
                }

                it == ProfileEffect.TrackAvatarClick -> {
                    appAnalytics.track("button", "Profile", "Avatar")
                }

                it is ProfileEffect.TrackBenefitItemClick -> {
                    // The category depends on where the click came from. For example, fromProfile
                    // true gives "Profile" and false gives "Benefits", and btnLink is sent as the
                    // destination.
                    appAnalytics.trackButtonClick(
                        hashMapOf(
                            "label" to it.title,
                            "category" to if (it.fromProfile) "Profile" else "Benefits",
                            "destination" to it.btnLink
                        )
                    )
                }

                it is ProfileEffect.TrackBenefitItemCtaClick -> {
                    // The label prefixes the title with no space. For example, a title "Shop"
                    // gives "Go-to:Shop", and the category takes the "-modal" suffix.
                    appAnalytics.trackButtonClick(
                        hashMapOf(
                            "label" to "Go-to:${it.title}",
                            "category" to if (it.fromProfile) "Profile-modal" else "BenefitsList-modal",
                            "destination" to it.btnLink
                        )
                    )
                }

                it is ProfileEffect.TrackBenefitItemMembershipCtaClick -> {
                    // The label is fixed, and unlike the item CTA it has a space after "Go-to:".
                    // Only the category and destination change with the effect.
                    appAnalytics.trackButtonClick(
                        hashMapOf(
                            "label" to "Go-to: Membership",
                            "category" to if (it.fromProfile) "Profile-modal" else "BenefitsList-modal",
                            "destination" to it.btnLink
                        )
                    )
                }

                it is ProfileEffect.TrackLegalTermsClick -> {
                    appAnalytics.track("button", "Profile", "LegalTerms")
                }

                it == ProfileEffect.TrackLogoutClick -> {
                    appAnalytics.track("button", "Profile", "LogOut")
                }

                it == ProfileEffect.TrackManageSubscriptionClick -> {
                    appAnalytics.track("button", "Profile", "ManageSubscription")
                }

                it is ProfileEffect.TrackNotificationSettingsClick -> {
                    appAnalytics.track("button", "Profile", "NotificationSettings")
                }

                it == ProfileEffect.TrackPersonalInformationClick -> {
                    appAnalytics.track("button", "Profile", "PersonalInformation")
                }

                it is ProfileEffect.TrackPrivacyPolicyClick -> {
                    appAnalytics.track("button", "Profile", "PrivacyPolicy")
                }

                it == ProfileEffect.TrackSeeAllBenefitsClick -> {
                    appAnalytics.track("button", "Profile", "SeeAllBenefits")
                }

                it == ProfileEffect.TrackOABPressed -> {
                    appAnalytics.track("button", "Profile", "OAB")
                }

                it == ProfileEffect.OpenCookieConsents -> {
                    // If Didomi is not ready, the effect is dropped with no retry, and the user
                    // has to trigger it again.
                    Didomi.getInstance().also { didomi ->
                        if (didomi.isReady)
                            didomi.showPreferences(requireActivity())
                    }
                }
            }
        }

        // This branch runs on every recomposition while signed out. The provider returns the
        // cached instances each time, so login state survives, but setLifeCycleOwner is called
        // again on each pass.
        if (!state.isSignedIn) {
            val nativeSsoViewModel = ViewModelProvider(
                store = viewModelStore,
                factory = viewModelProvider,
                defaultCreationExtras = defaultViewModelCreationExtras
            )[NativeSsoFlowViewModel::class.java].apply {
                setLifeCycleOwner(this@ProfileFragment)
            }
            val googleLoginViewModel = ViewModelProvider(
                store = viewModelStore,
                factory = viewModelProvider,
                defaultCreationExtras = defaultViewModelCreationExtras
            )[GoogleWebLoginViewModel::class.java]
            // Closing the flow and a redirect both reload the profile. The close control is shown
            // only on the account-link page, and reaching that page reports
            // OnLinkSociAccountSsoPagePresented to the profile view model.
            LoginContent(
                nativeSsoViewModel,
                googleLoginViewModel,
                appAnalytics,
                backgroundResource = R.drawable.abc_separator_path_vector,
                handleKeyboard = false,
                featureNavigator = featureNavigator,
                webUrlProvider = webUrlProvider,
                onClose = {
                    viewModel.setAction(ProfileAction.ReloadProfile)
                },
                showOnClose = { pagerState ->
                    pagerState.currentPage == NativeSsoFlowStep.SOCIS_ACCOUNT_LINK.ordinal
                },
                onPageChange = {
                    if (it == NativeSsoFlowStep.SOCIS_ACCOUNT_LINK.ordinal) {
                        viewModel.setAction(ProfileAction.OnLinkSociAccountSsoPagePresented)
                    }
                },
                redirect = {
                    viewModel.setAction(ProfileAction.ReloadProfile)
                }
            )
        } else {
            // Inside this branch isSignedIn is true, so the white background is always applied and
            // the content is centred.
            Box(
                modifier = Modifier
                    .addIf(state.isSignedIn) {
                        background(Color.White, RectangleShape)
                    }
                    .fillMaxSize(),
                contentAlignment = if (state.isSignedIn) Alignment.Center else Alignment.TopCenter
            ) {
                // Passing viewModel::setAction sends user events from ProfileScreen back to the
                // view model, which answers with the effects handled above.
                ProfileScreen(
                    Modifier,
                    state,
                    viewModel::setAction,
                    getViewModel
                )
            }
        }
    }

    override fun onLoginSelected() {
        featureNavigator.startOnboarding(0)
    }

    fun onRegisterSelected() {
        featureNavigator.startOnboarding(0)
    }

    /**
     * Premium users and users who are not soci get white, and soci users without premium get
     * black. For example, isPremium false with isSoci true gives black.
     */
    private fun setStatusBarForState(state: ProfileScreenState) {
        val window = requireActivity().window
        setStatusBarColor(
            if (state.isPremium || !state.isSoci) {
                android.graphics.Color.WHITE
            } else {
                android.graphics.Color.BLACK
            },
            window,
            null
        )
    }

    private fun openLegalTerms() {
        featureNavigator.openUrl(webUrlProvider.termsUrl)
    }

    private fun openPrivacyPolicy() {
        featureNavigator.openUrl(webUrlProvider.privacyPolicyUrl)
    }

    private fun openNotificationSettings() {
        // The notifications fragment replaces this one in the parent container. The analytics
        // calls run after the commit is scheduled.
        launchFragment(NotificationsFragment.newInstance())
        appAnalytics.setScreen("Profile")
        appAnalytics.setSubScreen("NotificationSettings")
        appAnalytics.trackStatic("Profile – NotificationSettings")
    }

    private fun openPlaystoreSubscriptions() {
        // If no app can handle the view intent, ActivityNotFoundException is caught and only
        // printed, and the user sees nothing.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?package=com.dalnoren.mcclient.FCBWorld")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    private fun launchAppSettings() {
        // Opens the system app-details page for this app's own package, using a package-scheme URI
        // built from packageName.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        requireContext().startActivity(intent)
    }

    private fun launchFragment(fragment: Fragment) {
        // Replaces the content of container_enroll_content in the parent manager. The back-stack entry
        // makes Back return to the profile. The four animations are enter, exit, pop-enter and
        // pop-exit, in that order.
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.anim_enter_right,
                R.anim.anim_exit_left,
                R.anim.anim_enter_left,
                R.anim.anim_exit_right
            )
            .replace(R.id.container_enroll_content, fragment)
            .addToBackStack(null)
            .commit()
    }

    private fun openDeeplink(deepLink: String) {
        val launchIntent = Intent(requireActivity(), MainActivity::class.java)
        // Together, NEW_TASK and CLEAR_TASK clear the existing task, so MainActivity starts fresh
        // with the deep link as its intent data.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        launchIntent.data = Uri.parse(deepLink)
        requireActivity().startActivity(launchIntent)
        // Finishes the current activity after launching the new task, so Back does not return to
        // this profile.
        requireActivity().finish()
    }

    fun resolveDependencies() {
        // The host activity must implement ComponentProvider or this cast throws
        // ClassCastException.
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent()
        // When provideComponent returns null, nothing is injected. onCreateView reads
        // appAnalytics, so a component has to exist before then.
        component?.let {
            activity as Context
            it.inject(this)
        }
    }
}
