package com.tornerix.androidsdk.c;

/**
 * Body with a fixed length and source; it reports no content type, so c_2.h always uses its
 * default charset.
 */
public final class b_2 extends c_2 {
    public final com.tornerix.androidsdk.d.c_2 e;
    public final long d;

    public b_2(long contentLength, com.tornerix.androidsdk.d.c_2 source) {
        this.d = contentLength;
        this.e = source;
    }

    @Override public final r b() {
        return null;
    }

    @Override public final long c() {
        return d;
    }

    @Override public final com.tornerix.androidsdk.d.e_2 g() {
        return e;
    }
}
