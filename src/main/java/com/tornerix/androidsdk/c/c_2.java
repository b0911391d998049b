package com.tornerix.androidsdk.c;

import java.io.Closeable;
import java.io.EOFException;
import java.nio.charset.Charset;

public abstract class c_2 implements Closeable {
    public abstract r b();
    public abstract long c();
    public abstract com.tornerix.androidsdk.d.e_2 g();

    /**
     * Reads the whole body as a string; the source is closed even when reading throws.
     */
    public final String h() throws EOFException {
        com.tornerix.androidsdk.d.e_2 source = g();
        try {
            r contentType = b();
            Charset charset = V9.b_2.i;
            // A charset name that Charset.forName rejects is ignored and the default is kept.
            if (contentType != null) {
                try {
                    charset = Charset.forName(contentType.b);
                } catch (IllegalArgumentException ignored) {
                }
            }
            return source.t(V9.b_2.f(source, charset));
        } finally {
            V9.b_2.h(source);
        }
    }

    @Override public final void close() {
        V9.b_2.h(g());
    }
}
