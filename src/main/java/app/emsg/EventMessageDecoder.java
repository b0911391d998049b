/*
 * Decodes an emsg payload read in this order: scheme id and value as null-terminated strings, then
 * duration and id as longs, then all remaining bytes as message data. The result is wrapped in a
 * one-entry Metadata.
 */
package app.emsg;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EventMessageDecoder extends SimpleMetadataDecoder {

    public static EventMessage parseEventMessage(ParsableByteArray data) {
        // requireNonNull throws NullPointerException when the reader returns null instead of a
        // string.
        String schemeIdUri = Objects.requireNonNull(data.readNullTerminatedString());
        String value = Objects.requireNonNull(data.readNullTerminatedString());
        // Each readLong takes the next 8 bytes in big-endian order; duration comes before id.
        long durationMs = data.readLong();
        long id = data.readLong();
        byte[] messageData =
                Arrays.copyOfRange(data.getData(), data.getPosition(), data.limit());
        return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // Reads the backing array from index 0 up to buffer.limit(), regardless of
        // buffer.position().
        ParsableByteArray data = new ParsableByteArray(buffer.array(), buffer.limit());
        return new Metadata(parseEventMessage(data));
    }
}
