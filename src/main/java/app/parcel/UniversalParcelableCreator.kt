/*
 * Rebuilds Android parcelables of many unrelated types through one Parcelable.Creator, with the
 * integer key fixed at construction picking the type. The types are media3 SCTE-35 commands and
 * Vorbis comments, exoplayer2 ID3 frames and MP4 metadata entries, exoplayer2 SCTE-35 and Vorbis
 * classes, download request, stream key, requirements, and, by default, a Clip read field by
 * field. createFromParcel and newArray switch on the same key, so one instance yields objects and
 * arrays of one type. Because generics are erased, nothing here checks that T agrees with the key,
 * and a mismatch surfaces later at the caller.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.extractor.metadata.scte35.PrivateCommand
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.PageType

// Creates the parcelable type selected by [key].
@Suppress("NewApi", "UNCHECKED_CAST")
public class UniversalParcelableCreator<T : Parcelable>(val key: Int) : Parcelable.Creator<T> {
    /**
     * Most branches hand the parcel to the chosen type's own CREATOR, which reads that type's
     * fields. Requirements and Clip are read inline, so their layouts are fixed by this method.
     */
    override fun createFromParcel(input: Parcel): T {
        // Each branch must read fields in exactly the order the matching writer wrote them; one
        // missed or extra read shifts every later value. Any key outside 0..28, negative ones
        // included, falls through to Clip. In that branch a null enum name throws
        // NullPointerException, and an unknown name throws IllegalArgumentException.
        val value: Parcelable = when (key) {
            // Keys 0 to 4 and 16 select the media3 classes. Keys 20 to 25 select exoplayer2
            // classes with the same simple names, so only the key tells them apart.
            0 -> PrivateCommand.CREATOR.createFromParcel(input)
            1 -> SpliceInsertCommand.CREATOR.createFromParcel(input)
            // This command carries no fields, so its creator consumes nothing from the parcel.
            2 -> SpliceNullCommand()
            3 -> SpliceScheduleCommand.CREATOR.createFromParcel(input)
            // Two longs, read by the command's own creator.
            4 -> TimeSignalCommand.CREATOR.createFromParcel(input)
            5 -> ApicFrame.CREATOR.createFromParcel(input)
            6 -> BinaryFrame.CREATOR.createFromParcel(input)
            7 -> ChapterFrame.CREATOR.createFromParcel(input)
            8 -> ChapterTocFrame.CREATOR.createFromParcel(input)
            9 -> CommentFrame.CREATOR.createFromParcel(input)
            10 -> GeobFrame.CREATOR.createFromParcel(input)
            11 -> InternalFrame.CREATOR.createFromParcel(input)
            12 -> MlltFrame.CREATOR.createFromParcel(input)
            13 -> PrivFrame.CREATOR.createFromParcel(input)
            14 -> TextInformationFrame.CREATOR.createFromParcel(input)
            15 -> UrlLinkFrame.CREATOR.createFromParcel(input)
            16 -> VorbisComment.CREATOR.createFromParcel(input)
            17 -> MdtaMetadataEntry.CREATOR.createFromParcel(input)
            18 -> MotionPhotoMetadata.CREATOR.createFromParcel(input)
            19 -> SmtaMetadataEntry.CREATOR.createFromParcel(input)
            // Fully qualified names are needed here because the imports already bind these simple
            // names to the media3 classes.
            20 -> com.google.android.exoplayer2.metadata.scte35.PrivateCommand.CREATOR.createFromParcel(input)
            21 -> com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand.CREATOR.createFromParcel(input)
            22 -> com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand.CREATOR.createFromParcel(input)
            23 -> com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand.CREATOR.createFromParcel(input)
            24 -> com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand.CREATOR.createFromParcel(input)
            25 -> com.google.android.exoplayer2.metadata.vorbis.VorbisComment.CREATOR.createFromParcel(input)
            26 -> DownloadRequest.CREATOR.createFromParcel(input)
            27 -> StreamKey.CREATOR.createFromParcel(input)
            // Requirements is built straight from one int read from the parcel, with no creator
            // involved.
            28 -> Requirements(input.readInt())
            else -> Clip(
                input.readString()!!,
                input.readString(),
                input.readString()!!,
                input.readString()!!,
                Thumbnails.CREATOR.createFromParcel(input),
                input.readString()!!,
                input.readInt() != 0,
                input.readString(),
                if (input.readInt() == 0) null else input.readInt(),
                input.readString(),
                input.readInt(),
                input.readInt() != 0,
                input.readString(),
                input.readInt(),
                input.readInt(),
                ShareMethod.valueOf(input.readString()!!),
                input.readString(),
                input.createStringArrayList(),
                input.readInt() != 0,
                if (input.readInt() == 0) {
                    // A nullable Action is stored as an int flag followed, only when the flag is
                    // nonzero, by the Action itself. A flag of 0 gives null and reads nothing
                    // further. The nullable ints above use the same flag-then-value layout, and
                    // booleans are ints where any nonzero value means true.
                    null
                } else {
                    Action.CREATOR.createFromParcel(input)
                },
                kotlin.collections.List(input.readInt()) {
                    // A list is stored as an int count followed by that many elements, read in
                    // order. A count of 2 reads two Actions, and 0 gives an empty list. A negative
                    // count makes List throw IllegalArgumentException.
                    Action.CREATOR.createFromParcel(
                        input
                    )
                },
                if (input.readInt() == 0) null else input.readInt(),
                kotlin.collections.List(input.readInt()) {
                    // Uses the same count-prefixed layout for categories, and the elements keep
                    // the order they were written in.
                    StorytellerCategory.CREATOR.createFromParcel(
                        input
                    )
                },
                kotlin.collections.List(input.readInt()) {
                    // Tracking pixels are read with the same count-then-elements layout as the
                    // lists above.
                    TrackingPixel.CREATOR.createFromParcel(
                        input
                    )
                },
                (input.readInt() != 0),
                (input.readInt() != 0),
                input.readString(),
                if (input.readInt() == 0) {
                    // A flag of 0 yields a null map, which differs from a present but empty map
                    // (flag 1, size 0).
                    null
                } else {
                    // After the presence flag comes the entry count, then that many string pairs,
                    // each with the key before its value.
                    val size = input.readInt()
                    // LinkedHashMap keeps entries in the order they were written. A negative size
                    // throws IllegalArgumentException when the map is created.
                    val map = LinkedHashMap<String, String>(size)
                    for (i in 0 until size) {
                        // The key is read before the value. A repeated key replaces its earlier
                        // value, so the map can end up with fewer than size entries. A null key or
                        // value throws NullPointerException.
                        map[input.readString()!!] = input.readString()!!
                    }
                    map
                },
                PageType.valueOf(input.readString()!!),
                input.readInt() != 0
            )
        }
        // Because the cast is unchecked, a T that does not match the key is not caught here.
        return value as T
    }

    /**
     * Each branch creates an array whose runtime element type is the class chosen by the same key
     * as createFromParcel, so it can hold that type's instances. Keys outside 0..28 yield Clip
     * arrays, and a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (key) {
            0 -> arrayOfNulls<PrivateCommand>(size)
            1 -> arrayOfNulls<SpliceInsertCommand>(size)
            2 -> arrayOfNulls<SpliceNullCommand>(size)
            3 -> arrayOfNulls<SpliceScheduleCommand>(size)
            4 -> arrayOfNulls<TimeSignalCommand>(size)
            5 -> arrayOfNulls<ApicFrame>(size)
            6 -> arrayOfNulls<BinaryFrame>(size)
            7 -> arrayOfNulls<ChapterFrame>(size)
            8 -> arrayOfNulls<ChapterTocFrame>(size)
            9 -> arrayOfNulls<CommentFrame>(size)
            10 -> arrayOfNulls<GeobFrame>(size)
            11 -> arrayOfNulls<InternalFrame>(size)
            12 -> arrayOfNulls<MlltFrame>(size)
            13 -> arrayOfNulls<PrivFrame>(size)
            14 -> arrayOfNulls<TextInformationFrame>(size)
            15 -> arrayOfNulls<UrlLinkFrame>(size)
            16 -> arrayOfNulls<VorbisComment>(size)
            17 -> arrayOfNulls<MdtaMetadataEntry>(size)
            18 -> arrayOfNulls<MotionPhotoMetadata>(size)
            19 -> arrayOfNulls<SmtaMetadataEntry>(size)
            20 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.PrivateCommand>(size)
            21 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand>(size)
            22 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand>(size)
            23 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand>(size)
            24 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand>(size)
            25 -> arrayOfNulls<com.google.android.exoplayer2.metadata.vorbis.VorbisComment>(size)
            26 -> arrayOfNulls<DownloadRequest>(size)
            27 -> arrayOfNulls<StreamKey>(size)
            28 -> arrayOfNulls<Requirements>(size)
            else -> arrayOfNulls<Clip>(size)
        } as Array<T?>
    }
}
