package com.pl.barcelona.matchcentre.info.lineup;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared Rx callback for the presenter; it forwards to the lambda it wraps, whatever its caseId.
public final class MatchCentreLineupPresenterCallback implements Consumer, Function, BiFunction {
    public final int caseId;
    /**
     * Cast to Function1 or Function2 only when called. A lambda of the wrong arity fails with
     * ClassCastException at that moment, not at construction.
     */
    public final kotlin.Function function;

    public MatchCentreLineupPresenterCallback(kotlin.Function lambdaFunction, int i) {
        this.caseId = i;
        this.function = lambdaFunction;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        // For the one-argument apply, every caseId calls the wrapped Function1 with the value; the
        // caseId only tells which presenter lambda (0: the loadTeamsStaff mapper) was wrapped.
        switch (this.caseId) {
            case 0:
                return ((Function1) this.function).invoke(p0);
            default:
                return ((Function1) this.function).invoke(p0);
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object p0, Object p1) {
        // This ignores caseId. An instance used as a BiFunction must wrap a Function2, or the cast
        // fails.
        return ((Function2) this.function).invoke(p0, p1);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        // caseId 0, 3 and any unlisted value all reach the default branch. Every branch calls the
        // wrapped Function1 with the value, whatever caseId the instance was built with.
        switch (this.caseId) {
            case 1:
                ((Function1) this.function).invoke(p0);
                return;
            case 2:
                ((Function1) this.function).invoke(p0);
                return;
            case 3:
            default:
                ((Function1) this.function).invoke(p0);
                return;
            case 4:
                ((Function1) this.function).invoke(p0);
                return;
            case 5:
                ((Function1) this.function).invoke(p0);
                return;
            case 6:
                ((Function1) this.function).invoke(p0);
                return;
        }
    }
}
