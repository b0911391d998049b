/*
 * Recognises a still image and reads it as a single sample. sniff peeks at most the first twelve
 * bytes and compares them four at a time through one shared four-byte buffer. init, seek and read
 * pass straight to a SingleSampleExtractor created with the MIME type for type. In those three
 * methods every branch does the same thing, so only the constructor and sniff depend on type. The
 * constructor maps 1 to WebP, 2 to AVIF and any other value to HEIF. sniff checks 0 for the heic
 * brand, 1 for a RIFF WebP header and any other value for the avif brand.
 */
package app.imageextractor;

import app.extractor.DefaultStreamInput;
import app.extractor.SingleSampleExtractor;
import app.extractor.StreamExtractor;
import app.extractor.StreamInput;
import app.extractor.StreamOutput;
import app.io.DataReader;
import app.util.ParsableBuffer;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink$CacheDataSinkException;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class ImageExtractor implements StreamExtractor {
    /**
     * Set once in the constructor. It picks both the delegate's MIME type and which signature
     * sniff compares.
     */
    public final int type;
    /**
     * Four bytes hold exactly one signature word. sniff refills this buffer for each comparison
     * instead of allocating a new one.
     */
    public final ParsableBuffer buffer;
    /**
     * Does all of the actual reading and output. This class adds only the format check in sniff.
     */
    public final SingleSampleExtractor extractorDelegate;

    public ImageExtractor(int type) {
        this.type = type;
        int size = 4;
        // Every branch allocates the same four-byte buffer; only the MIME string handed to the
        // delegate differs.
        switch (type) {
            case 1:
                this.buffer = new ParsableBuffer(size);
                this.extractorDelegate = new SingleSampleExtractor(-1, -1, "image/webp");
                return;
            case 2:
                this.buffer = new ParsableBuffer(size);
                this.extractorDelegate = new SingleSampleExtractor(-1, -1, "image/avif");
                return;
            default:
                this.buffer = new ParsableBuffer(size);
                this.extractorDelegate = new SingleSampleExtractor(-1, -1, "image/heif");
        }
    }

    private void resetBuffers() {
    }

    private void resetFormat() {
    }

    private void resetState() {
    }

    @Override
    public final void seek(long positionUs, long timeUs) {
        // Seeking only forwards to the delegate. sniff keeps no state between calls, since it
        // resets the buffer before each peek.
        switch (type) {
            case 0:
                extractorDelegate.seek(positionUs, timeUs);
                return;
            case 1:
                extractorDelegate.seek(positionUs, timeUs);
                return;
            default:
                extractorDelegate.seek(positionUs, timeUs);
        }
    }

    @Override
    public final int read(StreamInput input, DataReader dataReader) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, ParserException, DataSourceException, CacheDataSink$CacheDataSinkException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException, com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException, com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException, com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.cache.CacheDataSink$CacheDataSinkException, EOFException, InterruptedIOException, UnsupportedEncodingException {
        // The delegate's result code is returned unchanged whatever the type.
        switch (type) {
            case 0:
                return extractorDelegate.read(input, dataReader);
            case 1:
                return extractorDelegate.read(input, dataReader);
            default:
                return extractorDelegate.read(input, dataReader);
        }
    }

    @Override
    public final boolean sniff(StreamInput input) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, ParserException, DataSourceException, CacheDataSink$CacheDataSinkException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException, com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException, com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException, com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.cache.CacheDataSink$CacheDataSinkException, EOFException, InterruptedIOException, UnsupportedEncodingException {
        switch (type) {
            case 0:
                {
                    // "ftyp" box followed by the "heic" brand
                    DefaultStreamInput peekInput = (DefaultStreamInput) input;
                    boolean matches = false;
                    // Skips the four bytes in front of the box type, so the type is compared at
                    // offset 4 and the brand at offset 8.
                    peekInput.advancePeekPosition(4, false);
                    ParsableBuffer buffer = this.buffer;
                    // The buffer is reset before each peek fills its data array, so
                    // readUnsignedInt reads only the four bytes just peeked.
                    buffer.reset(4);
                    peekInput.peekFully(buffer.data, 0, 4, false);
                    // readUnsignedInt gives a long that is compared with the int constant. If the
                    // box type does not match, the brand bytes are never peeked and the result is
                    // false.
                    if (buffer.readUnsignedInt() == 1718909296) {
                        buffer.reset(4);
                        peekInput.peekFully(buffer.data, 0, 4, false);
                        // Only this one four-byte brand decides the match; no later bytes are
                        // examined.
                        if (buffer.readUnsignedInt() == 1751476579) {
                            matches = true;
                        }
                    }
                    return matches;
                }
            case 1:
                {
                    // "RIFF" header followed by the "WEBP" form type
                    ParsableBuffer buffer = this.buffer;
                    buffer.reset(4);
                    byte[] data = buffer.data;
                    DefaultStreamInput peekInput = (DefaultStreamInput) input;
                    boolean matches = false;
                    // The WebP marker sits at offset 0, so unlike the two box formats nothing is
                    // skipped first.
                    peekInput.peekFully(data, 0, 4, false);
                    if (buffer.readUnsignedInt() == 1380533830L) {
                        // Skips the four bytes between the two markers, leaving the form type at
                        // offset 8.
                        peekInput.advancePeekPosition(4, false);
                        buffer.reset(4);
                        peekInput.peekFully(buffer.data, 0, 4, false);
                        // Both markers must match. A file with RIFF but a different form type is
                        // rejected after twelve bytes.
                        if (buffer.readUnsignedInt() == 1464156752L) {
                            matches = true;
                        }
                    }
                    return matches;
                }
            default:
                {
                    // "ftyp" box followed by the "avif" brand
                    DefaultStreamInput peekInput = (DefaultStreamInput) input;
                    boolean matches = false;
                    // Same layout as the heic branch: four bytes skipped, then the box type, then
                    // the brand.
                    peekInput.advancePeekPosition(4, false);
                    ParsableBuffer buffer = this.buffer;
                    buffer.reset(4);
                    peekInput.peekFully(buffer.data, 0, 4, false);
                    if (buffer.readUnsignedInt() == 1718909296) {
                        buffer.reset(4);
                        peekInput.peekFully(buffer.data, 0, 4, false);
                        // This brand value is the only difference from the heic check.
                        if (buffer.readUnsignedInt() == 1635150182) {
                            matches = true;
                        }
                    }
                    return matches;
                }
        }
    }

    @Override
    public final void init(StreamOutput output) {
        // The delegate gets the output directly for every type, so it creates whatever tracks are
        // needed.
        switch (type) {
            case 0:
                extractorDelegate.init(output);
                return;
            case 1:
                extractorDelegate.init(output);
                return;
            default:
                extractorDelegate.init(output);
        }
    }

    @Override
    public final void release() {
        int current = type;
    }
}
