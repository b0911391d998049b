/*
 * Turns touches on a view into page events published on a shared flow. The constructor hands the
 * detector to a GestureListener, which is wired into a GestureTouchDetector. setIntercepting
 * claims or releases the parent's touch stream whenever the value changes, and emits PageDragEnd
 * when interception stops.
 */
package app.gestures;

import app.di2.GestureTouchDetector;
import app.logging2.Logger2;

import android.content.Context;
import android.view.View;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PageDragDetector {

    public static final PageDragDetectorCompanion Companion = new PageDragDetectorCompanion();

    /** The (empty) companion of the detector. */
    public static final class PageDragDetectorCompanion {
    }
    public boolean active;
    public boolean intercepting;
    public boolean pressed;
    public final View view;
    public final Logger2 listener;
    public final Context context;
    public final double pixelsPerCm;
    public final MutableSharedFlow events;
    public final GestureListener touchCallback;
    public final GestureTouchDetector gestureDetector;

    public PageDragDetector(View view, Logger2 logger) {
        this.view = view;
        this.listener = logger;
        this.context = view.getContext();
        // density·160/2.54 gives pixels per centimetre; a density of 2.0 gives about 126.
        this.pixelsPerCm = ((this.context.getResources().getDisplayMetrics().density * 160.0f) / 2.54d);
        // No replay and one buffered slot with the oldest dropped, so tryEmit never suspends, and
        // events emitted while nothing collects are lost.
        this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.touchCallback = new GestureListener(this);
        this.gestureDetector = new GestureTouchDetector(this.context, this.touchCallback);
    }

    /**
     * The view must have a parent whenever the value changes, because getParent() is dereferenced.
     */
    public final void setIntercepting(boolean intercepting) {
        if (!this.intercepting && intercepting) {
            this.view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (this.intercepting && !intercepting) {
            this.events.tryEmit(PageDragEnd.INSTANCE);
            this.view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        this.intercepting = intercepting;
    }
}
