/*
 * Parses subtitle bytes into cue groups sent to a Consumer. reset does nothing by default. decode
 * parses length bytes from offset 0 with unset timing, ignores its first argument and returns a
 * CuesWithTiming.
 */
package app.subtitle;

import app.primitives.Consumer;

import com.google.common.collect.ImmutableList;

public interface SubtitleParser {

    void parse(byte[] data, int offset, int length, SubtitleTiming timing, Consumer output);

    default void reset() {
    }

    default SubtitleCues decode(int unused, byte[] data, int length) {
        ImmutableList.Builder builder = ImmutableList.builder();
        parse(data, 0, length, SubtitleTiming.UNSET, new SubtitleConsumerAdapter(builder, 0));
        return new CuesWithTiming(builder.build());
    }

}
