/*
 * Wraps another Extractor and routes its output through a RequestQueueHolder built from the real
 * output and parserFactory. init creates that holder and gives it to the wrapped extractor in
 * place of the output. seek first resets the parser of every track output in the holder, then
 * forwards the seek. sniff, read and release pass straight through.
 */
package app.subtitle;

import app.di.AppModule;
import app.io.DataReader;
import app.media.Extractor;
import app.media.ExtractorInput;
import app.media.ExtractorOutput;
import app.utils.RequestQueueHolder;

import android.util.SparseArray;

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
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class SubtitleExtractor implements Extractor {
    /**
     * Does all reading; this class only controls which output it writes to.
     */
    public final Extractor extractor;
    /**
     * Passed to each new RequestQueueHolder to set up parsing for subtitle tracks.
     */
    public final AppModule parserFactory;
    /**
     * Null until init runs. Each init replaces it, so seek only reaches the tracks of the latest
     * holder.
     */
    public RequestQueueHolder currentSession;

    public SubtitleExtractor(Extractor extractor, AppModule parserFactory) {
        this.extractor = extractor;
        this.parserFactory = parserFactory;
    }

    @Override
    public final void seek(long positionUs, long timeUs) {
        RequestQueueHolder requestQueueHolder = currentSession;
        // Before init there are no track outputs, so seek only forwards the position.
        if (requestQueueHolder != null) {
            for (int index = 0; index < ((SparseArray) requestQueueHolder.trackOutputs).size(); index++) {
                SubtitleParser parser = ((SubtitleTrackOutput) ((SparseArray) requestQueueHolder.trackOutputs).valueAt(index)).parser;
                // A track output may have no parser yet; those are skipped.
                if (parser != null) {
                    parser.reset();
                }
            }
        }
        // Parsers are reset before the wrapped extractor moves, so no half-parsed data from the
        // old position carries into the new one.
        extractor.seek(positionUs, timeUs);
    }

    @Override
    public final Extractor getExtractor() {
        return extractor;
    }

    @Override
    public final void init(ExtractorOutput output) {
        RequestQueueHolder sessionHolder = new RequestQueueHolder(output, parserFactory);
        currentSession = sessionHolder;
        // The wrapped extractor writes into the holder, not into output directly.
        extractor.init(sessionHolder);
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, ParserException, DataSourceException, CacheDataSink$CacheDataSinkException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException, com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException, com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException, com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.cache.CacheDataSink$CacheDataSinkException, EOFException, InterruptedIOException, UnsupportedEncodingException {
        // Detection is left entirely to the wrapped extractor.
        return extractor.sniff(input);
    }

    @Override
    public final int read(ExtractorInput input, DataReader output) throws IOException {
        return extractor.read(input, output);
    }

    @Override
    public final void release() {
        extractor.release();
    }
}
