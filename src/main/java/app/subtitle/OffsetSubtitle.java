/*
 * Output buffer that wraps another SubtitleCues and shifts its timeline by offsetUs. Queries
 * subtract the offset before delegating, and event times add it back. recycle returns the buffer
 * either to an OutputBufferOwner or to a TextDecoder reached through a DecoderHolder.
 */
package app.subtitle;

import app.decoder.OutputBuffer;
import app.decoderbase.OutputBufferOwner;
import app.textdecoder.TextDecoder;

import storyteller.compat.DecoderHolder;

import java.util.List;

public final class OffsetSubtitle extends OutputBuffer implements SubtitleCues {
    /**
     * Selects how recycle returns the buffer: 0 from the owner-taking constructor, 1 from the
     * no-argument one.
     */
    public final int kind;
    /**
     * For kind 1 this starts null and must be set to a DecoderHolder before recycle.
     */
    public Object owner;

    /**
     * Example: with offsetUs 5_000_000, getCues(5_200_000) asks the wrapped cues about 200_000,
     * and an event at 300_000 is reported as 5_300_000.
     */
    public long offsetUs;
    public SubtitleCues subtitle;

    public OffsetSubtitle() {
        super(0);
        this.kind = 1;
    }

    public OffsetSubtitle(OutputBufferOwner releaseOutputBufferCallback) {
        super(0);
        kind = 0;
        this.owner = releaseOutputBufferCallback;
    }

    @Override
    public final void clear() {
        super.clear();
        // Drops the wrapped cues, so queries fail until subtitle is set again.
        this.subtitle = null;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        SubtitleCues subtitleCues = this.subtitle;
        // getClass throws NullPointerException when subtitle is unset, so a missing subtitle fails
        // here rather than later.
        subtitleCues.getClass();
        return subtitleCues.getNextEventTimeIndex(timeUs - this.offsetUs);
    }

    @Override
    public final List getCues(long timeUs) {
        SubtitleCues subtitleCues = this.subtitle;
        subtitleCues.getClass();
        return subtitleCues.getCues(timeUs - this.offsetUs);
    }

    @Override
    public final long getEventTime(int index) {
        SubtitleCues subtitleCues = this.subtitle;
        subtitleCues.getClass();
        return subtitleCues.getEventTime(index) + this.offsetUs;
    }

    @Override
    public final int getEventTimeCount() {
        SubtitleCues subtitleCues = this.subtitle;
        subtitleCues.getClass();
        // The count is not affected by the offset.
        return subtitleCues.getEventTimeCount();
    }

    @Override
    public final void recycle() {
        switch (kind) {
            case 0:
                ((OutputBufferOwner) this.owner).releaseOutputBuffer(this);
                return;
            default:
                DecoderHolder holder = (DecoderHolder) this.owner;
                holder.getClass();
                TextDecoder decoder = (TextDecoder) holder.decoder;
                decoder.getClass();
                // The buffer is cleared before it rejoins the decoder's free list, so its old cues
                // cannot leak into the next use.
                clear();
                decoder.availableOutputBuffers.add(this);
        }
    }
}
