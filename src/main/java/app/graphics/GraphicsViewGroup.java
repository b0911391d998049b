/*
 * A ViewGroup that never lays out, measures itself as 0×0, drops layout requests and reports zero
 * children. Child views are therefore drawn only through drawGraphicsChild onto the native canvas
 * behind a Compose canvas.
 */
package app.graphics;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;

public abstract class GraphicsViewGroup extends ViewGroup {
    public GraphicsViewGroup(Context context) {
        super(context);
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null stops child invalidations from propagating to ancestors.
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size is always 0 by 0, whatever specs are passed.
        setMeasuredDimension(0, 0);
    }

    /**
     * Exposes the protected drawChild, drawing onto the native canvas behind the Compose canvas.
     */
    public final void drawGraphicsChild(Canvas canvas, View view, long drawingTime) {
        super.drawChild(AndroidCanvas_androidKt.getNativeCanvas(canvas), view, drawingTime);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        // Not final, so subclasses may report a different count.
        return 0;
    }

    @Override
    public final void requestLayout() {
    }
}
