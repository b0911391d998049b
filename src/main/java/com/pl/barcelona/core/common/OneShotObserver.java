package com.pl.barcelona.core.common;

import androidx.lifecycle.Observer;

/**
 * Forwards a change to the wrapped observer only while the source's pending flag is set,
 * clearing the flag in the same step.
 */
public final class OneShotObserver<T> implements Observer<T> {

    public final SingleLiveEvent<T> source;
    public final Observer<T> observer;

    public OneShotObserver(SingleLiveEvent<T> source, Observer<T> observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public void onChanged(T value) {
        // One change gets through each time the flag is set. Observers sharing the source race for
        // it, and exactly one wins.
        if (source.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
