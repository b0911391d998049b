/*
 * Supplies an RxJava Action whose run method picks its work from the integer code fixed at
 * construction.
 */
package com.pl.barcelona;

import com.pl.barcelona.core.CoreApplication;
import com.pl.barcelona.matchcentre.info.selritia.SelriTiaPresenter;
import com.pl.barcelona.videoplayer.main.VideoPlayerViewModel;

import hooks.CompletionHooks;

import io.reactivex.functions.Action;

import java.util.List;

public final class ActionRunner implements Action {
    public final int action;

    /**
     * The code cannot change after construction, so one instance always runs the same branch.
     */
    public ActionRunner(int action) {
        this.action = action;
    }

    private final void doNothing() {}

    @Override
    public final void run() {
        // Code 0 calls CompletionHooks.onComplete and code 2 calls
        // SelriTiaPresenter.emptyReactionAction; code 3 matches no branch and returns at once.
        int action = this.action;
        if (action == 0) {
            CompletionHooks.onComplete();
        } else if (action == 1) {
            int flags = CoreApplication.DEFAULT_FLAGS;
        } else if (action == 2) {
            SelriTiaPresenter.emptyReactionAction();
        } else if (action != 3) {
            List codes = VideoPlayerViewModel.STATUS_CODES;
        }
    }
}
