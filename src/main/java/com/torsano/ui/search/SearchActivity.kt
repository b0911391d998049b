package com.torsano.ui.search

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.ads2.StoryRepository
import app.ads2.StoryScope
import kotlinx.coroutines.flow.onEach
import di.DependencyGraph
import app.databinding.ActivitySearchBinding
import app.di5.Dependencies
import app.di2.EventFlow
import app.di2.applySystemUiInsets
import app.search.SearchNavigator
import com.torsano.domain.entities.theme.builders.resolveTheme
import app.util.ViewFinder
import com.torsano.data.ScopeHandle
import java.util.HashMap
import kotlinx.coroutines.flow.launchIn

/**
 * Hosts one SearchFragment and keeps the scope observed from onCreate until onDestroy.
 */
open class SearchActivity : AppCompatActivity() {

    lateinit var binding: ActivitySearchBinding
    lateinit var scopeManager: StoryRepository
    val scopeHandle = ScopeHandle("SearchActivity")
    /**
     * Read twice in onCreate, but lazy runs the provider only on first access.
     */
    val scopeLazy: Lazy<StoryScope> =
        lazy(ScopeIdArgProvider(this))
    val storyParcelLazy: Lazy<StorySelection?> =
        lazy(StoryParcelArgProvider(this))
    val analyticsLazy: Lazy<ClipSearchArgs?> =
        lazy(ClipParcelArgProvider(this))
    lateinit var scopeContainer: Dependencies

    companion object : SearchNavigator()

    /**
     * Called when the activity is starting.
     *
     * This method is invoked when the activity is created or recreated after being destroyed.
     * It is typically used for one-time initialization of the activity's user interface and
     * other essential setup. This method receives a `Bundle` object that can be used to
     * retrieve saved state information that may have been stored from the activity's
     * previous instance.
     *
     * @param savedInstanceState A `Bundle` object containing the activity's saved state
     *   from a previous instance, if any. If the activity is being created for the first
     *   time, the `Bundle` is `null`.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        /**
         * Transparent bars let the themed window background set below show behind them.
         */
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        /**
         * Without this bool resource the activity is locked to portrait. StoriesDataModelFactory
         * uses the same resource to choose 2 grid columns.
         */
        if (!resources.getBoolean(2131034120)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

        /**
         * The cast below requires the layout root to be a ConstraintLayout.
         */
        val view = layoutInflater.inflate(2131558981, null, false)
        /**
         * A missing container fails here with the resource name in the message.
         */
        val fragmentContainer = ViewFinder.findChildViewById(view, 2131363740) as FragmentContainerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363740)
            )
        binding = ActivitySearchBinding(view as ConstraintLayout, fragmentContainer)
        /**
         * Released in onDestroy through deleteStories, with the same scope handle passed to
         * observeStory.
         */
        scopeManager = DependencyGraph.getInstance().datasourceManager.get()
        /**
         * Must be assigned before the ThemeHolder lookups below, which cast it to DependencyGraph.
         */
        scopeContainer = scopeManager.observeStory(scopeLazy.value, scopeHandle)

        setContentView(binding.root)

        applySystemUiInsets(this, binding.root)

        val fragments = supportFragmentManager.fragments

        /**
         * After recreation, super.onCreate has already restored fragments. This check avoids
         * stacking a second SearchFragment.
         */
        if (fragments.lastOrNull() !is SearchFragment) {

            supportFragmentManager.beginTransaction().apply {
                replace(
                    binding.fragmentContainer.id, SearchFragment.create(
                        scopeLazy.value,
                        storyParcelLazy.value,
                        analyticsLazy.value,
                        intent.extras?.let {
                            // Null when the intent has no extras or no ARG_ANALYTICS_CONTEXT
                            // entry.
                            ViewFinder.getSerializableCompat(
                                it,
                                "ARG_ANALYTICS_CONTEXT",
                                HashMap::class.java
                            )
                        }
                    ), null
                )
                commit()
            }
        }

        // Get the theme holder from the component and retrieve the current theme.
        val themeHolder = scopeContainer as DependencyGraph
        val holder = themeHolder.themeHolder.get()
        val theme = holder.currentTheme()
        val currentTheme = theme.resolveTheme(this, holder.listViewStyle)


        // Set the background color based on the theme.
        val backgroundColor = when (currentTheme.isDark) {
            true -> currentTheme.colors.black.primary
            false -> currentTheme.colors.white.primary
        }

        // Set the window background and root view background color.
        window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        binding.root.setBackgroundColor(backgroundColor)

        // Subscribe to application events and handle them.
        DependencyGraph.getInstance().eventFlow.get().events.onEach(
            SearchResultCollector(this)
        ).launchIn(lifecycleScope)

        // Configure system bars appearance based on the theme.
        val sheetTheme = (scopeContainer as DependencyGraph).themeHolder.get()
        /**
         * Bar appearance follows this second lookup, independently of the background colour chosen
         * above.
         */
        val theme1 = sheetTheme.currentTheme().resolveTheme(this, sheetTheme.listViewStyle)

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

        // Set the appearance of the status bar and navigation bar.
        windowInsetsController.isAppearanceLightStatusBars = !theme1.isDark
        windowInsetsController.isAppearanceLightNavigationBars = !theme1.isDark


    }

    final override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and pairs with observeStory from onCreate.
        scopeManager.deleteStories(scopeHandle)
    }


    /**
     * Called when a menu item is selected.
     * This method is invoked when a user selects an item from the options menu.
     * @param item The menu item that was selected.
     * @return `true` if the menu item selection was handled; `false` otherwise.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button finishes the activity instead of falling through to the default
        // handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
