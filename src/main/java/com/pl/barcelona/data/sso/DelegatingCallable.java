/*
 * Packs a target object, a boolean flag and a selector into a Callable, so the work can be run
 * later by any Callable consumer; call() uses the selector to pick which static runCallable gets
 * the target and flag, and returns that method's result.
 */
package com.pl.barcelona.data.sso;

import com.pl.barcelona.data.videos.VideosRepositoryImpl;

import java.util.concurrent.Callable;

public final class DelegatingCallable implements Callable {
    // 0 runs on a UserRepositoryImpl target, any other value on a VideosRepositoryImpl target
    public final int selector;
    public final Object target;
    public final boolean flag;

    public DelegatingCallable(int selector, Object target, boolean flag) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The target is cast to the class the selector implies, so a target of the wrong class
        // fails with ClassCastException only when call() runs.
        switch (this.selector) {
            case 0:
                return UserRepositoryImpl.runCallable((UserRepositoryImpl) this.target, this.flag);
            default:
                return VideosRepositoryImpl.runCallable((VideosRepositoryImpl) this.target, this.flag);
        }
    }
}
