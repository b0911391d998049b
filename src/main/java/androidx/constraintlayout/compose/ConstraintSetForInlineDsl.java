/*
 * Wraps a snapshot observer, built around a callback that receives this object, together with a
 * commit lambda and an empty list, and implements the three lifecycle callbacks of l0_2. d() first
 * calls a() on the observer's g_2 scope when one is set, then b() on the observer; b() calls e()
 * on it; c() does nothing.
 */
package androidx.constraintlayout.compose;

import android.os.Handler;

import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.snapshots.t_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ConstraintSetForInlineDsl implements l0_2 {

    public Handler e;

    public final Function1 h;
    public final ArrayList i;
    public final t_2 f;

    public final i_2 d;

    public ConstraintSetForInlineDsl(i_2 d) {
        this.d = d;
        this.f = new t_2(new ConstraintSetForInlineDsl$observer$1(this));
        this.g = true;
        this.h = new ConstraintSetForInlineDsl$onCommitAffectingConstrainLambdas$1(this);
        this.i = new ArrayList<>();
    }

    public boolean g;

    @Override
    public final void d() {
        t_2 observer = f;
        androidx.compose.runtime.snapshots.f_2 scope = observer.g_2;
        if (scope != null) {
            scope.a();
        }
        observer.b();
    }

    @Override
    public final void b() {
        f.e();
    }

    @Override
    public final void c() {
    }
}
