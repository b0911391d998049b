/*
 * Abstract closeable body: subclasses supply the media type, length and source. h reads the whole
 * source into a string. The charset comes from the media type, or stays UTF-8 when there is none
 * or it is not recognised, and a byte order mark overrides it.
 */
package com.tornerix.androidsdk.c;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

public abstract class c_2 implements Closeable {
    public abstract MediaType b();
    public abstract long c();
    public abstract BufferedSource g();

    public final String h() throws IOException {
        BufferedSource source = g();
        try {
            MediaType contentType = b();
            Charset charset = StandardCharsets.UTF_8;
            if (contentType != null) {
                try {
                    // An unrecognised charset name raises IllegalArgumentException, which is
                    // swallowed so UTF-8 stays in effect.
                    charset = contentType.charset(charset);
                } catch (IllegalArgumentException ignored) {
                }
            }
            return source.readString(Util.readBomAsCharset(source, charset));
        } finally {
            // The source is closed whether reading succeeds or throws.
            Util.closeQuietly(source);
        }
    }

    @Override public final void close() {
        Util.closeQuietly(g());
    }
}
