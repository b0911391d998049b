/*
 * Turns one feed page and a list of ads into the list to display. Clips are marked read from a
 * snapshot of the status store, and the page is reordered around the clip held in the cache's
 * progress value. Each clip is then followed by the first ad pointing at its id, and a new list is
 * returned.
 */
package com.torsano.cache.clips

import ads.Ad
import app.clips.ClipsCache
import clipstatus.ClipStatusRepository
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.BottomSheet
import feeds.ClipFeed
import java.util.UUID
import app.stories.InMemoryUserStatusStore

/**
 * Intercalates Ads into Clip Feeds
 */
internal class BraneTraMerger(private val state: ClipsCache) {
    operator fun invoke(
        ads: List<Ad>,
        braneTra: ClipFeed,
    ): List<Clip> {
        // Read once per call; every later position check compares ids against this clip.
        val selectedClip: Clip =
            state.progressLazy.value.value
        val list = braneTra.clips
        var newFeed: List<Clip>
        // Throws ClassCastException if the repository holds any other store type.
        val statusStore = state.statusRepo.store as InMemoryUserStatusStore
        // Copied to a set under the store's lock, so isRead is computed from one fixed snapshot.
        synchronized(statusStore) { statusStore.readClipIds.toSet() }.let { clipIds ->
            clipIds.let { matchingClipIds ->
                list.map {
                    it.copy(
                        isRead = clipIds.contains(
                            it.id,
                        ),
                    )
                }
            }
        }.let { clipList ->
            // Re-sorts the feed by read status around the currently selected clip
            newFeed =
                if (braneTra.hasMore && braneTra.clips.isNotEmpty()) {
                    // Only a non-empty page with more to load is repositioned; fallbackPolicy
                    // gives the base order searched below.
                    val adjustedList =
                        clipList.toMutableList().let { mutableFeed ->
                            mutableFeed.sortedWith(ClipStatusRepository.fallbackPolicy)
                        }
                    val idx = adjustedList.indexOfFirst { it.id == selectedClip.id }
                    if (idx != -1) {
                        // A selected clip heading an exactly full page just gets the default
                        // ordering.
                        if (idx == 0 && adjustedList.size == braneTra.limit) {
                            adjustedList.sortedWith(ClipStatusRepository.defaultPolicy)
                        } else {
                            if (adjustedList.size > braneTra.limit && braneTra.limit != 0) {
                                // The first limit clips are set aside and always end up last in
                                // the result.
                                val toBeIgnored = adjustedList.take(braneTra.limit)
                                val remainder = adjustedList.subList(toBeIgnored.size, adjustedList.size)
                                val afterSelectedClipIndex = remainder.indexOfFirst { it.id == selectedClip.id }
                                val dupd =
                                    if (afterSelectedClipIndex != -1) {
                                        // Rotates the remainder to start at the selected clip,
                                        // with the clips before it default-sorted and moved to the
                                        // end.
                                        val dupd2 =
                                            remainder.take(afterSelectedClipIndex)
                                                .sortedWith(ClipStatusRepository.defaultPolicy)
                                        remainder.drop(afterSelectedClipIndex) + dupd2
                                    } else {
                                        remainder
                                    }
                                // After the rotation this is 0 whenever the clip is found, so the
                                // split isolates the selected clip.
                                val ayylmao = dupd.indexOfFirst { it.id == selectedClip.id }
                                val cliff =
                                    if (ayylmao != -1) {
                                        Pair(dupd.take(ayylmao + 1), dupd.drop(ayylmao + 1))
                                    } else {
                                        Pair(listOf(), dupd)
                                    }
                                // Example with limit 2, order [A,B,C,D,E] and D selected: [A,B] is
                                // set aside and [C,D,E] rotates to [D,E,C]. The split is
                                // ([D],[E,C]), so the result is default-sorted [E,C], then D, A,
                                // B. Had D been in [A,B], the result would be the default-sorted
                                // remainder, then [A,B].
                                cliff.second.sortedWith(ClipStatusRepository.defaultPolicy) +
                                    (cliff.first + toBeIgnored)
                            } else {
                                // Pages within limit, or with limit 0, just take the default
                                // ordering.
                                adjustedList.sortedWith(ClipStatusRepository.defaultPolicy)
                            }
                        }
                    } else {
                        // When the selected clip is absent, the fallback order is kept.
                        adjustedList
                    }
                } else {
                    clipList.sortedWith(ClipStatusRepository.fallbackPolicy)
                }
        }

        fun equalsId(clip: Clip): (Ad) -> Boolean = { it.clipId == clip.id }

        // Builds an ad clip whose action is null for share type NONE. Its id is a new random UUID
        // on each conversion, so the same ad gets a different id every call.
        fun Ad.toClip(): Clip {
            val shareMethod = ActionType.parse(shareType.value)
            return Clip(
                action =
                    shareMethod.takeUnless { it == ActionType.NONE }?.let {
                        Action(
                            type = shareMethod,
                            uri = actionUri,
                            label = actionLabel,
                            description = actionDescription,
                            bottomSheet = BottomSheet.toConfig(bottomSheetId),
                        )
                    },
                adId = adId,
                adIndex = adIndex,
                isAd = true,
                playcardUri = playcardUri,
                uri = uri,
                duration = duration,
                title = title,
                categories = categories,
                id = UUID.randomUUID().toString(),
                subtitleUrl = null,
                externalId = null,
                thumbnails = Thumbnails.EMPTY,
                pageType = pageType,
            ).also { clip ->
                this.nativeStandardAd?.isCustomControlsEnabled
            }
        }

        // Each clip gets at most one ad right after it, the first match in ads. Ads whose clipId
        // matches no clip are dropped, so [X,Y] with an ad for Y gives [X,Y,ad].
        return newFeed.fold(mutableListOf()) { clips: MutableList<Clip>, clip: Clip ->
            clips.add(clip)
            ads.find(equalsId(clip))?.toClip()?.also {
                clips.add(it)
            }
            clips
        }
    }
}
