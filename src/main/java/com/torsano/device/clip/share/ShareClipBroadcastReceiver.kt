/*
 * Logs a successful share of a clip as an analytics event after the system share chooser reports
 * which target was picked. onReceive reads the story scope and the embedded page type from the
 * intent, then asks the data source manager to fetch the scope's story. In the fetch callback it
 * looks the clip up in the cached feeds, gathers the share details from the intent and the scope,
 * and tracks a SHARE_SUCCESS activity on a background coroutine. The private getParcelable
 * extension restores the page type from the marshalled bytes the intent carries.
 */
package com.torsano.device.clip.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.IntentCompat
import app.clip.mapping.BraneTraMapper
import com.torsano.data.ClipsScope
import com.torsano.data.ScopeHandle
import com.torsano.data.SearchScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.compose.embedded.EmbeddedClipsPageType
import com.torsano.ui.search.SearchInput
import di.DependencyGraph
import app.async.Preconditions
import app.interactions.BraneTraTypes
import app.interactions.ClipActivityTracker
import app.interactions.ClipInteractionsController
import app.storyteller.intent.IntentScopeReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import storyteller.prefs.PrefsService

public class ShareClipBroadcastReceiver : BroadcastReceiver() {

  /**
   * Handle passed to fetchStory, so each receiver instance makes its fetch under this one named
   * handle.
   */
  @JvmField
  val scopeHandle = ScopeHandle("ClipShareBroadcastReceiver")

  override fun onReceive(
    context: Context?,
    intent: Intent,
  ) {
    val scopeType = intent.getStringExtra("ARG_SCOPE_TYPE")

    val embeddedClipsTypeName = intent.getStringExtra("ARG_EMBEDDED_CLIPS_PAGE_TYPE")

    // Without a readable scope nothing can be fetched or tracked, so the broadcast is dropped
    // here.
    val storyScope = IntentScopeReader.readScope(intent, scopeType) ?: return

    // Only the three named page types are accepted; an unknown name, or bytes that can't be
    // restored, end the broadcast before anything is fetched.
    val embeddedClipsType: EmbeddedClipsPageType =
      when {
        embeddedClipsTypeName == EmbeddedClipsPageType.ForYou::class.java.simpleName -> {
          intent.getParcelable<EmbeddedClipsPageType.ForYou>(
            "embeddedClipsType",
            "ARG_EMBEDDED_CLIPS_TYPE",
          ) as EmbeddedClipsPageType?
        }
        embeddedClipsTypeName == EmbeddedClipsPageType.Following::class.java.simpleName -> {
          intent.getParcelable<EmbeddedClipsPageType.Following>(
            "embeddedClipsType",
            "ARG_EMBEDDED_CLIPS_TYPE",
          ) as EmbeddedClipsPageType?
        }
        embeddedClipsTypeName == EmbeddedClipsPageType.FollowableCategories::class.java.simpleName -> {
          intent.getParcelable<EmbeddedClipsPageType.FollowableCategories>(
            "embeddedClipsType",
            "ARG_EMBEDDED_CLIPS_TYPE",
          ) as EmbeddedClipsPageType?
        }
        else -> {
          return
        }
      } ?: return

    val repository = DependencyGraph.getInstance().datasourceManager.get()

    // Everything below runs in the fetch callback, so the clip lookup and tracking wait until the
    // story for this scope is available.
    repository.fetchStory(scopeHandle, storyScope) { dependencies ->
      val component = dependencies as DependencyGraph
      // The clip cache's feeds, as the clip screens load them.
      val clipsCache = component.braneTraCacheStorage.get()
      val clipsFlow = clipsCache.clipFeeds

      // The scope's clip analytics, as the clip screens' graph builds it for a scope.
      val clipInteractionsController =
        ClipInteractionsController(
          storyScope, BraneTraTypes, component.storytellerDependencies.get(),
          component.interactionService.get(), component.interactionsDaemon.get(),
        )

      val preferenceService =
        component.prefsService.get() as PrefsService

      val isSubtitleEnabled = preferenceService.isClipSubtitleEnabled()

      // The chooser puts the picked target here; it is null when no component was reported, and
      // shareMethod is then null too.
      val chosenComponent: ComponentName? =
        IntentCompat.getParcelableExtra(
          intent,
          Intent.EXTRA_CHOSEN_COMPONENT,
          ComponentName::class.java,
        )
      val playbackModeName = intent.getStringExtra("ARG_PLAYBACK_MODE")
      val playbackMode = playbackModeName?.let { PlaybackMode.Companion.findByMode(it) }
      val clipId = intent.getStringExtra("ARG_CLIP_ID")
        ?: throw IllegalArgumentException("Intent missing required extra:[clipId] ARG_CLIP_ID")
      // A missing index comes back as the -1 default and becomes null, so an intent with no
      // ARG_CLIP_INDEX is tracked with no index, while 3 stays 3.
      val clipIndex = intent.getIntExtra("ARG_CLIP_INDEX", -1).takeIf { it != -1 }
      val clipCount = intent.getIntExtra("ARG_CLIP_COUNT", -1)
      val clipTitle = intent.getStringExtra("ARG_CLIP_TITLE")
        ?: throw IllegalArgumentException("Intent missing required extra:[clipTitle] ARG_CLIP_TITLE")

      // Short form is the package followed by the class, with the package prefix shortened to a
      // leading dot when the class is in that package.
      val shareActionTarget = chosenComponent?.flattenToShortString()
      // Only clip and search scopes carry a collection id; any other scope is tracked with an
      // empty collection.
      val collectionId =
        when (storyScope) {
          is ClipsScope -> storyScope.collectionId
          is SearchScope -> storyScope.collectionId
          else -> ""
        }
      val searchInput: SearchInput? =
        if (storyScope is SearchScope) storyScope.searchInput else null
      // All cached feeds are searched and the first clip with a matching id wins; if no feed holds
      // the clip, no event is tracked.
      val clip = clipsFlow.values.flatMap { it.clips }.firstOrNull { it.id == clipId }
        ?.let(BraneTraMapper::toClipModel)

      if (clip != null) {
        val globalMuteStateManagerAndroid =
          DependencyGraph.getInstance().globalMuteStateManager.get()

        // Tracking runs on a new IO coroutine that nothing keeps or cancels, so onReceive does not
        // wait for it.
        CoroutineScope(Dispatchers.IO).launch {
          // The mute flag is read once, when the coroutine starts, not when the share happened.
          val isMuted = globalMuteStateManagerAndroid.isGloballyMuted.value

          // The activity is built on this version's fields; the feed name, clip count, subtitle
          // state, clip type, source type and the category types and root categories have no
          // field in it.
          clipInteractionsController.track(
            StorytellerUserActivity(
              type = StorytellerUserActivity.EventType.SHARE_SUCCESS,
              isMuted = isMuted,
              clipId = clipId,
              clipTitle = clipTitle,
              clipIndex = clipIndex,
              clipActionType = clip.primaryAction?.type?.value,
              isLive = clip.isLive,
              clipActionUrl =
                clip.primaryAction?.url?.let {
                  // The action URL goes through filterShareUrl together with the clip before it is
                  // recorded.
                  ClipActivityTracker.filterShareUrl(it, clip)
                },
              clipHasAction = clip.primaryAction != null,
              categoryDetails = clip.categories,
              categories = clip.categories.map { it.name },
              duration = clip.duration?.toLong(),
              clipActionText = clip.primaryAction?.text,
              searchTerm = searchInput?.query,
              searchSort = searchInput?.filter?.sortOrder?.serializedValue,
              searchFilter = searchInput?.filter?.let(Preconditions::filterToString),
              playbackMode = playbackMode?.mode,
              shareMethod = shareActionTarget,
              collection = collectionId,
              metadata = clip.metadata?.mapValues { it.value.toString() },
            ),
          )
        }
      }
    }
  }
}

// Restores a parcelable stored as marshalled bytes; yields null when it can't be read back.
private inline fun <reified T : Parcelable> Intent.getParcelable(
  name: String,
  key: String,
): Parcelable? {
  // A missing extra throws here, outside the try, so it is not turned into null.
  val bytes = getByteArrayExtra(key)
    ?: throw IllegalArgumentException("Intent missing required extra:[$name] $key")
  // Any exception from here on, including a missing or non-creator CREATOR field, makes the result
  // null.
  return try {
    val creator = T::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
      ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.simpleName}")
    val parcel = Parcel.obtain()
    val value = try {
      parcel.unmarshall(bytes, 0, bytes.size)
      // unmarshall leaves the read position at the end of the data, so it is reset to the start
      // before the creator reads.
      parcel.setDataPosition(0)
      creator.createFromParcel(parcel) as Parcelable?
    } finally {
      // The parcel is recycled whether or not reading succeeded.
      parcel.recycle()
    }
    // A null from the creator throws here and is caught below, so the caller sees null.
    value!!
  } catch (e: Exception) {
    null
  }
}
