/*
 * Adapts one wrapped object (a byte-reading input, a segment table, a byte string, a track output
 * or a cue list) to one shared set of reader, output, seek, cue and HTTP-body interfaces, and
 * picks the branch in many methods by the integer kind set at construction. The offset field
 * serves every role: it is the start position taken off reported read positions, the time shift
 * for segment tables and cues, or the byte string's length. In the no-argument form, offset is one
 * 64-bit word of a growable bit set whose higher words chain through delegate. Each method casts
 * delegate to the type its role expects.
 */
package media.input

import assertion.ArgChecks
import com.apollographql.apollo3.api.http.HttpBody
import com.google.common.collect.ImmutableList
import container.CalendarDay
import container.CalendarState
import container.LiveMatchTakeOverWidget
import container.PeekableDataInput
import container.PlayersListViewModel
import demux.CalendarCell
import demux.GuessTheScoreRepository
import demux.NativeSsoActions
import demux.SeekTable
import demux.TrackTarget
import extractor.ArticleDataMapper
import extractor.BufferedDataInput
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.FollowableAnchor
import manifest.ByteRangeUri
import offsets.OffsetSeekMap
import okio.BufferedSink
import okio.ByteString
import parsing.BoundedDataReader
import parsing.SampleInput
import parsing.SampleOutput
import parsing.SeekState
import parsing.SegmentTable
import parsing.TrackOutput
import precondition.InputChecks
import seek.ShiftedSeekMap
import seeking.StartOffsetSeekMap
import segments.BottomSheetState
import subtitle.TimedCues
import util.AdvertisingIdHolder
import util.ExtractorUtil
import validation.RangeChecks

/**
 * kind chooses which delegate cast the input and output methods use. Read-side methods treat any
 * kind other than 0, 6 and 8 as a BoundedDataReader, and endTracks treats any kind other than 1, 7
 * and 9 as a SampleOutput.
 */
class MultiSourceInput(@JvmField val kind: Int, @JvmField var offset: Long, @JvmField var delegate: Any?) :
    CalendarCell, NativeSsoActions, BottomSheetState, TimedCues,
    HttpBody, ExtractorInput, ExtractorOutput,
    LiveMatchTakeOverWidget, CalendarDay, SampleInput, SampleOutput {


    /**
     * The check runs before offset is set, so the input must already be at or past start; for
     * example, at position 1000 with start 400, getPosition reports 600.
     */
    constructor(input: GuessTheScoreRepository, start: Long) : this(0, 0, input) {
        InputChecks.checkArgument(input.currentPosition >= start)
        offset = start
    }

    /**
     * Here offset shifts times: getTimeUs subtracts it and searchSample adds it.
     */
    constructor(table: SegmentTable, start: Long) : this(2, start, table)

    /**
     * offset holds the byte count, which contentLength reports without touching the bytes.
     */
    constructor(bytes: ByteString) : this(5, bytes.size.toLong(), bytes)

    constructor(input: BufferedDataInput, start: Long) : this(6, start, input) {
        RangeChecks.checkArgument(input.currentPosition >= start)
    }

    constructor(input: BoundedDataReader, start: Long) : this(10, start, input) {
        AdvertisingIdHolder.checkArgument(input.currentPosition >= start)
    }

    constructor(input: PeekableDataInput, start: Long) : this(8, start, input) {
        ArgChecks.checkArgument(input.currentPosition >= start)
    }

    /**
     * Kind 4 with no delegate is a bit-set word that starts empty; ensureChild adds further words
     * when bits from 64 up are touched.
     */
    constructor() : this(4, 0L, null)


    /**
     * Each of the four track factories forwards to delegate cast to the interface that declares
     * it, whatever kind is set.
     */
    override fun openTrack(id: Int, type: Int): ArticleDataMapper {
        return (delegate as ExtractorOutput).openTrack(id, type)
    }

    override fun track(id: Int, type: Int): TrackTarget {
        return (delegate as NativeSsoActions).track(id, type)
    }

    override fun createTrack(id: Int, type: Int): TrackOutput {
        return (delegate as SampleOutput).createTrack(id, type)
    }

    override fun newTrack(id: Int, type: Int): PlayersListViewModel {
        return (delegate as CalendarDay).newTrack(id, type)
    }

    override fun isSeekable(): Boolean {
        return true
    }

    /**
     * Each seekMap overload wraps the incoming map together with this instance before forwarding
     * it, so the wrapper can reach this instance's offset and delegate.
     */
    override fun seekMap(table: SeekTable) {
        val b = BracketPathWidgetData(this, table, table)
        (delegate as NativeSsoActions).seekMap(b)
    }

    /**
     * Both segment queries ignore their arguments and return the table's whole count.
     */
    override fun getFirstPosition(p0: Long): Long {
        return (delegate as SegmentTable).count.toLong()
    }

    override fun getAvailableSegmentCount(p0: Long, p1: Long): Long {
        return (delegate as SegmentTable).count.toLong()
    }

    override fun seekMap(state: CalendarState) {
        val wrapped = ShiftedSeekMap(this, state)
        (delegate as CalendarDay).seekMap(wrapped)
    }

    /**
     * The same constant is returned for every input.
     */
    override fun getUnknownTime(timeUs: Long, durationUs: Long): Long {
        return -9223372036854775807L
    }

    // Bit-set operations; bits from 64 upwards live in the chained child instance.
    fun setBit(i: Int) {
        // Indices are split into 64-bit words down the chain; index 130 becomes bit 66 of the
        // child and then bit 2 of the grandchild.
        if (i >= 64) {
            ensureChild()
            (delegate as MultiSourceInput).setBit(i - 64)
        } else {
            offset = offset or (1L shl i)
        }
    }

    /**
     * Reading a high bit still calls ensureChild, so a query alone can add empty words to the
     * chain.
     */
    fun isBitSet(i: Int): Boolean {
        return if (i >= 64) {
            ensureChild()
            (delegate as MultiSourceInput).isBitSet(i - 64)
        } else {
            offset and (1L shl i) != 0L
        }
    }

    /**
     * Unlike setBit, a missing child is not created, since its bits already read as clear.
     */
    fun clearBit(i: Int) {
        if (i >= 64) {
            val child = delegate as MultiSourceInput?
            child?.clearBit(i - 64)
        } else {
            offset = offset and (1L shl i).inv()
        }
    }

    /**
     * Counts set bits at indices below i. With offset 0b1011 and i = 2, the mask is 0b11 and the
     * result is 2. With a child and i = 70, it counts all of this word plus the child's bits below
     * 6.
     */
    fun countSetBitsBefore(i: Int): Int {
        val child = delegate as MultiSourceInput?
        return if (child == null) {
            if (i >= 64) {
                offset.countOneBits()
            } else {
                (offset and ((1L shl i) - 1)).countOneBits()
            }
        } else {
            if (i < 64) {
                (offset and ((1L shl i) - 1)).countOneBits()
            } else {
                offset.countOneBits() + child.countSetBitsBefore(i - 64)
            }
        }
    }

    /**
     * Child words are zeroed but kept, so the chain length does not shrink.
     */
    fun clearAll() {
        offset = 0
        val child = delegate as MultiSourceInput?
        child?.clearAll()

    }

    fun removeBit(i: Int): Boolean {
        return if (i >= 64) {
            ensureChild()
            (delegate as MultiSourceInput).removeBit(i - 64)
        } else {
            // The bit's state is read before clearing so the removed value can be returned.
            val found = offset and (1L shl i) != 0L
            offset = offset and (1L shl i).inv()
            val mask = (1L shl i) - 1
            // Low bits below i stay and the higher bits move down by one. For example, 0b1010 with
            // i = 1 becomes 0b1000 after clearing and then 0b100. ushr leaves bit 63 at zero.
            offset = offset and mask or ((offset and mask.inv()) ushr 1)
            val child = delegate as MultiSourceInput?
            if (child != null) {
                // The child's lowest bit moves into the freed bit 63 and the child shifts down, so
                // the whole chain closes the gap.
                if ((delegate as MultiSourceInput).isBitSet(0)) {
                    setBit(63)
                }
                (delegate as MultiSourceInput).removeBit(0)
            }
            found
        }
    }

    fun insertBit(i: Int, value: Boolean) {
        if (i >= 64) {
            ensureChild()
            (delegate as MultiSourceInput).insertBit(i - 64, value)
        } else {
            // Bit 63 would be pushed off by the left shift, so it is saved first as the carry.
            val last = offset and Long.MIN_VALUE != 0L
            val mask = (1L shl i) - 1
            // Bits at i and above move up one place to open slot i; bits below i stay put.
            offset = offset and mask or ((offset and mask.inv()) shl 1)
            if (value) {
                setBit(i)
            } else {
                clearBit(i)
            }
            // The child must also shift when it exists even if the carry is false, or its bits
            // would stay at the old indices.
            if (last || delegate != null) {
                ensureChild()
                (delegate as MultiSourceInput).insertBit(0, last)
            }
        }
    }

    /**
     * Children are always no-argument nodes of kind 4.
     */
    fun ensureChild() {
        if (delegate == null) {
            delegate = MultiSourceInput()
        }
    }



    override fun skipBytes(length: Int) {
        // Every skip passes false for the end-of-input flag, so callers cannot ask to stop quietly
        // at the end.
        when (kind){
            0 -> (delegate as GuessTheScoreRepository).skipAllowEof(length, false)
            6 -> (delegate as BufferedDataInput).skipAllowEof(length, false)
            8 -> (delegate as PeekableDataInput).skipAllowEof(length, false)
            else -> (delegate as BoundedDataReader).skipAllowEof(length, false)
        }
    }

    override val contentType: String
        get() = "application/json"

    /**
     * Length and positions are given relative to the start offset, so each subtracts offset from
     * the delegate's value.
     */
    override fun getLength(): Long {
        return when (kind) {
            0 -> ((delegate as GuessTheScoreRepository)).streamLength - offset
            6 -> ((delegate as BufferedDataInput)).streamLength - offset
            8 -> ((delegate as PeekableDataInput)).streamLength - offset
            else -> ((delegate as BoundedDataReader)).streamLength - offset
        }
    }
    override fun getPosition(): Long {
        return when (kind) {
            0 -> (delegate as GuessTheScoreRepository).currentPosition - offset
            6 -> (delegate as BufferedDataInput).currentPosition - offset
            8 -> (delegate as PeekableDataInput).currentPosition - offset
            else -> (delegate as BoundedDataReader).currentPosition - offset
        }
    }

    /**
     * Only valid when delegate is a ByteString; the bytes are written as they are.
     */
    override fun writeTo(bufferedSink: BufferedSink) {
        bufferedSink.write(delegate as ByteString)
    }
    override fun peekAllowEof(bytes: ByteArray, start: Int, length: Int, allowEof: Boolean):
            Boolean {
        return  when (kind) {
            0 ->(delegate as GuessTheScoreRepository).peekAllowEof(bytes, start, length, allowEof)
            6 -> (delegate as BufferedDataInput).peekAllowEof(bytes, start, length, allowEof)
            8 -> (delegate as PeekableDataInput).peekAllowEof(bytes, start, length, allowEof)
            else -> (delegate as BoundedDataReader).peekAllowEof(bytes, start, length, allowEof)
        }
    }
    override fun resetPeekPosition() {
        when (kind) {
            0 -> (delegate as GuessTheScoreRepository).peekBufferPosition = 0
            6 -> (delegate as BufferedDataInput).peekBufferPosition = 0
            8 -> (delegate as PeekableDataInput).peekBufferPosition = 0
            else -> (delegate as BoundedDataReader).peekBufferPosition = 0
        }
    }
    /**
     * The argument order differs from readAllowEof; start and bytes are swapped back when
     * forwarding, and false is passed for the end-of-input flag.
     */
    override fun readBytesFully(start: Int, bytes: ByteArray, length: Int) {
        when (kind) {
            0 ->(delegate as GuessTheScoreRepository).readAllowEof(bytes, start, length, false)
            6 -> (delegate as BufferedDataInput).readAllowEof(bytes, start, length, false)
            8 -> (delegate as PeekableDataInput).readAllowEof(bytes, start, length, false)
            else -> (delegate as BoundedDataReader).readAllowEof(bytes, start, length, false)
        }
    }
    override fun getPeekPosition(): Long {
        return when (kind) {
            0 -> (delegate as GuessTheScoreRepository).getPeekPosition() - offset
            6 -> (delegate as BufferedDataInput).getPeekPosition() - offset
            8 -> (delegate as PeekableDataInput).getPeekPosition() - offset
            else -> (delegate as BoundedDataReader).getPeekPosition() - offset
        }
    }

    override fun readAllowEof(
        bytes: ByteArray,
        start: Int,
        length: Int,
        allowEof: Boolean
    ): Boolean {
        return when (kind) {
            0 -> (delegate as GuessTheScoreRepository).readAllowEof(bytes, start, length, allowEof)
            6 -> (delegate as BufferedDataInput).readAllowEof(bytes, start, length, allowEof)
            8 -> (delegate as PeekableDataInput).readAllowEof(bytes, start, length, allowEof)
            else -> (delegate as BoundedDataReader).readAllowEof(bytes, start, length, allowEof)
        }
    }


    /**
     * Dispatches on a kind set only through the primary constructor, since none of the secondary
     * constructors use 1, 7 or 9.
     */
    override fun endTracks() {
        when (kind) {
            1 -> (delegate as NativeSsoActions).endTracks()
            7 -> (delegate as ExtractorOutput) .endTracks()
            9 -> (delegate as CalendarDay).endTracks()
            else -> (delegate as SampleOutput).endTracks()
        }
    }

    override fun seekMap(anchor: FollowableAnchor) {
        val wrapped = OffsetSeekMap(this, anchor, anchor)
        (delegate as ExtractorOutput).seekMap(wrapped)
    }

    override fun advance(length: Int) {
        when (kind) {
            0 -> (delegate as GuessTheScoreRepository).advance(length)
            6 -> (delegate as BufferedDataInput).advance(length)
            8 -> (delegate as PeekableDataInput).advance(length)
            else -> (delegate as BoundedDataReader).advance(length)
        }
    }

    override fun seekMap(state: SeekState) {
        val wrapped = StartOffsetSeekMap(this, state)
        (delegate as SampleOutput).seekMap(wrapped)
    }

    /**
     * For the byte string form, offset is the byte count stored at construction.
     */
    override val contentLength: Long
        get() = offset

    /**
     * offset acts as the single cue start: with offset 2000000, time 1000000 gives an empty list
     * and time 2000000 or later gives the delegate's list.
     */
    override fun getCues(presentationTimeUs: Long): MutableList<*> {
        return if (presentationTimeUs >= offset){
            delegate as ImmutableList<*>
        } else {
            ImmutableList.of<Any>()
        }
    }

    override fun getSampleOffset(timeUs: Long, inputLength: Long): Long {
        // The time argument is truncated to an Int and used directly as an index into durationsUs.
        return (delegate as SegmentTable).durationsUs[timeUs.toInt()]
    }
    override val startTimeUs: Long
        get() = 0
    override fun getSampleDuration(position: Long, inputLength: Long): Long {
        return 0
    }
    /**
     * Returns 0 while the time is before the cue start and -1 from then on; with offset 2000000,
     * time 1000000 gives 0 and 2000000 gives -1.
     */
    override fun findIndex(timeUs: Long): Int {
        return if (offset > timeUs) 0 else -1
    }
    override val trackCount: Int
        get() = 1

    /**
     * Table times are shifted back by offset; with offset 1000000, a stored 1500000 is reported as
     * 500000.
     */
    override fun getTimeUs(index: Long): Long {
        return (delegate as SegmentTable).timesUs[index.toInt()] - offset
    }

    /**
     * Only index 0 is accepted, matching the single entry reported by trackCount.
     */
    override fun getStreamOffset(index: Int): Long {
        AdvertisingIdHolder.checkArgument(index == 0)
        return offset
    }

    /**
     * The time is truncated and used as the row index into offsets and sizes, and the first
     * argument is passed as null.
     */
    override fun getSeekPoints(timeUs: Long): ByteRangeUri {
        val index = timeUs.toInt()
        return ByteRangeUri(
            null,
            (delegate as SegmentTable).offsets[index], (delegate as SegmentTable).sizes[index]
        )
    }

    override fun read(target: ByteArray?, start: Int, length: Int): Int {
        return when (kind) {
            0 -> (delegate as GuessTheScoreRepository).read(target, start, length)
            6 -> (delegate as BufferedDataInput).read(target, start, length)
            8 -> (delegate as PeekableDataInput).read(target, start, length)
            else -> (delegate as BoundedDataReader).read(target, start, length)

        }
    }

    override fun readFully(target: ByteArray?, start: Int, length: Int) {
        when (kind) {
            0 -> (delegate as GuessTheScoreRepository).readAllowEof(target, start, length, false)
            6 -> (delegate as BufferedDataInput).readAllowEof(target, start, length, false)
            8 -> (delegate as PeekableDataInput).readAllowEof(target, start, length, false)
            else -> (delegate as BoundedDataReader).readAllowEof(target, start, length, false)
        }
    }

    /**
     * The query is shifted forward by offset into the table's time base, the inverse of getTimeUs;
     * with offset 1000000, a query of 500000 searches for 1500000.
     */
    override fun searchSample(timeUs: Long, targetSampleOffset: Long): Long {
        return ExtractorUtil.binarySearchFloor(
            ( delegate as SegmentTable).timesUs, timeUs +
                    offset, true
        ).toLong()
    }

    /**
     * For bit-set nodes, the chain prints from the highest word down, joined by "xx". Each word's
     * binary form drops its leading zeros, so words are not padded to 64 digits.
     */
    public override fun toString(): String {
        return when (kind) {
            4 -> {
                if (delegate == null) {
                    java.lang.Long.toBinaryString(offset)
                } else {
                    "" + delegate.toString() + "xx" + java.lang.Long.toBinaryString(
                        offset
                    )
                }
            }
            else -> super.toString()
        }
    }
}
