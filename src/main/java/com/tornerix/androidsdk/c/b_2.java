/*
 * Response body over a given source and length. Because it reports no media type, c_2.h decodes
 * its text as UTF-8 unless a byte order mark says otherwise.
 */
package com.tornerix.androidsdk.c;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class b_2 extends c_2 {
    public final BufferedSource e;
    public final long d;

    public b_2(long contentLength, BufferedSource source) {
        this.d = contentLength;
        this.e = source;
    }

    @Override public final MediaType b() {
        return null;
    }

    @Override public final long c() {
        return d;
    }

    @Override public final BufferedSource g() {
        return e;
    }
}
