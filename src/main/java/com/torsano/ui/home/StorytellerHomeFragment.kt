/*
 * Hosts the home screen as a Compose view that is configured from fragment arguments. create
 * stores the home id, the UI style value, an optional JSON-encoded theme and the analytics map as
 * arguments. The lazy properties read these back on first access. getUiTheme decodes the theme
 * with the Json taken from DependencyGraph at construction. reloadData forwards to
 * StorytellerHomeState only while a view exists.
 */
package com.torsano.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di2.setFragmentArguments
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import di.DependencyGraph
import java.util.HashMap

@Keep
class StorytellerHomeFragment() : Fragment() {
    internal val state = StorytellerHomeState()

    internal lateinit var storytellerJson: Json

    // Argument delegates, evaluated on first access.
    internal val id: String by lazy { requireArguments().getString("ARG_HOME_ID").orEmpty() }
    private val theme: String? by lazy { requireArguments().getString("ARG_THEME") }
    internal val uiStyle: StorytellerListViewStyle by lazy {
        val value = requireArguments().getInt("ARG_UI_STYLE")
        // first throws NoSuchElementException when the stored int matches no style, and a missing
        // key reads as 0.
        StorytellerListViewStyle.values().first { it.value == value }
    }
    @Suppress("UNCHECKED_CAST")
    internal val analyticsContext: HashMap<String, String> by lazy {
        (requireArguments().getSerializable("ARG_ANALYTICS_CONTEXT") as? HashMap<String, String>) ?: HashMap()
    }

    /**
     * Returns null when no theme argument was set.
     */
    fun getUiTheme(): UiTheme? = theme?.let { storytellerJson.decodeFromString(UiTheme.serializer(), it) }

    /**
     * Json is taken at construction, so DependencyGraph must be ready before any instance exists,
     * including on restore.
     */
    init {
        storytellerJson = DependencyGraph.getInstance().json
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition follows the fragment's view and not the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                HomeContentComposable(this@StorytellerHomeFragment)()
            }
        }
    }

    fun reloadData() {
        try {
            // requireView throws IllegalStateException when there is no view, and the catch then
            // skips the launch.
            requireView()
            lifecycleScope.launch {
                state.reloadData()
            }
        } catch (e: IllegalStateException) {
            // no view
        }
    }

    companion object {
        @Keep
        fun create(
            homeId: String,
            theme: UiTheme?,
            uiStyle: StorytellerListViewStyle,
            analyticsContext: HashMap<String, String>?
        ) = StorytellerHomeFragment().apply {
            // This Json only ignores unknown keys. Decoding in getUiTheme uses the graph's Json
            // instead.
            val json = Json(builderAction = HomeJsonConfigurer)
            setFragmentArguments(
                *listOfNotNull(
                    theme?.let { "ARG_THEME" to json.encodeToString(UiTheme.serializer(), it) },
                    "ARG_UI_STYLE" to uiStyle.value, "ARG_HOME_ID" to homeId,
                    "ARG_ANALYTICS_CONTEXT" to analyticsContext
                ).toTypedArray()
            )
        }
    }
}
