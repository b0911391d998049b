/*
 * Adapts a stored argument to an RxJava Function, with the behaviour chosen by an index fixed at
 * construction. Indexes 0 to 5 treat the argument as a Kotlin Function1 and return its result for
 * the input. Any other index maps a Throwable through the repository's error mapper and wraps the
 * result with toFailure.
 */
package com.pl.barcelona.data.teldator;

import com.pl.barcelona.domain.extensions.ExtensionsUtilsKt;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TeldaTorRepositoryFunction implements Function {
    public final int index;
    public final Object arg;

    public TeldaTorRepositoryFunction(final Object arg, final int index) {
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.index) {
            // Cases 5 down to 0 run identical code, so their order does not matter.
            case 5:
                return ((Function1) arg).invoke(value);
            case 4:
                return ((Function1) arg).invoke(value);
            case 3:
                return ((Function1) arg).invoke(value);
            case 2:
                return ((Function1) arg).invoke(value);
            case 1:
                return ((Function1) arg).invoke(value);
            case 0:
                return ((Function1) arg).invoke(value);
            // throwable
            default:
                // Any index outside 0 to 5 lands here. arg must then be a
                // TeldaTorRepositoryImpl and value a Throwable, or the casts throw
                // ClassCastException.
                return ExtensionsUtilsKt.toFailure(((TeldaTorRepositoryImpl) arg).getErrorMapper().mapFrom((Throwable) value));
        }
    }
}
