/*
 * Wraps one of four MatchRepositoryImpl error mappers as an RxJava Function, with the index fixed
 * at construction picking which one. apply casts its input to Throwable before passing it on, so
 * an input that is not a Throwable throws ClassCastException.
 */
package com.pl.barcelona.data.match;

import io.reactivex.functions.Function;

public final class MatchRepositoryErrorHandler implements Function {
    public final int index;
    public final MatchRepositoryImpl repository;

    public MatchRepositoryErrorHandler(final MatchRepositoryImpl repository, final int index) {
        this.index = index;
        this.repository = repository;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            case 0:
                return this.repository.mapMatchesWithSizeError((Throwable) value);
            case 1:
                return this.repository.mapHeadToHeadError((Throwable) value);
            case 2:
                return this.repository.mapGetMatchError((Throwable) value);
            // Index 3 lands here, and so does any other value that no case matches.
            default:
                return this.repository.mapGetMatchesError((Throwable) value);
        }
    }
}
