/*
 * Hosts the Storyteller clips player in a fragment and serves as the SDK's delegate for ads, user
 * activity and navigation out of the player. resolveDependencies builds the ReelsPresenter and
 * pulls collaborators from the activity's component. onViewCreated sets fragmentContainer and
 * registers the global delegate. ReelsPresenter.attachView reads fragmentContainer, so it can only
 * run after onViewCreated. onPause and onResume toggle playback of the child clips fragment, and
 * onDestroyView releases the delegate only while it is still this fragment's.
 */
package app.reels

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.timing.ReelsTimeTracker
import app.user.ReelsStateStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pl.barcelona.MainActivity
import com.pl.barcelona.R
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.extensions.setStatusBarColor
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.core.storyteller.StorytellerManager
import com.pl.barcelona.home.analytics.StorytellerAnalyticsImpl
import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.list.StorytellerDelegate
import com.torsano.ui.pager.StorytellerClipsFragment
import app.barcelona.di.MainActivityComponent

class ReelsFragment :
    BaseFragment<ReelsView, ReelsPresenter>(),
    ReelsView,
    StorytellerDelegate
{
    lateinit var reelsPresenter: ReelsPresenter

    lateinit var storytellerAnalytics: StorytellerAnalyticsImpl

    lateinit var storytellerManager: StorytellerManager

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    // Set in onAttach only when the context is a FragmentActivity, and null otherwise. When it is
    // null, deep links and the clips-fragment lookup do nothing.
    private var activity: FragmentActivity? = null

    // The wrapped delegate this view registered; another screen may have replaced it since.
    private var registeredDelegate: StorytellerDelegate? = null

    // ReelsPresenter.attachView reads this. Any access before onViewCreated throws
    // UninitializedPropertyAccessException.
    lateinit var fragmentContainer: View

    override fun getAd(
        adRequestInfo: StorytellerAdRequestInfo,
        onComplete: (response: StorytellerAd?) -> Unit,
        onError: () -> Unit
    ) {
        // Ad requests run under this fragment's lifecycleScope, with the SDK's callbacks passed
        // straight through.
        storytellerManager.getAd(lifecycleScope, adRequestInfo, onComplete, onError)
    }

    override fun configureWebView(
        view: WebView,
        url: String?,
        bitmap: Bitmap?
    ) {
    }

    override fun onUserActivityOccurred(
        type: StorytellerUserActivity.EventType,
        data: StorytellerUserActivity
    ) {
        // Only OPENED_CLIP stores the clip id, which ReelsPresenter.attachView reads to reopen the
        // player at that clip.
        if (type == StorytellerUserActivity.EventType.OPENED_CLIP) {
            (requirePresenter()
                .clipsApi)
                .setLastViewedClip(data.clipId)
        }
        // Every event, including OPENED_CLIP, is then forwarded to the manager and to analytics,
        // in that order.
        storytellerManager.onUserActivity(type, data)
        storytellerAnalytics.track(lifecycleScope, data, type)
    }

    override fun userNavigatedToApp(url: String) {
        // The player is dismissed before the URL is handed to MainActivity as a deep link.
        Storyteller.dismissPlayer(false)
        (activity as MainActivity?)?.handleDeepLink(Uri.parse(url), false)
        // An http or https URL is also opened in-app after deep-link handling. shouldUseWebBrowser
        // is true for any URL that isBarcaStoreUrl rejects.
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            (activity as MainActivity?)?.let { mainActivity ->
                val shouldUseWebBrowser =
                    !isBarcaStoreUrl(firebaseRemoteConfig, url)
                mainActivity.openURLInApp(url, true, shouldUseWebBrowser)
            }
        }
    }

    // Returns empty composables, so this delegate draws no custom category screen or bottom sheet.
    override fun customScreenForCategory(): @Composable (StorytellerFollowableCategoryCustomScreen) -> Unit {
        return {}
    }

    override fun categoryFollowActionTaken(category: StorytellerCategory, didFollow: Boolean) {
    }

    override fun bottomSheetScreen(urlProvider: () -> String, onDismiss: () -> Unit): @Composable () -> Unit {
        return {}
    }

    // Throws UninitializedPropertyAccessException if resolveDependencies did not assign the
    // presenter, for example when provideComponent returned null.
    fun requirePresenter(): ReelsPresenter = reelsPresenter

    override fun getPresenter() = requirePresenter()

    override fun onAttach(context: Context) = super
        .onAttach(context)
        .also { this.activity = context as? FragmentActivity }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_reels, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = view.findViewById(R.id.reels_container)

        // The delegate is read back right after it is set, so onDestroyView compares against the
        // exact object the SDK holds.
        Storyteller.setStorytellerDelegate(this)
        registeredDelegate = Storyteller.getStorytellerDelegate()

        val window = requireActivity().window
        setStatusBarColor(requireContext().getColor(R.color.black_main), window, null)
    }

    override fun onDestroyView() {
        // Cleared only while it is still this fragment's: the next tab registers before this view goes.
        if (Storyteller.getStorytellerDelegate() === registeredDelegate) Storyteller.setStorytellerDelegate(null)
        // Dropped so that a later onDestroyView can never match a stale delegate.
        registeredDelegate = null
        super.onDestroyView()
    }

    override fun resolveDependencies() {
        (getActivity() as ComponentProvider<MainActivityComponent>).provideComponent()?.let {
            navigator = Navigator()
            val appComponent = it.parent
            val generalComponent = appComponent.parent
            // Each storytellerRepositoryProvider.get() result is cast to ReelsStateStore, and the
            // cast throws if the type differs.
            reelsPresenter = ReelsPresenter(
                settings = generalComponent.appResources(),
                environmentProvider = generalComponent.environmentPreferences(),
                clipsApi = generalComponent.storytellerRepositoryProvider.get() as ReelsStateStore,
                timeTracker = ReelsTimeTracker(generalComponent.storytellerRepositoryProvider.get() as ReelsStateStore)
            )
            storytellerAnalytics = appComponent.homeAnalytics()
            storytellerManager = generalComponent.userSwitchingProvider.get() as StorytellerManager
            firebaseRemoteConfig = generalComponent.firebaseRemoteConfig()
        }
    }

    override fun onPause() {
        super.onPause()

        val fragment = findClipsFragment()

        // shouldPlay changes only when the container holds an added StorytellerClipsFragment, so
        // it is a no-op before attachView's commit takes effect.
        if (fragment != null && fragment.isAdded) {
            findClipsFragment()?.shouldPlay = false
        }
    }

    override fun onResume() {
        super.onResume()

        val fragment = findClipsFragment()

        if (fragment != null && fragment.isAdded) {
            findClipsFragment()?.shouldPlay = true
        }
    }

    // Searches the activity's support fragment manager, which is where attachView commits the
    // clips fragment. Returns null if the activity is missing or the container holds another
    // fragment type.
    fun findClipsFragment(): StorytellerClipsFragment? {
        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.reels_container)

        return fragment as? StorytellerClipsFragment
    }
}
