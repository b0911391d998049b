package com.pl.barcelona

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adobe.ConfigUpdateCallback
import app.adobe.NavigatorHolder
import app.barcelona.di.AppComponent
import app.barcelona.di.MainActivityComponent
import app.binding2.BottomNavFragmentBinding
import app.deeplink.Clip
import app.deeplink.ClipsCollectionLink
import app.deeplink.Country
import app.deeplink.DeepLinkResolver
import app.deeplink.HomeTab
import app.deeplink.Match
import app.deeplink.MatchCentre
import app.deeplink.Pairing
import app.deeplink.Player2
import app.deeplink.PlayerStatus
import app.deeplink.Season
import app.deeplink.Section
import app.deeplink.StoryLink
import app.deeplink.StoryPageLink
import app.deeplink.Team2
import app.deeplink.UnknownLink
import app.deeplink.VideoCollection
import app.deeplink.VideoDetails
import app.deeplink.VideosTab
import app.di4.AppModule
import app.navigation.ActivityNavigator
import app.reels.ReelsFragment
import com.adobe.marketing.mobile.Identity
import com.pl.barcelona.core.ActionHandler
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.base.SsoErrorMarker
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.home.HomeFragment
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import com.pl.barcelona.store.StoreFragment
import com.pl.barcelona.store.StoreTabs
import com.pl.barcelona.teams.team.TeamFragment
import com.torsano.Storyteller
import deeplink.DeepLinks
import io.reactivex.subjects.PublishSubject
import user.UserEntity

/**
 * The launcher activity: the bottom navigation and the container that the screens are shown in.
 * Fragments reach it through the fields and methods below.
 */
class MainActivity : AppCompatActivity(), SsoErrorMarker, ComponentProvider<MainActivityComponent> {

    /** The activity's graph, built on first use over the application's app graph. */
    private val component by lazy {
        MainActivityComponent((application as BarcelonaApplication).component() as AppComponent, AppModule(), AppModule(), this)
    }

    override fun provideComponent(): MainActivityComponent = component

    /** Screen lifecycle events posted by the fragments, such as ScreenResumedEvent. */
    val screenEvents: PublishSubject<Any> = PublishSubject.create()

    /** Pages last shown by the matches pager and the store pager, restored when they come back. */
    var matchesPagePosition = 0
    var storeFragmentCurrentPage = 0

    /** Signals posted by the home and store screens on resume. */
    val ssoErrorsPassThroughBus: PublishSubject<Unit> = PublishSubject.create()
    val onConsumeOnResume: PublishSubject<Unit> = PublishSubject.create()

    lateinit var binding: BottomNavFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each tab replaces the screen in the container; the first start shows the first tab, then the link
        // the activity was started with, if any.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            true
        }
        if (savedInstanceState == null) {
            showTab(binding.bottomNavigation.selectedItemId)
            intent.data?.let { handleDeepLink(it, false) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { handleDeepLink(it, false) }
    }

    private fun showTab(itemId: Int) {
        val fragment: Fragment = when (itemId) {
            R.id.navigation_teams -> TeamFragment()
            R.id.navigation_store -> StoreFragment()
            R.id.navigation_matches -> MatchesLandingFragment()
            R.id.navigation_reels -> ReelsFragment()
            else -> HomeFragment()
        }
        // A screen pushed over the tabs (container_enroll_content, on the back stack) closes, so the tab shows.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The clips that the Reels tab added (ReelsPresenter commits them here, into its reels_container) go with it.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
            .apply { supportFragmentManager.findFragmentById(R.id.reels_container)?.let { remove(it) } }.commit()
    }

    /** Shows the tab, by its menu item, as a tap on it does. */
    private fun selectTab(itemId: Int) {
        binding.bottomNavigation.selectedItemId = itemId
    }

    /**
     * Opens an app link (DeepLinkResolver's forms: tabs and store pages, match, player, news, video,
     * story and clips links, sign-in, sign-up and account settings) where it leads; a link that resolves to
     * nothing known is left alone, and so are web links: their callers open those in the web view.
     * isNotification is passed on to the news screen.
     */
    fun handleDeepLink(deepLink: Uri, isNotification: Boolean) {
        if (deepLink.scheme == "http" || deepLink.scheme == "https") return
        val navigator = ActivityNavigator(this)
        // Links to a screen inside a tab go through ActionHandler, as the article links do.
        val actionHandler = ActionHandler(this, navigator, NavigatorHolder(navigator), Navigator())
        when (val link = DeepLinkResolver.parse(deepLink)) {
            Section.transfers -> selectTab(R.id.navigation_home)
            Section.table -> selectTab(R.id.navigation_matches)
            Section.squads -> selectTab(R.id.navigation_teams)
            Section.news -> selectTab(R.id.navigation_reels)
            Section.highlights, Section.trophies, Section.results, Section.fixtures, Section.tickets -> {
                storeFragmentCurrentPage = when (link) {
                    Section.trophies -> StoreTabs.TICKETS.ordinal
                    Section.highlights -> StoreTabs.SHOP.ordinal
                    else -> StoreTabs.MEMBERSHIP.ordinal
                }
                selectTab(R.id.navigation_store)
            }
            // Sign-in, sign-up and the sign-up sheet all open the onboarding's sign-in.
            Section.stats, Section.videos, Section.photos -> showLogin()
            // The account settings: the signed-in user's profile, as the home's avatar opens it; signed out, the sign-in.
            Section.overview -> component.parent.parent.userRepository().getUserProfile().takeIf { it.hasMemberUuid() }
                ?.let { navigator.openProfile(UserEntity(it)) } ?: showLogin()
            Section.lineups -> actionHandler.navigate(HomeTab.INSTANCE, supportFragmentManager)
            Section.live -> actionHandler.navigate(VideosTab.INSTANCE, supportFragmentManager)
            is Player2 -> actionHandler.navigate(PlayerStatus(link.playerId, true), supportFragmentManager)
            is Match -> actionHandler.navigate(MatchCentre(link.matchId), supportFragmentManager)
            is Clip -> actionHandler.navigate(MatchCentre(link.timestamp), supportFragmentManager)
            is Season -> actionHandler.navigate(VideoDetails(link.seasonId), supportFragmentManager)
            is Pairing -> actionHandler.navigate(VideoCollection(link.homeId), supportFragmentManager)
            is Country -> actionHandler.navigate(UnknownLink(link.countryName), supportFragmentManager)
            is Team2 -> navigator.openNews(link.teamId, isNotification)
            is StoryLink, is StoryPageLink -> Storyteller.openDeepLink(this, deepLink.toString())
            // The SDK's form (.../clips/CLIP?collectionId=...) opens through it; the app's clips/COLLECTION opens that collection.
            is ClipsCollectionLink -> if (DeepLinks.clipsDeepLinkRegex.matches(deepLink.toString())) {
                Storyteller.openDeepLink(this, deepLink.toString())
            } else {
                Storyteller.openCollection(this, Storyteller.StorytellerClipCollectionConfiguration(link.collectionId))
            }
        }
    }

    /** Opens the sign-in screen: the onboarding activity shows its login content to any caller but the splash. */
    fun showLogin() {
        ActivityNavigator(this).startOnboarding()
    }

    /**
     * Opens a link in the app with webview=true appended. Adobe adds the visitor information first;
     * the decorated link opens when useResponse is set, the plain one otherwise. forceInApp skips
     * Custom Tabs for the in-app web view.
     */
    fun openURLInApp(url: String, forceInApp: Boolean, useResponse: Boolean) {
        val webUrl = Uri.parse(url).buildUpon().appendQueryParameter("webview", "true").build().toString()
        Identity.appendVisitorInfoForURL(
            webUrl,
            ConfigUpdateCallback(this, useResponse, webUrl, NavigatorHolder(ActivityNavigator(this)), forceInApp)
        )
    }
}
