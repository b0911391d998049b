/*
 * Draws a ring with a full circle in one colour as the rim and, over it, an arc in a second
 * colour. The arc sweeps the progress in degrees, clockwise from twelve o'clock. setProgress
 * stores the value and invalidates the view, so the next onDraw repaints with it.
 */
package com.dalnoren.mcclient.FCBWorld.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose filled arc shows a share; the progress is given in degrees (0 to 360).
 */
public class ProgressWheel extends View {

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final RectF bounds = new RectF();

	private int progress;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts 8 dp to pixels; for example, density 2.0 gives a 16 px stroke for both paints.
		float width = 8 * getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(width);
		rimPaint.setColor(Color.rgb(0xA5, 0x00, 0x44));
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(width);
		barPaint.setColor(Color.rgb(0x00, 0x4D, 0x98));
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A stroke is centred on its path, so the oval is inset by half the width to keep the ring
		// inside the padding; a 16 px stroke needs 8 px.
		float inset = rimPaint.getStrokeWidth() / 2;
		bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset,
				getHeight() - getPaddingBottom() - inset);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		// A start angle of -90 is the top; a progress of 90 fills a quarter and 360 the whole
		// ring.
		canvas.drawArc(bounds, -90, progress, false, barPaint);
	}
}
