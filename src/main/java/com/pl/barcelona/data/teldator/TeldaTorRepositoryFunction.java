package com.pl.barcelona.data.teldator;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * One Function class serves several mappings. index picks the mapping, and arg is cast to the type
 * that mapping expects.
 */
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
            case 5:
                return TeldaTorRepositoryImpl.applyPairMapper(value, (Function1) arg);
            case 4:
                return TeldaTorRepositoryImpl.applySingleMapper(value, (Function1) arg);
            case 3:
                return TeldaTorRepositoryImpl.applyHasPredictedMapper(value, (Function1) arg);
            case 2:
                return TeldaTorRepositoryImpl.applyPredictionsMapper(value, (Function1) arg);
            case 1:
                return UpdatePredictionFromApiCallback.applySingleMapper(value, (Function1) arg);
            case 0:
                return UpdatePredictionFromApiCallback.applyPairMapper(value, (Function1) arg);
            // throwable
            default:
                // Any index outside 0 to 5 lands here. arg must then be a
                // TeldaTorRepositoryImpl and value a Throwable, or the casts throw
                // ClassCastException.
                return TeldaTorRepositoryImpl.recoverPredictions((TeldaTorRepositoryImpl) arg, (Throwable) value);
        }
    }
}
