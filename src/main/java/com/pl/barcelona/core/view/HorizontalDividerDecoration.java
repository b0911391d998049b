/*
 * Decorates a RecyclerView with thin horizontal lines between items. getItemOffsets reserves a
 * bottom gap sized from the paint's stroke width, and onDraw, which runs before the children are
 * drawn, strokes a line along each visible child's bottom. setSkippedPositions replaces the set of
 * adapter positions that get no line; the set is read on every draw, so a change shows at the next
 * draw.
 */
package com.pl.barcelona.core.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;

/**
 * Adds bottom space under items and draws a line below every child positioned under state.getItemCount() - 1,
 * except positions in skippedPositions.
 */
public final class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint dividerPaint;
    public final HashSet skippedPositions;

    public HorizontalDividerDecoration(int color) {
        Paint paint = new Paint();
        this.dividerPaint = paint;
        paint.setColor(color);
        // getItemOffsets casts this to an int, so 1.5 gives a bottom gap of 1 pixel.
        paint.setStrokeWidth(1.5f);
        this.skippedPositions = new HashSet();
    }

    @Override // RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Space is reserved for every position below state.getItemCount(), including skipped positions and
        // the last one, which gets no line, so spacing stays uniform.
        if (((RecyclerView.LayoutParams) view.getLayoutParams()).getBindingAdapterPosition() < state.getItemCount()) {
            // An unbound view reports NO_POSITION (-1), which also passes this check, so it gets
            // the gap as well.
            rect.set(0, 0, 0, (int) this.dividerPaint.getStrokeWidth());
        } else {
            rect.setEmpty();
        }
    }

    @Override // RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        float left;
        float right;
        Paint paint = this.dividerPaint;
        // Half the stroke, truncated to an int: (int)(1.5 / 2) = 0, so the line is drawn right on
        // the child's bottom edge.
        int strokeWidth = (int) (paint.getStrokeWidth() / 2.0f);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int bindingAdapterPosition = ((RecyclerView.LayoutParams) child.getLayoutParams()).getBindingAdapterPosition();
            // An unbound child at -1 passes the count check too, so it gets a line unless -1 is in
            // skippedPositions.
            if (bindingAdapterPosition < state.getItemCount() - 1 && !this.skippedPositions.contains(Integer.valueOf(bindingAdapterPosition))) {
                // With zero insets the line spans from the child's left edge to its right; getLeft
                // and getRight are layout positions, so any view translation is ignored.
                left = child.getLeft() + 0.0f;
                right = child.getRight() - 0.0f;
                canvas.drawLine(left, child.getBottom() + strokeWidth, right, child.getBottom() + strokeWidth, paint);
            }
        }
    }

    public final void setSkippedPositions(List positions) {
        // Clearing first makes this a replacement, not a merge: an empty list turns lines back on
        // for every position, duplicate entries collapse, and a null list makes addAll throw.
        this.skippedPositions.clear();
        this.skippedPositions.addAll(positions);
    }
}
