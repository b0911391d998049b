package app.emsg;

import app.buffer.MetadataInputBuffer;
import app.decoder.MetadataDecoderBase;
import app.media.player.ConsentChecks;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EventMessageDecoder extends MetadataDecoderBase {

    /**
     * Fields are read in a fixed order: scheme id, value, duration, id. Everything left up to the
     * limit becomes the message payload. A null string throws rather than producing an event.
     */
    public static EventMessage parseEventMessage(ConsentChecks data) {
        String schemeIdUri = Objects.requireNonNull(data.readString());
        String value = Objects.requireNonNull(data.readString());
        long durationMs = data.readLong();
        long id = data.readLong();
        byte[] messageData =
                Arrays.copyOfRange(data.data, data.position, data.limit);
        return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        ConsentChecks data = new ConsentChecks(buffer.array(), buffer.limit(), 2, (byte) 0);
        return new Metadata(parseEventMessage(data));
    }
}
