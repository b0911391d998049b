package com.torsano.ui.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.di2.setFragmentArguments
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import kotlinx.serialization.json.Json

/**
 * Fragment hosting the embedded Clips UI
 *
 * This fragment provides the utility methods used for hosting the embedded Clips UI.
 *
 * ## Initializing the fragment
 *
 * The preferred method of creating the fragment is by using the [create] method.
 *
 * ## Back navigation
 *
 * Since this is technically nested UI, any top-level navigation won't work by default. In order for
 * the embedded Clips UI to respond to the back pressed events, any custom implementations will need to
 * call [goBack] to navigate one level back. If navigating back results in a top-level navigation,
 * the previous UI's [Listener.onTopLevelBackPressed] function will be notified. Implementations can use
 * this callback to clean up and resume operations back to the previous presenter context.
 *
 * Implementations can also use [StorytellerClipsFragment.canGoBack] to
 * determine if the back click should be handled by the Activity or the nested Clips fragment, as
 * follows:
 *
 * ```
 * override fun goBack() {
 *     if (binding.clipsFrag.canGoBack) {
 *         binding.clipsFrag.goBack()
 *     } else {
 *         deconfigureClips()
 *     }
 * }
 * ```
 *
 * This function is useful when Clips is occupying the entire presenter. When it simply occupies
 * portions of the presenter, it's easier to just call [StorytellerClipsFragment.goBack] directly and
 * let the [StorytellerClipsFragment.Listener] handle top level navigation.
 *
 * @see [Listener]
 */
@Keep
public class StorytellerClipsFragment() : Fragment() {
    /**
     * Built once, on first use by any member below, and every getter, setter and call here
     * delegates to this single instance.
     */
    internal val embeddedState: StorytellerEmbeddedClipsState by lazy(EmbeddedClipsStateFactory(this))

    /**
     * Navigate back by one level
     *
     * Triggers the same code path as a user back click.
     */
    public fun goBack() {
        embeddedState.goBack()
    }

    /**
     * Indicates whether the embedded Clips UI supports navigating back by one level
     *
     * This flag can be used in place of the
     * [StorytellerClipsFragment.Listener.onTopLevelBackPressed] callback. Refer
     * to the class documentation for an example use-case.
     */
    public val canGoBack: Boolean
        get() = embeddedState.canGoBack

    /**
     * Indicates to the embedded Clips instance whether it should play
     *
     * For example, in the case of a tab adapter, the UI shouldn't play unless the
     * tab is selected. This property can be toggled during the current Activity's lifecycle to
     * toggle playback.
     */
    public var shouldPlay: Boolean
        get() = embeddedState.shouldPlay
        set(value) { embeddedState.shouldPlay = value }

    /**
     * Passed straight to the embedded state with no range check here.
     */
    public var topInset: Int
        get() = embeddedState.topInset
        set(value) { embeddedState.topInset = value }

    /**
     * Passed straight to the embedded state with no range check here.
     */
    public var bottomInset: Int
        get() = embeddedState.bottomInset
        set(value) { embeddedState.bottomInset = value }

    /**
     * Reloads data for the provided configuration parameters
     *
     * For example, this can be used to reload data for a new category
     */
    public fun reloadData() {
        embeddedState.reloadData()
    }

    /**
     * The view is a ComposeView built in code, so the inflater, the container and the saved state
     * are not used and no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EmbeddedClipsContent(this@StorytellerClipsFragment)
            }
        }
    }

    /**
     * Reaching the embedded state here creates it if nothing has touched it yet, so a listener can
     * be set before the view exists.
     */
    public fun setListener(listener: Listener) {
        embeddedState.setListener(listener)
    }

    /**
     * Public contract for listening to updates and changes within the clips embedded state
     *
     * ## onTopLevelBackPressed
     *
     * Called when navigating back from the embedded UI results in a top-level navigation, so that
     * implementations can hand control back to the parent UI.
     *
     * ## onDataLoadStarted/onDataLoadCompleted
     *
     * In cases where the data load takes time, implementations may want to hide the UI content while
     * the data load goes on. This listener exposes these two callbacks to show and hide the
     * content UI respectively.
     *
     * @see StorytellerClipsFragment.setListener
     */
    @Keep
    public interface Listener {
        /**
         * @see [Listener]
         */
        public fun onTopLevelBackPressed(): Boolean

        /**
         * Notifies implementations when the SDK starts a data fetch operation
         *
         * In certain scenarios, implementations might want to hide the UI at this point to avoid any
         * UI race-conditions.
         *
         * @see onDataLoadComplete
         */
        public fun onDataLoadStarted()

        /**
         * Notifies the implementation that data loading is complete
         *
         * Implementations can resume showing their UI when called with true.
         */
        public fun onDataLoadComplete(success: Boolean, reason: StorytellerError?, storyCount: Int)
    }

    @Keep
    public companion object {
        /**
         * Creates a new fragment instance for the given clip collection configuration
         *
         * @param configuration the collection, category, clip and analytics context to open Clips for
         * @param isBackEnabled If the back pressed event should be forwarded to the nested feed.
         * @param openReason the reason Clips is opened; a deeplink reason marks the instance as deeplinked
         */
        @Keep
        public fun create(
            configuration: Storyteller.StorytellerClipCollectionConfiguration,
            isBackEnabled: Boolean = false,
            openReason: Storyteller.StorytellerClipsOpenReason? = null
        ): StorytellerClipsFragment {
            // Only the DEEPLINK reason marks the instance as deeplinked; a null or any other
            // reason gives false. The configuration's context is passed on as the analytics
            // context, and no theme is forwarded from this overload.
            return create(
                collectionId = configuration.collectionId,
                embeddedCategoryId = configuration.categoryId,
                clipId = configuration.clipId,
                isBackEnabled = isBackEnabled,
                isDeeplink = openReason == Storyteller.StorytellerClipsOpenReason.DEEPLINK,
                analyticsContext = configuration.context
            )
        }

        /**
         * Creates a new fragment instance with the provided params
         *
         * @param collectionId the unique id of the collection to open Clips for
         * @param embeddedCategoryId optionally open Clips with the category selected
         * @param clipId the specific Clip id to open for presentation
         * @param isBackEnabled Whether back button presses should be forwarded to the nested instance
         * @param isDeeplink Indicates whether this instance is being opened through a deeplink
         * @param theme the current theme to load content for
         * @param analyticsContext the current analytics context for tracking.
         */
        @Keep
        public fun create(
            collectionId: String,
            embeddedCategoryId: String? = null,
            clipId: String? = null,
            isBackEnabled: Boolean = false,
            isDeeplink: Boolean = false,
            theme: UiTheme? = null,
            analyticsContext: HashMap<String, String>? = null
        ): StorytellerClipsFragment {
            return StorytellerClipsFragment().apply {
                // These keys name the values stored in the fragment arguments, so a key renamed
                // here must also be renamed wherever the arguments are read back. The optional ids
                // and the analytics context are handed over even when they are null.
                setFragmentArguments(
                    "ARG_CLIP_EMBEDDED_CATEGORY_ID" to embeddedCategoryId,
                    "ARG_COLLECTION_ID" to collectionId,
                    "ARG_CLIP_ID" to clipId,
                    "ARG_CLIP_IS_BACK_ENABLED" to isBackEnabled,
                    "ARG_IS_OPENED_REASON_DEEPLINK" to isDeeplink,
                    "ARG_THEME" to theme?.let {
                        json.encodeToString(UiTheme.Companion.serializer(), it)
                    },
                    "ARG_ANALYTICS_CONTEXT" to analyticsContext
                )
            }
        }

        /**
         * ignoreUnknownKeys only affects decoding; create above uses this instance only to encode.
         */
        internal val json = Json { ignoreUnknownKeys = true }
    }
}
