/*
 * Sets up the Storyteller theme and user attributes, serves its ad requests from Google Ad
 * Manager, and frees loaded ads when content is dismissed. getAd picks the ad unit, format and
 * targeting by request kind. It routes results through the clip or story callbacks, which fill the
 * shared loader's map, and onUserActivity empties that map.
 */
package com.pl.barcelona.core.storyteller

import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.user.StorytellerUserTagger
import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.domain.entities.theme.builders.copyThemeBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.UserRepository
import java.util.Locale

internal class StorytellerSDKManagerImpl(
        private val context: Context,
        private val userRepository: UserRepository,
        private val storytellerUserTagger: StorytellerUserTagger
) : StorytellerManager, StorytellerMarker {
    /**
     * Created on first use by getAd or onUserActivity; one instance, and so one map of loaded ads,
     * serves both clips and stories.
     */
    internal val adManager by lazy { StorytellerAdLoader(context) }

    override fun getAd(
            scope: LifecycleCoroutineScope,
            adRequestInfo: StorytellerAdRequestInfo,
            onComplete: (StorytellerAd?) -> Unit,
            onError: () -> Unit
    ) {
        // The request is started from an IO-dispatcher coroutine tied to the given lifecycle
        // scope.
        scope.launch(Dispatchers.IO) {
            // Clips are targeted by collection, and stories by placement plus their categories
            // joined with commas, e.g. ["news", "sport"] becomes "news,sport".
            when (adRequestInfo) {
                is StorytellerAdRequestInfo.ClipsAdRequestInfo ->
                        adManager.loadAd(
                                adUnitId = "YOUR_CLIPS_AD_UNIT_ID",
                                templateId = "YOUR_CLIPS_CUSTOM_FORMAT_ID",
                                targeting = mapOf("stCollection" to adRequestInfo.collection),
                                onComplete =
                                        ClipAdLoadedCallback(
                                                adRequestInfo,
                                                adManager,
                                                onComplete,
                                                onError
                                        ),
                                onError = ClipAdErrorCallback
                        )
                is StorytellerAdRequestInfo.StoriesAdRequestInfo ->
                        adManager.loadAd(
                                adUnitId = "YOUR_STORIES_AD_UNIT_ID",
                                templateId = "YOUR_STORIES_CUSTOM_FORMAT_ID",
                                targeting =
                                        mapOf(
                                                "stPlacement" to adRequestInfo.placement,
                                                "stCurrentCategory" to
                                                        adRequestInfo.categories.joinToString((","))
                                        ),
                                onComplete =
                                        StoryAdLoadedCallback(
                                                adRequestInfo,
                                                adManager,
                                                onComplete,
                                                onError
                                        ),
                                onError = StoryAdErrorCallback
                        )
            }
        }
    }

    /**
     * Applies a light-and-dark theme, then sets the user's location attribute and tags the user
     * from the stored profile.
     */
    fun init() {
        val themeType = ThemeType.LIGHT_AND_DARK

        val uiThemeBuilder = UiThemeBuilder()
        val themeBuilder = uiThemeBuilder.light
        // This runs before the copy below, so whatever that copy takes from the light builder
        // already has instructions hidden.
        DisableInstructionsBlock(themeBuilder.instructions)
        uiThemeBuilder.dark.copyThemeBuilder(uiThemeBuilder.light)
        Storyteller.setTheme(uiThemeBuilder.toUiTheme(themeType))

        // A null or empty network country code becomes null and falls back to "ES" below, while
        // "es" becomes "ES".
        val country =
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                        ?.takeUnless(CharSequence?::isNullOrEmpty)
                        ?.uppercase(Locale.getDefault())
        val userProfile = userRepository.getUserProfile()
        Storyteller.user.setCustomAttribute("location", country ?: "ES")
        StorytellerUserTagger.tagUser(userProfile)
    }

    /**
     * Any dismissal clears every loaded ad, clips and stories alike; all other events are ignored.
     */
    override fun onUserActivity(type: StorytellerUserActivity.EventType, data: StorytellerUserActivity) {
        when (type) {
            StorytellerUserActivity.EventType.DISMISSED_CLIP,
            StorytellerUserActivity.EventType.DISMISSED_AD,
            StorytellerUserActivity.EventType.DISMISSED_STORY -> {
                val ads = adManager.loadedAds
                // Each native ad is destroyed before the map is cleared, since clearing first
                // would lose the references needed to destroy them.
                ads.values.forEach { it.nativeAd?.destroy() }
                ads.clear()
            }
            else -> {}
        }
    }
}
