/*
 * Groups three RequestParams tagged "base", "min" and "max"; only the base entry receives the
 * given dimension, and min and max start with null.
 */
package androidx.constraintlayout.compose;

import kaltura.request.RequestParams;

/** Holds the base, min and max dimension specifications. */
public final class k {

    public final RequestParams a;
    public final RequestParams b;
    public final RequestParams c;

    public k(final String baseDim) {
        this.a = new RequestParams(baseDim, "base", 3);
        this.b = new RequestParams(null, "min", 3);
        this.c = new RequestParams(null, "max", 3);
    }
}
