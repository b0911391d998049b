/*
 * Picks one image extractor by format and forwards the Extractor calls to it. The first
 * constructor uses a BMP signature extractor for kind 1 and a PNG one for any other kind. The
 * second constructor fixes kind at 2 and uses a JPEG signature extractor when bit 0 of flags is
 * set, else a FallbackExtractor. The delegate is fixed at construction, so init, sniff, read and
 * seek all act on that one object, while release forwards only when kind is neither 0 nor 1.
 */
package image;

import reader.DataReader;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink$CacheDataSinkException;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SignatureExtractor;

import fallback.FallbackExtractor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

/**
 * Each method switches on kind, but init, read and sniff make the same call in every branch, so
 * only release and seek behave differently by kind.
 */
public final class ImageExtractor implements Extractor {
    // 0 = PNG, 1 = BMP, 2 = JPEG or fallback extractor
    public final int kind;
    /**
     * Set once in a constructor and never replaced; with kind 2 it may be either a
     * SignatureExtractor or a FallbackExtractor.
     */
    public final Extractor delegate;

    /**
     * kind is stored as given even when it is neither 0 nor 1; for example, kind 5 keeps 5 with a
     * PNG delegate and later takes the default branch in every switch.
     */
    public ImageExtractor(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new SignatureExtractor(16973, 2, "image/bmp");
                return;
            default:
                this.delegate = new SignatureExtractor(35152, 2, "image/png");
                return;
        }
    }

    /**
     * Only bit 0 of flags is tested: flags 1 or 3 give the JPEG signature extractor, flags 0 or 2
     * give the FallbackExtractor, and other bits make no difference.
     */
    public ImageExtractor(int flags) {
        this.kind = 2;
        if ((flags & 1) != 0) {
            this.delegate = new SignatureExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new FallbackExtractor();
        }
    }

    private final void clearState() {
    }

    private final void resetState() {
    }

    @Override // extractor.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        // Every branch passes the output to the same delegate, so the result is the same whatever
        // kind holds.
        switch (this.kind) {
            case 0:
                this.delegate.init(extractorOutput);
                return;
            case 1:
                this.delegate.init(extractorOutput);
                return;
            default:
                this.delegate.init(extractorOutput);
                return;
        }
    }

    @Override // extractor.Extractor
    public final int read(ExtractorInput extractorInput, DataReader dataReader) throws IOException {
        // The delegate's int result is returned unchanged, so its meaning is set by the delegate
        // and not here.
        switch (this.kind) {
            case 0:
                return this.delegate.read(extractorInput, dataReader);
            case 1:
                return this.delegate.read(extractorInput, dataReader);
            default:
                return this.delegate.read(extractorInput, dataReader);
        }
    }

    @Override // extractor.Extractor
    public final void release() {
        // Kinds 0 and 1 return without calling the delegate's release; every other kind calls it,
        // including a first-constructor kind such as 5 that holds a PNG delegate.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }

    @Override // extractor.Extractor
    public final void seek(long position, long timeUs) {
        // Kinds 0 and 1 only come from the first constructor, which always builds a
        // SignatureExtractor, so those casts hold; the default branch keeps the Extractor type
        // because kind 2 may hold a FallbackExtractor.
        int i = this.kind;
        Extractor extractor = this.delegate;
        switch (i) {
            case 0:
                ((SignatureExtractor) extractor).seek(position, timeUs);
                return;
            case 1:
                ((SignatureExtractor) extractor).seek(position, timeUs);
                return;
            default:
                extractor.seek(position, timeUs);
                return;
        }
    }

    @Override // extractor.Extractor
    public final boolean sniff(ExtractorInput extractorInput) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, ParserException, DataSourceException, CacheDataSink$CacheDataSinkException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException, com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException, com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException, com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.cache.CacheDataSink$CacheDataSinkException, EOFException, InterruptedIOException, UnsupportedEncodingException {
        // Every branch returns the delegate's answer unchanged; the long throws list only states
        // which checked exceptions callers must handle.
        switch (this.kind) {
            case 0:
                return this.delegate.sniff(extractorInput);
            case 1:
                return this.delegate.sniff(extractorInput);
            default:
                return this.delegate.sniff(extractorInput);
        }
    }
}
