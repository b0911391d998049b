/*
 * Modifier element that pairs a reference with a lambda and builds a g from both in w(). Equality
 * and hashCode depend only on the lambda's identity, so two elements with the same lambda instance
 * compare equal even when their references differ.
 */
package androidx.constraintlayout.compose;

import androidx.compose.ui.layout.L_2;
import androidx.compose.ui.platform.p0_2;

import kotlin.jvm.functions.Function1;

import modifiers.ClipFeedType;

public final class h_2 extends ClipFeedType implements L_2 {

    public final c_2 f;
    public final Function1 g;

    public h_2(c_2 reference, Function1 lambda) {
        super(p0_2.a, 6);
        this.f = reference;
        this.g = lambda;
    }

    @Override
    public final boolean equals(Object other) {
        Function1 lambda = other instanceof h_2
                ? ((h_2) other).g : null;
        // Identity comparison: an equal but distinct lambda instance makes the elements unequal.
        return g == lambda;
    }

    @Override
    public final int hashCode() {
        return g.hashCode();
    }

    @Override
    public final Object w() {
        return new g(f, g);
    }
}
