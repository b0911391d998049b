package com.pl.barcelona.matchcentre.info.lineup;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambda.LambdaFunction;

// Shared Rx callback for the presenter; caseId selects which lambda is forwarded to.
public final class MatchCentreLineupPresenterCallback implements Consumer, Function, BiFunction {
    public final int caseId;
    /**
     * Cast to Function1 or Function2 only when called. A lambda of the wrong arity fails with
     * ClassCastException at that moment, not at construction.
     */
    public final LambdaFunction function;

    public MatchCentreLineupPresenterCallback(LambdaFunction lambdaFunction, int i) {
        this.caseId = i;
        this.function = lambdaFunction;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        // For the one-argument apply, caseId 0 goes to the loadTeamsStaff mapper and every other
        // value goes to loadFixtureRequest.
        switch (this.caseId) {
            case 0:
                return MatchCentreLineupPresenter$loadTeamsStaff$1$1.loadTeamsStaff$lambda$8$lambda$1(p0, (Function1) this.function);
            default:
                return MatchCentreLineupPresenter.loadFixtureRequest$lambda$7(p0, (Function1) this.function);
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object p0, Object p1) {
        // This ignores caseId. An instance used as a BiFunction must wrap a Function2, or the cast
        // fails.
        return MatchCentreLineupPresenter.loadFixtureAndTeamsStaff$lambda$4((Function2) this.function, p0, p1);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        // caseId 0, 3 and any unlisted value all reach the default branch. An instance built with
        // 0 and used as a Consumer therefore runs the loadFixtureAndTeamsStaff handler.
        switch (this.caseId) {
            case 1:
                MatchCentreLineupPresenter$loadTeamsStaff$1$1.invoke$lambda$8$lambda$2(p0, (Function1) this.function);
                return;
            case 2:
                MatchCentreLineupPresenter$loadTeamsStaff$1$1.invoke$lambda$8$lambda$3(p0, (Function1) this.function);
                return;
            case 3:
            default:
                MatchCentreLineupPresenter.loadFixtureAndTeamsStaff$lambda$5(p0, (Function1) this.function);
                return;
            case 4:
                MatchCentreLineupPresenter.fixtureUpdates$lambda$15(p0, (Function1) this.function);
                return;
            case 5:
                MatchCentreLineupPresenter.fixtureUpdates$lambda$16(p0, (Function1) this.function);
                return;
            case 6:
                MatchCentreLineupPresenter.loadFixture$lambda$6(p0, (Function1) this.function);
                return;
        }
    }
}
