/*
 * Draws a caption either from two prepared StaticLayouts, one for the text and one for its
 * outline, or from a cached bitmap scaled into a rect. Callers set the public fields (layouts,
 * colors, offsets, effect type) before calling draw; the constructor only reads line spacing from
 * the theme and derives a density-based stroke width, reused as shadow radius and offset. In the
 * text path each effect configures the shared text paint, may draw the outline layout first, then
 * draws the text layout on top and clears the shadow.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Objects;

public final class OutlinedTextRenderer {
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;

    public CharSequence text;
    public int effectType;
    public int lineCount;
    public float textSize;
    public float alpha;
    public float scale;
    public int offsetX, offsetY;

    public int gravity;
    public int backgroundColor;
    public int textColor;
    public int outlineColor;
    public StaticLayout textLayout;
    public StaticLayout outlineLayout;
    public Bitmap bitmap;
    public Rect bitmapBounds;

    public int maxWidth;
    public int ellipsizeWidth;
    public float paddingX, paddingY;
    public int backgroundPadding;
    public Layout.Alignment alignment;
    public float letterSpacing;

    public int minLines;
    public int maxLines;
    public int lineHeight;
    public int strokeCount;
    public float radius;

    public final Paint backgroundPaint, bitmapPaint;
    public final TextPaint textPaint;

    public OutlinedTextRenderer(Context context) {
        TypedArray  attributes = context.obtainStyledAttributes(
            null, new int[] {android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier}, 0, 0);

        // Indexes 0 and 1 follow the order of the attribute array above; missing attributes fall
        // back to no extra spacing and a multiplier of 1.
        this.lineSpacingExtra = attributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = attributes.getFloat(1, 1.0f);
        // Recycled only after both reads, since a recycled TypedArray may not be read again.
        attributes.recycle();

        // Two density-independent pixels in device pixels: at 480 dpi, 2 * 480 / 160 = 6, so
        // stroke, shadow radius and shadow offset are all 6.
        this.strokeWidth = Math.round(2f * context.getResources().getDisplayMetrics().densityDpi / 160);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.strokeWidth;

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);

        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    public final void draw(Canvas canvas, boolean hasContent) {
        if (hasContent) {
            StaticLayout text = this.textLayout;

            StaticLayout outline = this.outlineLayout;
            // Both layouts are needed even for effects that never draw the outline; if either is
            // missing nothing is drawn.
            if (text == null || outline == null) {
                return;
            }

            // Saved first so the translation by offsetX and offsetY is undone at restoreToCount
            // and does not shift later drawing on the canvas.
            int saveCount = canvas.save();
            canvas.translate(this.offsetX, this.offsetY);

            if (Color.alpha(this.backgroundColor) > 0) {
                this.backgroundPaint.setColor(this.backgroundColor);
                // The rectangle widens the text box by backgroundPadding on the left and right but
                // not vertically.
                canvas.drawRect(-this.backgroundPadding, 0, text.getWidth() + this.backgroundPadding, text.getHeight(), this.backgroundPaint);
            }

            // effect types: 1 = outline, 2 = drop shadow, 3 = raised, 4 = depressed
            if (this.effectType == 1) {
                this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                this.textPaint.setStrokeWidth(this.strokeWidth);
                this.textPaint.setColor(this.outlineColor);
                this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                outline.draw(canvas);
            } else if (this.effectType == 2) {
                // Only the shadow is set here; it is applied by the text draw below.
                this.textPaint.setShadowLayer(this.shadowRadius, this.shadowOffset, this.shadowOffset, this.outlineColor);
            } else if (this.effectType == 3 || this.effectType == 4) {
                boolean emboss = (this.effectType == 3);

                int outlineColor = emboss ? Color.WHITE : this.outlineColor;
                int shadowColor = emboss ? this.outlineColor : Color.WHITE;

                // With a radius of 6 the offset is 3: the first shadow sits 3 pixels up-left, the
                // second 3 pixels down-right.
                float offset = this.shadowRadius / 2;
                this.textPaint.setColor(this.textColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                this.textPaint.setShadowLayer(this.shadowRadius, -offset, -offset, outlineColor);//Background
                outline.draw(canvas);

                this.textPaint.setShadowLayer(this.shadowRadius, offset, offset, shadowColor);//Foreground
            }

            this.textPaint.setColor(this.textColor);
            this.textPaint.setStyle(Paint.Style.FILL);
            text.draw(canvas);

            // Clears the shadow layer so the next draw with this paint starts without one.
            this.textPaint.setShadowLayer(0, 0, 0, 0);

            canvas.restoreToCount(saveCount);
        } else {
            // Bitmap path: a missing bitmap or bounds throws NullPointerException rather than
            // drawing nothing.
            Objects.requireNonNull(this.bitmapBounds);
            Objects.requireNonNull(this.bitmap);
            canvas.drawBitmap(this.bitmap, null, this.bitmapBounds, this.bitmapPaint);
        }
    }

}
