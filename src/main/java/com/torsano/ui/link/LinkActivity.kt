/*
 * Shows one link URL from the intent in an in-app WebView with a toolbar, an overflow menu and
 * key-driven focus navigation. onCreate pulls services from DependencyGraph, binds each view by
 * id, wires click listeners and WebView clients, then colours the UI from the theme reached
 * through the intent's scope. The view model is created lazily from linkUrl and a DependencyHolder
 * that onCreate assigns, so it must not be read before then. Its linkData and events LiveData are
 * observed only between onStart and onStop, and several exits all set events to LinkEvent.EXIT.
 */
package com.torsano.ui.link

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import app.di2.BaseActivity
import app.di2.NumberUtils.isTablet
import app.di2.setFont
import common.fitsSystemWindows
import com.torsano.R
import com.torsano.Storyteller
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import androidx.core.content.IntentCompat
import databinding.LinkBinding
import di.DependencyGraph
import ui.focus.FloatingPanelBackground
import ui.focus.FocusManager
import ui.focus.ViewFocusItem
import java.util.Locale
import link.ColorPack
import link.DependencyHolder
import link.LinkChromeClient
import link.LinkMenuClickListener
import link.LinkObserver
import link.LinkToolbarClickListener
import link.LinkViewModel
import link.LinkWebViewClient
import link.ViewModelFactory
import app.ads2.StoryScope as ScopeId
import app.di5.Dependencies as ScopeContainer
import app.di2.DependencyProvider
import com.torsano.domain.entities.theme.builders.resolveTheme
import dagger.internal.InstanceFactory
import services.SheetServiceHolder
import ui.theme.ThemeHolder

internal open class LinkActivity : BaseActivity(R.layout.st_link) {

    internal lateinit var binding: LinkBinding

    /**
     * Read once, on first use; a missing extra throws IllegalArgumentException, while an empty
     * string gets through here and is handled in onCreate by finishing.
     */
    private val linkUrl: String by lazy {
        intent.getStringExtra(ARG_LINK_URL)
            ?: throw IllegalArgumentException("Intent missing required extra: [linkUrl] ARG_LINK_URL")
    }

    internal var filePathCallback: ValueCallback<*>? = null
    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity is started; whatever result comes back, the activity is
     * told to exit through the events LiveData.
     */
    internal val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.events.value = LinkEvent.EXIT
    }

    private lateinit var viewModelFactory: DependencyHolder
    /**
     * Neither factory lambda runs until viewModel is first read, so viewModelFactory and linkUrl
     * must be ready by then; an earlier read throws UninitializedPropertyAccessException or the
     * missing-extra error.
     */
    internal val viewModelProvider = ViewModelLazy(
        LinkViewModel::class,
        { viewModelStore },
        { ViewModelFactory(viewModelFactory, linkUrl) },
        { defaultViewModelCreationExtras }
    )

    private val viewModel: LinkViewModel by viewModelProvider
    /**
     * Both observers are created once and reused, so the same instances are attached in onStart
     * and detached in onStop; exitObserver watches linkData and stateObserver watches events.
     */
    private val stateObserver by lazy { LinkObserver(this, 0) }
    private val exitObserver by lazy { LinkObserver(this, 1) }

    // Resolves the scope container from the scope id passed in the intent
    private val scope: ScopeContainer by lazy {
        // The same key is tried against four Parcelable types in order, and the first that reads
        // back non-null wins; if none matches, scopeId stays null.
        val scopeId: ScopeId? = IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", DefaultScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", CategoryScope::class.java)

        when (scopeId) {
            // Only the null case reaches this branch, so the message always shows [null].
            null -> throw IllegalArgumentException("LinkActivity Scope [$scopeId] not supported")

            else -> DependencyGraph.getInstance().datasourceManager.get().observeStory(scopeId, scopeHandle)
        }
    }
    /**
     * Throws ClassCastException if the resolved container is not a DependencyGraph.
     */
    private val themeProvider: ThemeHolder by lazy { (scope as DependencyGraph).themeHolder.get() }
    internal val hostProvider: String? by lazy {
        val host = try {
            Uri.parse(linkUrl).host
        } catch (e: Throwable) {
            null
        }

        host?.lowercase(Locale.US)?.removePrefix("www.")
    }
    internal var dialog: AlertDialog? = null
    /**
     * Returns whatever loggingService holds; onCreate assigns it from the app component.
     */
    internal val logger get() = loggingService

    companion object {
        internal const val ARG_LINK_URL = "ARG_LINK_URL"
    }

    /**
     * Resolves the current theme afresh on every call, so each caller gets colours for the theme
     * at that moment. The background comes from the theme (primary black when dark, primary white
     * otherwise); the other four colours are fixed resources, one set for light and one for dark.
     */
    internal fun buildColorScheme(): ColorPack {
        val themeFactory = themeProvider
        val theme = themeFactory.currentTheme().resolveTheme(this, themeFactory.listViewStyle)
        val isDarkTheme = theme.isDark
        val backgroundColor = if (isDarkTheme) theme.colors.black.primary else theme.colors.white.primary

        return when {
            !isDarkTheme -> {
                ColorPack(
                    ContextCompat.getColor(this, 2131100811),
                    ContextCompat.getColor(this, 2131100815),
                    ContextCompat.getColor(this, 2131100817),
                    backgroundColor,
                    ContextCompat.getColor(this, 2131100813)
                )
            }

            else -> {
                ColorPack(
                    ContextCompat.getColor(this, 2131100812),
                    ContextCompat.getColor(this, 2131100816),
                    ContextCompat.getColor(this, 2131100818),
                    backgroundColor,
                    ContextCompat.getColor(this, 2131100814)
                )
            }
        }
    }

    /**
     * Wraps the five toolbar views in new ViewFocusItem objects on each call, in back, forward,
     * refresh, share, open-new order.
     */
    internal fun getToolbarButtons() = with(binding) {
        listOf(storytellerBack, storytellerForward, storytellerRefresh, storytellerShare, storytellerOpenNew)
            .map { ViewFocusItem(it) }
    }

    /**
     * The focus manager sees each key first; normal dispatch runs only when there is no manager or
     * it does not report the event as handled.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (focusManager?.onKeyEvent(event) == true) {
            true -> true
            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * Closes the overflow menu: hides it with its dismiss area, takes the toolbar buttons out of
     * key navigation and puts the More button back in.
     */
    internal fun resetMenu() {
        with(binding) {
            storytellerDissmissArea.visibility = View.GONE
            storytellerMoreMenu.visibility = View.GONE
        }

        focusManager?.apply {
            getToolbarButtons().forEach { removeItem(it) }
        }

        focusManager?.addItem(ViewFocusItem(binding.storytellerMore))
    }

    /**
     * Tints forward and back by whether the WebView can move that way: primaryTint when it can,
     * secondaryTint when it cannot.
     */
    internal fun updateNavigationColors() {
        val colors = buildColorScheme()

        with(binding) {
            val goBack = storytellerWebView.canGoBack()
            val goForward = storytellerWebView.canGoForward()

            ImageViewCompat.setImageTintList(
                storytellerForward,
                if (goForward) colors.primaryTint else colors.secondaryTint
            )
            ImageViewCompat.setImageTintList(
                storytellerBack,
                if (goBack) colors.primaryTint else colors.secondaryTint
            )
        }
    }

    @Deprecated("")
    override fun onBackPressed() {
        // Back walks the WebView history first; only with no history left does it signal EXIT, and
        // super is never called.
        with(binding) {
            if (storytellerWebView.canGoBack()) {
                storytellerWebView.goBack()
                updateNavigationColors()
            } else {
                viewModel.events.value = LinkEvent.EXIT
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Services and the view model dependencies are assigned before super.onCreate, so they are
        // already set when BaseActivity's onCreate runs.
        val appComponent = DependencyGraph.getInstance()
        datasourceManager = appComponent.datasourceManager.get()
        loggingService = appComponent.loggingService.get()
        viewModelFactory = DependencyHolder(SheetServiceHolder(DependencyProvider(InstanceFactory.create(appComponent.context), 0)))

        enableEdgeToEdge()

        overridePendingTransition(R.anim.st_link_enter, -1)

        // Binds every child view; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.st_link, null, false)
        // Generic over the expected type, so each call site's declared type decides the cast; a
        // view of another class fails there with ClassCastException.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val storytellerBack: ImageView = requireChild(2131363694)
        val storytellerDissmissArea: View = requireChild(2131363735)
        val storytellerForward: ImageView = requireChild(2131363739)
        val storytellerToolbar: View = requireChild(2131363748)
        val storytellerClose: AppCompatImageButton = requireChild(2131363754)
        // The inflated root itself must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val storytellerProgress: ProgressBar = requireChild(2131363756)
        val storytellerLinkSubTitle: AppCompatTextView = requireChild(2131363757)
        val storytellerLinkTitle: AppCompatTextView = requireChild(2131363758)
        val storytellerWebView: WebView = requireChild(2131363759)
        val storytellerMore: AppCompatImageButton = requireChild(2131363761)
        val storytellerMoreMenu: LinearLayout = requireChild(2131363762)
        val storytellerOpenNew: TextView = requireChild(2131363790)
        val storytellerRefresh: ImageView = requireChild(2131363854)
        val storytellerShare: TextView = requireChild(2131363859)
        // The binding is assembled by hand from the views found above and exists before
        // super.onCreate is called.
        binding = LinkBinding(
            root,
            storytellerBack,
            storytellerDissmissArea,
            storytellerForward,
            storytellerToolbar,
            storytellerClose,
            storytellerProgress,
            storytellerLinkSubTitle,
            storytellerLinkTitle,
            storytellerWebView,
            storytellerMore,
            storytellerMoreMenu,
            storytellerOpenNew,
            storytellerRefresh,
            storytellerShare
        )

        super.onCreate(savedInstanceState)

        // The content is the root inflated above, so the views held in binding are the ones on
        // screen.
        setContentView(binding.root)

        // Floating panel used for key navigation
        focusManager?.apply {
            // Tablets get the rounded menu background for the focus highlight; other devices get
            // the plain one.
            val background = when {
                isTablet() -> R.drawable.st_round_menu_background
                else -> R.drawable.st_menu_background
            }

            val panel = FloatingPanelBackground(rootView.context)
            panel.setBackgroundResource(background)
            highlightView = panel

            disableFocusRecursive(binding.root)
        }

        with(binding) {
            // Refresh is the only button handled inline, reloading the WebView; the others
            // delegate to the menu and toolbar listener classes, each given this activity and a
            // per-view number or the binding.
            storytellerMore.setOnClickListener(LinkMenuClickListener(this@LinkActivity, 0))
            storytellerDissmissArea.setOnClickListener(LinkMenuClickListener(this@LinkActivity, 1))
            storytellerBack.setOnClickListener(LinkToolbarClickListener(this@with, this@LinkActivity, 0))
            storytellerForward.setOnClickListener(LinkToolbarClickListener(this@with, this@LinkActivity, 1))
            storytellerRefresh.setOnClickListener { storytellerWebView.reload() }
            storytellerShare.setOnClickListener(LinkToolbarClickListener(this@LinkActivity, this@with))
            storytellerOpenNew.setOnClickListener(LinkToolbarClickListener(this@with, this@LinkActivity, 3))
            storytellerClose.setOnClickListener(LinkMenuClickListener(this@LinkActivity, 2))

            // Only Close and More start in key navigation; toolbar buttons are added and removed
            // as the menu opens and closes, as resetMenu shows.
            focusManager?.let { manager ->
                listOf(storytellerClose, storytellerMore)
                    .map { ViewFocusItem(it) }
                    .forEach { manager.addItem(it) }
            }
        }

        // An empty URL closes the activity, but finish only schedules that, so the WebView and
        // theme setup below still run.
        if (linkUrl.isEmpty()) {
            finish()
        }

        with(binding.storytellerWebView) {
            webChromeClient = LinkChromeClient(this@LinkActivity, 0)
            webViewClient = LinkWebViewClient(this@LinkActivity)

            with(settings) {
                // JavaScript, DOM storage, database storage and script-opened windows are on for
                // page content, while file and content URL access are off.
                javaScriptEnabled = true
                databaseEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = false
                allowContentAccess = false
            }
        }

        // The theme is resolved here only for its font; buildColorScheme resolves it again for the
        // colours.
        val themeFactory = themeProvider
        val theme = themeFactory.currentTheme().resolveTheme(this@LinkActivity, themeFactory.listViewStyle)
        val colors = buildColorScheme()

        with(binding) {
            storytellerLinkTitle.setTextColor(colors.primary)
            storytellerLinkSubTitle.setTextColor(colors.secondary)
            storytellerShare.setTextColor(colors.primary)
            storytellerOpenNew.setTextColor(colors.primary)
            storytellerToolbar.setBackgroundColor(colors.background)
            storytellerMoreMenu.setBackgroundColor(colors.background)
            storytellerLinkTitle.setFont(theme.font)
            storytellerLinkSubTitle.setFont(theme.font)
            ImageViewCompat.setImageTintList(storytellerClose, colors.secondaryTint)
            ImageViewCompat.setImageTintList(storytellerBack, colors.primaryTint)
            ImageViewCompat.setImageTintList(storytellerForward, colors.primaryTint)
            ImageViewCompat.setImageTintList(storytellerRefresh, colors.primaryTint)
            ImageViewCompat.setImageTintList(storytellerMore, colors.primaryTint)
        }

        fitsSystemWindows(this, binding.root)
        // The status bar takes the same background colour as the toolbar and menu.
        this@LinkActivity.window.statusBarColor = buildColorScheme().background
    }

    override fun onDestroy() {
        // Dismissing the dialog before destruction keeps its window from outliving the activity.
        dialog?.dismiss()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Observed with this activity as owner; the matching removal in onStop means each onStart
        // adds the same observers again.
        viewModel.linkData.observe(this, exitObserver)
        viewModel.events.observe(this, stateObserver)
    }

    override fun onStop() {
        super.onStop()

        viewModel.linkData.removeObserver(exitObserver)
        viewModel.events.removeObserver(stateObserver)
    }
}
