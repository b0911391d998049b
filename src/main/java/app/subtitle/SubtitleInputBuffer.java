/*
 * Input buffer that also carries a sample time in sampleTimeUs.
 */
package app.subtitle;

import app.decoder.InputBuffer;

public class SubtitleInputBuffer extends InputBuffer {
    public long sampleTimeUs;

    public SubtitleInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
