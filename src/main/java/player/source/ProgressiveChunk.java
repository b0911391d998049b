/*
 * Loads one media chunk into a single track of the output stream and marks it complete when
 * reading ends. load() first resets any nonzero sample offsets and sets the track format. It then
 * opens the data source at loadPosition and feeds bytes to the track until a read returns -1.
 * Finally it writes one sample metadata entry sized to all bytes read. The source is closed in a
 * finally block, and loadCompleted, which isLoadCompleted() reports, is set only when load()
 * returns normally.
 */
package player.source;

import app.dispatch.ClipAccentContent;
import app.playback2.SampleHolder;

import settings.ConsentSettings;

import advertising.AdvertisingIdHolder;

import upstream.DataSource;
import upstream.DataSpec;
import upstream.DataSourceFactory;

import extractor.BoundedDataReader;
import extractor.TrackOutput;

import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;
import com.google.android.exoplayer2.Format;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class ProgressiveChunk extends AnswerSlot {
    public final Format format;
    public boolean loadCompleted;
    /**
     * Bytes passed to the track so far. load() opens the source at this offset, so a load run
     * again after a failure continues past the bytes already consumed.
     */
    public long loadPosition;
    public final int trackIndex;

    public ProgressiveChunk(DataSpec dataSpec, DataSourceFactory dataSourceFactory, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, Format sampleFormat) {
        super(dataSpec, dataSourceFactory, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = trackIndex;
        this.format = sampleFormat;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, ParserException, androidx.media3.datasource.DataSourceException, CacheDataSink.CacheDataSinkException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException, com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException, com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException, com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException, com.google.android.exoplayer2.ParserException, com.google.android.exoplayer2.upstream.DataSourceException, com.google.android.exoplayer2.upstream.cache.CacheDataSink.CacheDataSinkException, EOFException, InterruptedIOException, UnsupportedEncodingException {
        DataSource dataSource = this.dataSource;
        ConsentSettings stream = this.stream;
        AdvertisingIdHolder.checkNotNull(stream);
        // clear any pending sample offset before writing the chunk
        for (SampleHolder sampleHolder : (SampleHolder[]) stream.sampleHolders) {
            // Only holders with a nonzero offset are touched, so offsetChanged is raised just for
            // those whose offset actually changed.
            if (sampleHolder.sampleOffset != 0) {
                sampleHolder.sampleOffset = 0;
                sampleHolder.offsetChanged = true;
            }
        }
        // The format is set on the track before any sample data is written to it.
        TrackOutput trackOutput = stream.track(this.trackIndex);
        trackOutput.format(this.format);
        int result = 0;
        try {
            long position = this.loadPosition;
            long length = dataSource.open(this.dataSpec.subrange(position));
            // A length of -1 is kept as is; any other length becomes an absolute end offset, so
            // 500 bytes opened at position 1000 give an end of 1500.
            if (length != -1) {
                length += position;
            }
            BoundedDataReader reader = new BoundedDataReader(this.dataSource, position, length);
            // read until the source reports its end (-1)
            while (result != -1) {
                // The add comes before the next read, so the final -1 is never added; reads of 300
                // and 200 bytes followed by -1 raise loadPosition by 500.
                this.loadPosition += result;
                result = trackOutput.sampleData(reader, Integer.MAX_VALUE, true);
            }
            // One metadata entry covers the whole chunk. Its size is loadPosition cast to int,
            // which counts from the start of the chunk and includes bytes from earlier attempts.
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.loadPosition, 0, null);
        } finally {
            // The source is closed whether or not reading threw, and if it threw, loadCompleted
            // stays false.
            ClipAccentContent.closeQuietly(dataSource);
        }
        this.loadCompleted = true;
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadCompleted;
    }
}
