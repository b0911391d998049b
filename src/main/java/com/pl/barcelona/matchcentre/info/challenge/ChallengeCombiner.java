/*
 * Combines two values as an RxJava BiFunction, with kind choosing which combination runs.
 */
package com.pl.barcelona.matchcentre.info.challenge;

import api.response.Outcome;

import io.reactivex.functions.BiFunction;

public final class ChallengeCombiner implements BiFunction {
    // Selects which of the two combinations this instance performs.
    public final int kind;

    public ChallengeCombiner(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Kind 0 casts both inputs to Long and passes them to
        // ChallengePresenter$handleLeaderboardAndGameChallenges$3.combine. Any other kind casts
        // both inputs to Outcome and merges them. Inputs of the wrong type throw
        // ClassCastException.
        switch(this.kind) {
            case 0: {
                return ChallengePresenter$handleLeaderboardAndGameChallenges$3.combine(((Long)first), ((Long)second));
            }
            default: {
                return ChallengePresenter.mergeOutcomes(((Outcome)first), ((Outcome)second));
            }
        }
    }
}
