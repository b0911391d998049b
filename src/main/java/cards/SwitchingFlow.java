/*
 * Hands the upstream's c a collector wrapping the downstream one, with the wrapper type chosen by
 * kind: values 0 to 13 each pick their own wrapper, and any other value uses TrueFilter. The
 * result of that call is returned unchanged only when it is COROUTINE_SUSPENDED; any other result
 * is replaced with UnitResult.INSTANCE, so a caller sees either a suspension or unit. Both fields
 * are fixed at construction, so a given instance always uses the same wrapper around the same
 * upstream.
 */
package cards;

import app.clip.feed.ThrottleFlow;
import app.common.UnitResult;
import app.pager.FilterFalseCollector;
import app.pager.PageTimestampMapper;
import app.pager.PlaybackTypeCollector;
import app.pager.SkipFalseCollector;
import app.pager.SkipTrueCollector;
import app.pager.flow.FalseOnlyCollector;
import app.pager.flow.NullCheckCollector;
import app.ads2.ItemsToListCollector;
import app.retry.RetryFlow;
import app.search.NonEmptyFilter;
import app.search.TrueFilter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.h_2;

public final class SwitchingFlow implements Flow {
    /**
     * Selects the wrapper; negative values and values above 13 fall through to the TrueFilter
     * default.
     */
    public final int kind;
    public final V_2 upstream;

    public SwitchingFlow(V_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object c(h_2 collector, Continuation continuation) {
        // Every branch has the same shape and differs only in the wrapper it builds. Supporting a
        // new wrapper means adding a case with an unused number and having the caller pass that
        // number.
        switch (this.kind) {
            case 0: {
                // Kind 0 wraps the collector in ResumeEventFilterCollector before handing it
                // upstream.
                Object object = this.upstream.c(new ResumeEventFilterCollector(collector), continuation);
                // The suspension marker must go back to the caller untouched so the coroutine can
                // later resume this call; any other result, including null, becomes unit.
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 1: {
                // Example: new SwitchingFlow(upstream, 1) collects through a RetryFlow built
                // around the given collector.
                Object object = this.upstream.c(new RetryFlow(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 2: {
                Object object = this.upstream.c(new ThrottleFlow(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 3: {
                // Cases 3 and 4 use wrappers named by their full coil.compose package path.
                Object object = this.upstream.c(new coil.compose.i_2(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 4: {
                Object object = this.upstream.c(new coil.compose.n_2(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 5: {
                Object object = this.upstream.c(new SkipTrueCollector(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 6: {
                Object object = this.upstream.c(new SkipFalseCollector(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 7: {
                Object object = this.upstream.c(new FilterFalseCollector(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 8: {
                Object object = this.upstream.c(new PlaybackTypeCollector(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 9: {
                Object object = this.upstream.c(new PageTimestampMapper(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 10: {
                // Kind 10 uses ItemsToListCollector, which lives in a different package from the
                // pager and search wrappers.
                Object object = this.upstream.c(new ItemsToListCollector(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 11: {
                Object object = this.upstream.c(new NullCheckCollector(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 12: {
                Object object = this.upstream.c(new FalseOnlyCollector(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
            case 13: {
                Object object = this.upstream.c(new NonEmptyFilter(collector), continuation);
                if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    object = UnitResult.INSTANCE;
                }
                return object;
            }
        }
        // Default branch: kind 14, or any number outside 0 to 13, wraps the collector with
        // TrueFilter.
        Object object = this.upstream.c(new TrueFilter(collector), continuation);
        if (object != CoroutineSingletons.COROUTINE_SUSPENDED) {
            object = UnitResult.INSTANCE;
        }
        return object;
    }
}
