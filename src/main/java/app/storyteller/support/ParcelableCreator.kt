/*
 * Rebuilds many SDK, media and navigation types from a Parcel with one generic creator, where the
 * kind given at construction picks one of 29 branches (0 to 28). createFromParcel reads each
 * value's fields strictly in the order they were written. Optional values are an int flag followed
 * by the value only when the flag is nonzero, and lists, sets and maps are a count followed by
 * that many entries. Some kinds hand off to a type's own CREATOR or read a Bundle, and newArray
 * uses the same kind table to allocate typed arrays.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.storyteller.support

import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.navigation.NavBackStackEntryState
import coil.memory.MemoryCache
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.ColorInfo
import com.torsano.LoadingError
import com.torsano.LoadingFinished
import com.torsano.LoadingStarted
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.pages.PageBackground
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.domain.entities.polls.PollData
import com.torsano.domain.settings.entities.ActionType
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.PlacementDto
import com.torsano.remote.dtos.StoryCategoryExternalId
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.ReadStatus
import com.torsano.ui.bottomsheet.BottomSheetConfig
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.parcelize.parcelableCreator

/**
 * Shared [Parcelable.Creator]; [kind] selects which type is read from or allocated for a parcel.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

  /**
   * Each branch returns a different concrete type, so the result is held as Any and cast to T once
   * at the end.
   */
  override fun createFromParcel(parcel: Parcel): T {
    val value: Any = when(kind) {

    // A null or non-StorytellerError value makes this cast throw.
    0 -> LoadingError(parcel.readSerializable() as StorytellerError,)
    // LoadingStarted is a single shared object, so the int is read only to move past it and its
    // value is ignored.
    1 -> LoadingStarted.also { parcel.readInt() }
    // Same as kind 1: the int is consumed and the shared LoadingFinished object is returned.
    2 -> LoadingFinished.also { parcel.readInt() }

    // Library types read their own layout through their own creators; these ones travel as a
    // Bundle.
    3 -> DefaultTrackSelector.Parameters.CREATOR.fromBundle(parcel.readBundle(javaClass.classLoader)!!)

    // The bundle is read with this class's loader; a null bundle makes the !! throw.
    4 -> DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(parcel.readBundle(javaClass.classLoader)!!)

    // This reads the bundle the same way as kinds 3 and 4.
    5 -> TrackSelectionParameters.CREATOR.fromBundle(parcel.readBundle(javaClass.classLoader)!!)

    // Reads thirteen fields in constructor order. ActionType is stored by name, and valueOf throws
    // on an unknown name. The BottomSheetConfig name is read only after a nonzero flag, and a 0
    // flag reads nothing more for that field. The final boolean is an int where nonzero means
    // true.
    6 -> Action(with(parcel) { readString()!! },
      ActionType.valueOf(with(parcel) { readString()!!}),
      with(parcel) { readString() },
      with(parcel) { readString() },
      with(parcel) { readString() },
      with(parcel) { readString() },
      with(parcel) { readInt() }.let { if (it == 0 ) null else BottomSheetConfig.valueOf(parcel.readString()!!) },
      with(parcel) { readString() },
      with(parcel) { readString() },
      with(parcel) { readString() },
      with(parcel) { readString() },
      with(parcel) { readString() },
      with(parcel) { readInt() != 0 },
      )

    // Four required strings come first. Then a count-prefixed list of external ids follows, and
    // after that an optional Long and an optional PlacementDto, each behind its own flag. For
    // example, a count of 2 reads exactly two ids before the boolean.
    7 -> StorytellerCategory(with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }.let { length ->
        MutableList(length) {
          // Each element's creator reads from the current position, and a count of 0 gives an
          // empty list.
          StoryCategoryExternalId.CREATOR.createFromParcel(parcel)
        }
      },
      with(parcel) { readInt() != 0 },
      with(parcel) { readInt() }.let { exists ->
        if (exists == 0) null else parcel.readLong()
      },
      with(parcel) { readInt() }.let { exists ->
        if (exists == 0) null else parcelableCreator<PlacementDto>().createFromParcel(parcel)
      },
      with(parcel) { readInt() != 0 },
      with(parcel) { readInt() != 0 },
      with(parcel) { readInt() != 0 },
      with(parcel) { readInt() }.let { exists ->
        if (exists != 0) Action.CREATOR.createFromParcel(parcel) else null
      },
      with(parcel) { readString() }!!,
      )

    // Neither part has a presence flag, so PollData and then Quiz are always read.
    8 -> com.torsano.domain.entities.pages.EngagementData(
      PollData.CREATOR.createFromParcel(parcel),
      Quiz.CREATOR.createFromParcel(parcel),
      )

    // Strings read without !! may be null. The others must be present. Enums come from their
    // stored names, and each optional field, including the links map, background, duration and
    // action, has its own leading flag.
    9 -> Page(with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      PageType.valueOf(with(parcel) { readString()!! }),
      with(parcel) { readString() },
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readInt() != 0 },
      with(parcel) { readInt() },
      ReadStatus.valueOf(with(parcel) { readString() }!!),
      with(parcel) { readInt() != 0 },
      with(parcel) { readInt() != 0 },
      with(parcel) { readString() }!!,
      with(parcel) { readInt() != 0 }.let { exists ->
        if (exists) ShareMethod.valueOf(parcel.readString()!!) else null
      },
      with(parcel) { readInt() }.let { count ->
        MutableList(count) { TrackingPixel.CREATOR.createFromParcel(parcel) }
      },
      EngagementData.CREATOR.createFromParcel(parcel),
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }.let { hasLinks ->
        if (hasLinks != 0) {
          // The size is read only when the links flag is nonzero. For example, flag 1 with size 2
          // reads four strings.
          val size = with(parcel) { readInt() }
          // A LinkedHashMap keeps entries in parcel order, and a repeated key overwrites the
          // earlier value.
          LinkedHashMap<String, String>(size).apply {
            // The arguments are evaluated left to right, so within each pair the key is read
            // before the value.
            for (i in 0 until size) { put(parcel.readString()!!, parcel.readString()!!) }
          }
        } else null
      },
      with(parcel) { readInt() }.let { hasBackground ->
        if (hasBackground == 0) null else PageBackground.CREATOR.createFromParcel(parcel)
      },
      with(parcel) { readInt() }.let { hasTTDuration ->
        if (hasTTDuration == 0) null else parcel.readInt()
      },
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }.let { action ->
        if (action == 0) null else Action.CREATOR.createFromParcel(parcel)
      },
    )

    // Two required strings are followed by a boolean stored as an int.
    10 -> PageBackground(
      with(parcel) { readString()!! },
      with(parcel) { readString()!! },
      with(parcel) { readInt()!=0 }
    )

    // ColorInfo is stored as a Bundle, like kinds 3 to 5.
    11 -> ColorInfo.CREATOR.fromBundle(parcel.readBundle(javaClass.classLoader)!!)

    // The answer list is count-prefixed and each answer is read by PollAnswer's creator. The
    // second-to-last string may be null.
    12 -> PollData(
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }.let { dataCount ->
        MutableList(dataCount) { PollAnswer.CREATOR.createFromParcel(parcel) }
      },
      with(parcel) { readString() }!!,
      with(parcel) { readInt()!= 0 },
      with(parcel) { readString() },
      with(parcel) { readInt()!=0 },
    )

    // The fields are read in this order: string, int, string, string, with all strings required.
    13 -> PollAnswer(
      with(parcel) { readString()!! },
      with(parcel) { readInt() },
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
    )

    // Unlike the map in Page, this map has no presence flag, so the size is always read, and 0
    // gives an empty map.
    14 -> MemoryCache.Key(
      with(parcel) { readString()!! },
      parcel.readInt().let { size ->
        LinkedHashMap<String, String>(size).apply {
          for (i in 0 until size) { put(parcel.readString()!!, parcel.readString()!!) }
        }
      },
    )

    // The first string may be null, and the optional int is read only after a nonzero flag. The
    // answers are count-prefixed, as is the set of strings that follows an int.
    15 -> Quiz(
      with(parcel) { readString() },
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }!=0,
      with(parcel) { readString()!! },
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }.let { hasOkCount ->
        if (hasOkCount == 0) null else parcel.readInt()
      },
      with(parcel) { readInt() }.let { dataCount ->
        MutableList(dataCount) { QuizAnswer.CREATOR.createFromParcel(parcel) }
      },
      with(parcel) { readInt() },
      with(parcel) { readInt() }.let { length ->
        LinkedHashSet<String>(length).apply {
          // Repeated strings collapse in the set, so it can end up smaller than length, though all
          // length strings are still read.
          for (i in 0 until length) { add(parcel.readString()!!) }
        }
      },
      with(parcel) { readInt() }!=0,
      with(parcel) { readInt() }!=0,
    )

    // A required string and a boolean alternate twice.
    16 -> QuizAnswer(with(parcel) { readString()!! },
      with(parcel) { readInt() }!= 0,
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }!= 0,
      )

    // Titles and thumbnails are read without flags. Pages and categories are count-prefixed lists,
    // and the layer, epoch, version and stream metadata each sit behind a flag. The last two
    // strings may be null.
    17 -> { Story(with(parcel) { readString() }!!,
      StoryTitles.CREATOR.createFromParcel(parcel),
      with(parcel) { readString() }!!,
      ReadStatus.valueOf(with(parcel) { readString() }!!),
      with(parcel) { readInt() },
      parcel.readInt()!=0,
      with(parcel) { readString() }!!,
      Thumbnails.CREATOR.createFromParcel(parcel),
      with(parcel) { readInt() }.let { dataCount ->
        MutableList(dataCount) { Page.CREATOR.createFromParcel(parcel) }
      },
      with(parcel) { readInt() }.let { categoryData ->
        MutableList(categoryData) { StorytellerCategory.CREATOR.createFromParcel(parcel) }
      },
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }.let { hasLayer ->
        if (hasLayer != 0) parcel.readInt() else null
      },
      with(parcel) { readInt() }.let { it != 0 },
      with(parcel) { readInt() }.let { it != 0 },
      with(parcel) { readString() }!!,
      with(parcel) { readInt() }.let { hasEpoch ->
        if (hasEpoch == 0) null else parcel.readLong()
      },
      with(parcel) { readInt() }.let { hasVersion ->
        if (hasVersion == 0) null else parcel.readInt()
      },
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      with(parcel) { readInt() }.let { hasStreamMetadata ->
        if (hasStreamMetadata != 0) {
          // This is read only when the stream-metadata flag is nonzero, as key and value pairs
          // like the links map in Page.
          val size = parcel.readInt()
          LinkedHashMap<String, String>(size).apply {
            for (i in 0 until size) { put(parcel.readString()!!, parcel.readString()!!) }
          }
        } else null
      },
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readString(),
    )}

    // Three strings, all required.
    18 -> StoryTitles(
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
    )

    // Three strings, all required.
    19 -> Thumbnails(
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
      with(parcel) { readString() }!!,
    )

    // Kinds 20 to 28 delegate fully to each library type's own creator, which reads its own
    // layout.
    20 -> MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel)

    // A platform MediaDescription is read first and then converted to its compat wrapper.
    21 -> MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel))

    22 -> MediaMetadataCompat.CREATOR.createFromParcel(parcel)

    // An int, then a float, read by its own creator.
    23 -> RatingCompat.CREATOR.createFromParcel(parcel)

    24 -> ParcelableVolumeInfo.CREATOR.createFromParcel(parcel)

    25 -> PlaybackStateCompat.CREATOR.createFromParcel(parcel)

    26 -> NavBackStackEntryState.CREATOR.createFromParcel(parcel)

    27 -> DrmInitData.CREATOR.createFromParcel(parcel)

    28 -> Metadata.CREATOR.createFromParcel(parcel)

    // The HLS metadata entry's library is not served, so no kind past 28 can be read.
    else -> throw IllegalArgumentException("Unknown parcel kind $kind")
  }
    // The cast is unchecked, so if T does not match kind, the error appears only where the caller
    // uses the value as T.
    return value as T
  }

  /**
   * This uses the same kind numbering as createFromParcel. For example, kind 9 with size 3 gives
   * an Array<Page?> of three nulls.
   */
  override fun newArray(size: Int): Array<T?> = when(kind) {
    0 -> arrayOfNulls<LoadingError>(size)
    1 -> arrayOfNulls<LoadingStarted>(size)
    2 -> arrayOfNulls<LoadingFinished>(size)
    3 -> arrayOfNulls<DefaultTrackSelector.Parameters>(size)
    4 -> arrayOfNulls<DefaultTrackSelector.SelectionOverride>(size)
    5 -> arrayOfNulls<TrackSelectionParameters>(size)
    6 -> arrayOfNulls<Action>(size)
    7 -> arrayOfNulls<StorytellerCategory>(size)
    8 -> arrayOfNulls<com.torsano.domain.entities.pages.EngagementData>(size)
    9 -> arrayOfNulls<Page>(size)
    10 -> arrayOfNulls<PageBackground>(size)
    11 -> arrayOfNulls<ColorInfo>(size)
    12 -> arrayOfNulls<PollData>(size)
    13 -> arrayOfNulls<PollAnswer>(size)
    14 -> arrayOfNulls<MemoryCache.Key>(size)
    15 -> arrayOfNulls<Quiz>(size)
    16 -> arrayOfNulls<QuizAnswer>(size)
    17 -> arrayOfNulls<Story>(size)
    18 -> arrayOfNulls<StoryTitles>(size)
    19 -> arrayOfNulls<Thumbnails>(size)
    20 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
    21 -> arrayOfNulls<MediaDescriptionCompat>(size)
    22 -> arrayOfNulls<MediaMetadataCompat>(size)
    23 -> arrayOfNulls<RatingCompat>(size)
    24 -> arrayOfNulls<ParcelableVolumeInfo>(size)
    25 -> arrayOfNulls<PlaybackStateCompat>(size)
    26 -> arrayOfNulls<NavBackStackEntryState>(size)
    27 -> arrayOfNulls<DrmInitData>(size)
    // An unknown kind gets an Array<Any?> here, whereas createFromParcel throws for the same kind.
    28 -> arrayOfNulls<Metadata>(size)
    else -> arrayOfNulls<Any>(size)
  } as Array<T?>
}
