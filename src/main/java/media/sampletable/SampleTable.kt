/*
 * Holds one of several unrelated payloads in a single class, with `kind` recording which
 * constructor ran and so what `data` holds and which methods may be called. The stsz-reading
 * constructors (kinds 0, 8, 9 and 10) read a fixed sample size and a count from a box reader, then
 * leave that reader positioned so resolveSampleSize can pull one per-sample size per call. Other
 * kinds hold a byte matrix (7), a wrapped animation spec (3), a block (4), a t_2 delegate (5), 256
 * empty table slots (2) or RequestProperties for buildTrack. Methods that use `data` cast it to
 * the type their kind stored, so calling one meant for another kind throws ClassCastException.
 */
package media.sampletable

import android.util.Log

import androidx.compose.animation.core.h0_2
import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.u_2
import androidx.compose.animation.core.z_2
import androidx.compose.foundation.text.T_2
import androidx.compose.ui.text.input.t_2

import animation.DelegatingSpec

import com.google.ads.interactivemedia.v3.internal.A_2
import com.google.android.exoplayer2.Format

import datasource.SourceFactory
import exomp4.ExoLeafBox
import exomp4.ExoSampleSizeBox
import exoutil.ByteReader
import exoutil.PcmFormat
import kalturamp4.KalturaLeafBox
import kalturamp4.KalturaSampleSizeBox
import kalturautil.AdvertisingIdHolder
import kalturautil.PcmUtil
import net.RequestProperties
import primitives.FollowableAnchor
import primitives.PrimitiveByteReader
import primitives.PrimitiveLog
import storymp4.StoryLeafBox
import storymp4.StorySampleSizeBox
import upstream.HttpTrack
import upstream.Track
import upstream.TrackFactory

import kotlin.jvm.functions.Function0

class SampleTable : SampleSizeBox, TrackFactory, h0_2, t_2, SourceFactory, ExoSampleSizeBox, StorySampleSizeBox,
    KalturaSampleSizeBox {

    /**
     * For kind 7 this is the matrix width; for the stsz kinds it is the fixed sample size, or -1
     * when sizes vary per sample and must be read one by one.
     */
    @JvmField
    val sampleSize: Int
    /**
     * Matrix height for kind 7, number of samples for the stsz kinds, and a value from 1 to 8 for
     * the fallback branch of the first constructor.
     */
    @JvmField
    val sampleCount: Int
    /**
     * Untyped payload whose runtime type depends on kind; the reference is fixed, but readers
     * stored here advance as they are read.
     */
    @JvmField
    val data: Any?
    @JvmField
    val kind: Int

    /**
     * Kind 7 builds a zeroed matrix of nbuckets rows by length columns; any other kind stores no
     * data and keeps only the low three bits of nbuckets.
     */
    constructor(length: Int, nbuckets: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                // Byte matrix indexed as [row][column]
                this.data = Array(nbuckets) { ByteArray(length) }
                this.sampleSize = length
                this.sampleCount = nbuckets
            }
            else -> {
                this.data = null
                this.sampleSize = length
                // Maps nbuckets into 1..8: 13 and 7 gives 5, while 16 gives 0 and becomes 8, so a
                // multiple of eight counts as a full eight.
                val rem = nbuckets and 7
                this.sampleCount = if (rem == 0) 8 else rem
            }
        }
    }

    constructor(
        length: Int,
        nbuckets: Int,
        animationSpec: u_2,
    ) {
        this.kind = 3
        this.sampleSize = length
        this.sampleCount = nbuckets
        this.data = DelegatingSpec(z_2(length, nbuckets, animationSpec))
    }

    constructor(length: Int, nbuckets: Int, block: Function0<*>) {
        this.kind = 4
        this.sampleSize = length
        this.sampleCount = nbuckets
        this.data = block
    }

    /**
     * Kind 5: d and e forward to this delegate.
     */
    constructor(defaultRelative: t_2, length: Int, nbuckets: Int) {
        this.kind = 5
        this.data = defaultRelative
        this.sampleSize = length
        this.sampleCount = nbuckets
    }

    /**
     * Kind 2 gives 256 empty SampleTable slots with zero sizes; 6 and every other value give
     * RequestProperties with 8000 for both sizes, which buildTrack passes on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                this.data = arrayOfNulls<SampleTable>(256)
                this.sampleSize = 0
                this.sampleCount = 0
            }
            6 -> {
                this.data = RequestProperties(2)
                this.sampleSize = 8000
                this.sampleCount = 8000
            }
            else -> {
                this.data = RequestProperties(1)
                this.sampleSize = 8000
                this.sampleCount = 8000
            }
        }
    }

    /**
     * Maps value through the kind 5 delegate, then, only when value lies in 0..sampleCount
     * inclusive, passes the mapped result, sampleSize and value to T_2.c; the mapped value is
     * returned either way, so value -1 just skips the call.
     */
    public override fun d(value: Int): Int {
        val mapped = (this.data as t_2).d(value)
        if (value in 0..this.sampleCount) {
            T_2.c(mapped, this.sampleSize, value)
        }
        return mapped
    }

    /**
     * Mirror of d with the bounds swapped: the range check uses sampleSize and T_2.b receives
     * sampleCount.
     */
    public override fun e(value: Int): Int {
        val mapped = (this.data as t_2).e(value)
        if (value in 0..this.sampleSize) {
            T_2.b(mapped, this.sampleCount, value)
        }
        return mapped
    }

    /**
     * Kind 7 only: x is the column, below sampleSize, and y the row, below sampleCount, because
     * rows form the outer array.
     */
    fun getByte(x: Int, y: Int): Byte {
        return (this.data as Array<ByteArray>)[y][x]
    }

    /**
     * Kind 9: skips 12 bytes, reads the fixed size, then the count, leaving the reader at the
     * per-sample entries that resolveSampleSize reads when the size is -1.
     */
    constructor(box: StoryLeafBox, format: com.getstoryteller.media3.common.b_2) {
        this.kind = 9
        this.data = box.data
        (this.data as PrimitiveByteReader).skipBytes(12)
        var sampleSize: Int = (this.data as PrimitiveByteReader).readUnsignedInt()
        // For raw audio the stsz size must be a nonzero multiple of the frame size derived from
        // the format; with a frame size of 4, a stored 6 (6 % 4 = 2) or a stored 0 is logged and
        // replaced by 4.
        if ("audio/raw" == format.m) {
            val defaultSampleSize: Int = FollowableAnchor.frameSize(format.C, format.A)

            if (sampleSize == 0 || sampleSize % defaultSampleSize != 0) {
                val stringBuilder: StringBuilder = StringBuilder()
                stringBuilder.append("Audio sample size mismatch. stsd sample size: ")
                stringBuilder.append(defaultSampleSize)
                stringBuilder.append(", stsz sample size: ")
                stringBuilder.append(sampleSize)
                PrimitiveLog.warn("AtomParsers", stringBuilder.toString())
                sampleSize = defaultSampleSize
            }
        }
        // A stored size of zero is kept as -1; raw audio with a nonzero frame size never reaches
        // this as zero, since it was replaced above.
        this.sampleSize = if (sampleSize == 0) -1 else sampleSize
        this.sampleCount = (this.data as PrimitiveByteReader).readUnsignedInt()
    }

    /**
     * Kind 0: the same steps as the kind 9 constructor, using the mediautil reader, frame-size
     * helper and logger.
     */
    constructor(box: ActionManager, format: androidx.media3.common.b_2) {
        this.kind = 0
        this.data = box.data
        (this.data as mediautil.ByteReader).skipBytes(12)
        var sampleSize: Int = (this.data as mediautil.ByteReader).readUnsignedInt()
        if ("audio/raw" == format.m) {
            val defaultSampleSize: Int = mediautil.PcmFormat.frameSize(format.C, format.A)
            if (sampleSize == 0 || sampleSize % defaultSampleSize != 0) {
                val stringBuilder: StringBuilder = StringBuilder()
                stringBuilder.append("Audio sample size mismatch. stsd sample size: ")
                stringBuilder.append(defaultSampleSize)
                stringBuilder.append(", stsz sample size: ")
                stringBuilder.append(sampleSize)
                mediautil.Logger.warn("AtomParsers", stringBuilder.toString())
                sampleSize = defaultSampleSize
            }
        }
        this.sampleSize = if (sampleSize == 0) -1 else sampleSize
        this.sampleCount = (this.data as mediautil.ByteReader).readUnsignedInt()
    }

    /**
     * Kind 10: the same steps, reading the MIME type from o and the frame-size inputs from D and
     * B.
     */
    constructor(box: KalturaLeafBox, format: com.kaltura.android.exoplayer2.z_2) {
        this.kind = 10
        this.data = box.data
        (this.data as ByteReader).skipBytes(12)
        var sampleSize: Int = (this.data as ByteReader).readUnsignedInt()
        if ("audio/raw" == format.o) {
            val defaultSampleSize: Int = PcmUtil.frameSize(format.D, format.B)
            if (sampleSize == 0 || sampleSize % defaultSampleSize != 0) {
                AdvertisingIdHolder.warn("AtomParsers", "Audio sample size mismatch. stsd sample size: " + defaultSampleSize + ", stsz sample size: " + sampleSize)
                sampleSize = defaultSampleSize
            }
        }
        this.sampleSize = if (sampleSize == 0) -1 else sampleSize
        this.sampleCount = (this.data as ByteReader).readUnsignedInt()
    }

    /**
     * Kind 8: the same steps; the warning passes both sizes and the two message fragments to
     * A_2.l.
     */
    constructor(box: ExoLeafBox, format: Format) {
        this.kind = 8
        this.data = box.data
        (this.data as ByteReader).skipBytes(12)
        var sampleSize: Int = (this.data as ByteReader).readUnsignedInt()
        if ("audio/raw" == format.o) {
            val defaultSampleSize: Int = PcmFormat.frameSize(format.D, format.B)
            if (sampleSize == 0 || sampleSize % defaultSampleSize != 0) {
                Log.w(
                    "AtomParsers",
                    A_2.l(88, defaultSampleSize, sampleSize, "Audio sample size mismatch. stsd sample size: ", ", stsz sample size: ")
                )
                sampleSize = defaultSampleSize
            }
        }
        this.sampleSize = if (sampleSize == 0) -1 else sampleSize
        this.sampleCount = (this.data as ByteReader).readUnsignedInt()
    }

    /**
     * Kind 7 only; value keeps just its low eight bits, so 300 is stored as 44, which toString
     * prints as blanks.
     */
    fun setByte(x: Int, y: Int, value: Int) {
        (this.data as Array<ByteArray>)[y][x] = value.toByte()
    }

    /**
     * Stores 1 or 0, the only two values toString prints as digits.
     */
    fun setBit(x: Int, y: Int, value: Boolean) {
        (this.data as Array<ByteArray>)[y][x] = (if (value) 1 else 0).toByte()
    }

    override fun F(): Int = this.sampleSize

    /**
     * Kind 3 only; forwards all arguments unchanged to the wrapped spec, as O below does.
     */
    override fun I(
        playTime: Long,
        initialValue: m_2,
        targetValue: m_2,
        initialVelocity: m_2,
    ): m_2 {
        return ((this.data as DelegatingSpec).I(playTime, initialValue, targetValue, initialVelocity))
    }

    override fun O(
        playTime: Long,
        initialValue: m_2,
        targetValue: m_2,
        initialVelocity: m_2,
    ): m_2 {
        return ((this.data as DelegatingSpec).O(playTime, initialValue, targetValue, initialVelocity))
    }

    // A stored size of -1 means each sample size is read from the table
    override fun resolveSampleSize(): Int {
        // With a -1 size each call reads the next unsigned int and advances the shared reader, so
        // it must be called once per sample, in order, at most sampleCount times; a fixed size is
        // returned without reading.
        val fixed = this.sampleSize
        // The branch matches the reader type each kind's constructor stored; the else branch
        // covers kind 10, whose reader is ByteReader like kind 8.
        return when (this.kind) {
            0 -> if (fixed == -1) (this.data as mediautil.ByteReader).readUnsignedInt() else fixed
            8 -> if (fixed == -1) (this.data as ByteReader).readUnsignedInt() else fixed
            9 -> if (fixed == -1) (this.data as PrimitiveByteReader).readUnsignedInt() else fixed
            else -> if (fixed == -1) (this.data as ByteReader).readUnsignedInt() else fixed
        }
    }

    public override fun getFixedSampleSize(): Int {
        return this.sampleSize
    }

    public override fun getSampleCount(): Int {
        return this.sampleCount
    }

    /**
     * Works only for kinds whose data is RequestProperties, which are kind 6 and the fallback of
     * the single-argument constructor; both pass 8000 as size and count.
     */
    override fun buildTrack(): Track {
        return HttpTrack(null, this.sampleSize, this.sampleCount, false, this.data as RequestProperties)
    }

    override fun toString(): String {
        // Only the kind 7 matrix has its own text form; other kinds use the default.
        if (this.kind != 7) {
            return super.toString()
        }

        val width = this.sampleSize
        val height = this.sampleCount
        // Two characters per cell plus two; newlines are not counted, so the builder may still
        // grow.
        val stringBuilder = StringBuilder(width * 2 * height + 2)

        // One line per row: " 0", " 1", or blanks for any other value
        for (i in 0 until height) {
            val row = (this.data as Array<ByteArray>)[i]
            for (j in 0 until width) {
                // A row holding 0, 1 and 5 prints as " 0 1  " followed by a newline.
                val value = row[j].toInt()
                if (value != 0) {
                    if (value != 1) {
                        stringBuilder.append("  ")
                    } else {
                        stringBuilder.append(" 1")
                    }
                } else {
                    stringBuilder.append(" 0")
                }
            }
            stringBuilder.append('\n')
        }
        return stringBuilder.toString()
    }

    /**
     * Returns sampleCount, which is the height for kind 7.
     */
    override fun x(): Int = this.sampleCount
}
