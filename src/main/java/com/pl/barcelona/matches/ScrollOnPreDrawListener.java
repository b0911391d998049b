/*
 * One-shot pre-draw callback that scrolls a MatchEntryView's scroll view to a saved horizontal
 * offset just before the next frame draws. It then unregisters itself.
 */
package com.pl.barcelona.matches;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pl.barcelona.core.view.ListenableHorizontalScrollView;

public final class ScrollOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ListenableHorizontalScrollView scrollView;
    public final MatchEntryView holder;
    public final int scrollX;

    public ScrollOnPreDrawListener(ListenableHorizontalScrollView scrollView, MatchEntryView holder, int scrollX) {
        this.scrollView = scrollView;
        this.holder = holder;
        this.scrollX = scrollX;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.scrollView;
        // Calling into a dead ViewTreeObserver throws, so both the scroll and the removal run only
        // while it is alive.
        if (view.getViewTreeObserver().isAlive()) {
            View holderScrollView = this.holder.getScrollView();
            // getScrollView() may return null; then the scroll is skipped but the listener is
            // still removed.
            if (holderScrollView != null) {
                holderScrollView.scrollTo(this.scrollX, 0);
            }
            // Removal after the first pass makes the scroll happen once, not on every frame.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // True lets the pending draw go ahead.
        return true;
    }
}
