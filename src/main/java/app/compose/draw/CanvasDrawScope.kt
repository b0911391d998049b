/*
 * Turns DrawScope calls into calls on the canvas held in drawParams. Two paint objects are created
 * lazily and then reused: one in fillPaint, one in strokePaint. Every draw call reconfigures one
 * of them and writes a property only when its current value differs. All calls share these two
 * objects, so a property a call does not set keeps the value the previous call left.
 */
package app.compose.draw

import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.N_2
import androidx.compose.ui.graphics.O_2
import androidx.compose.ui.graphics.Y_2
import androidx.compose.ui.graphics.h_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.unit.LayoutDirection
import app.compose.geometry.CornerRadius
import app.compose.geometry.Offset
import app.compose.geometry.Size
import app.utils.DrawContext
import app.utils.FragmentInjector

class CanvasDrawScope : DrawScope {

    /**
     * Built in init with the default density, left-to-right direction, an EmptyCanvas and a packed
     * size of 0. Its canvas receives every draw call.
     */
    val drawParams: DrawParams
    /**
     * Both paint slots stay null until the first call that needs them, and are then reused for the
     * life of this scope.
     */
    var fillPaint: h_2? = null
    var strokePaint: h_2? = null

    override val drawContext: DrawContext

    init {
        val density = DrawDefaults.density
        val layoutDirection = LayoutDirection.Ltr
        val canvas = EmptyCanvas()

        drawParams = DrawParams(density, layoutDirection, canvas, 0L)

        val context = DrawContext()
        context.owner = this
        // The DrawContext points back to this scope as owner before it is published as
        // drawContext.
        context.injector = FragmentInjector(context, 8)
        drawContext = context
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        // topLeft and size are packed Longs, and the right and bottom edges are sums. For example,
        // topLeft (10, 20) and size (30, 40) give the bounds 10, 20, 40, 60.
        drawParams.canvas.b(
            Offset.getX(topLeft),
            Offset.getY(topLeft),
            Offset.getX(topLeft) + Size.getWidth(size),
            Offset.getY(topLeft) + Size.getHeight(size),
            configureFillPaint(
                color = color,
                style = style,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode
            )
        )
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        // The bounds are built as in drawRect, and the corner radius is unpacked into separate x
        // and y radii.
        drawParams.canvas.u(
            Offset.getX(topLeft),
            Offset.getY(topLeft),
            Offset.getX(topLeft) + Size.getWidth(size),
            Offset.getY(topLeft) + Size.getHeight(size),
            CornerRadius.getX(cornerRadius),
            CornerRadius.getY(cornerRadius),
            configureFillPaint(
                color = color,
                style = style,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode
            )
        )
    }

    override fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        alpha: Float,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        // A line always uses the stroke paint, whatever style the caller uses elsewhere.
        val paint = getStrokePaint()
        var paintColor = color
        if (alpha != 1.0f) {
            // Alpha scales the color's own alpha. For example, a color with alpha 0.8 drawn at
            // alpha 0.5 is written with alpha 0.4. An alpha of exactly 1 keeps the color
            // unchanged.
            paintColor = v_2.b(color, v_2.d(color) * alpha)
        }
        val androidPaint = paint as h_2
        if (!v_2.c(D_2.c(androidPaint.a.color), paintColor)) {
            androidPaint.e(paintColor)
        }
        // A shader left by an earlier brush call is removed, so the line shows the plain color.
        if (androidPaint.c != null) {
            androidPaint.h(null)
        }
        if (androidPaint.d != colorFilter) {
            androidPaint.f(colorFilter)
        }
        if (!D_2.p(androidPaint.b, blendMode)) {
            androidPaint.d(blendMode)
        }
        val frameworkPaint = androidPaint.a
        if (frameworkPaint.strokeWidth != strokeWidth) {
            androidPaint.k(strokeWidth)
        }
        // Miter is fixed at 4 and join at 0, because lines take no Stroke style to supply them.
        // Filter quality is then forced to 1.
        if (frameworkPaint.strokeMiter != 4.0f) {
            androidPaint.a.strokeMiter = 4.0f
        }
        if (!D_2.s(androidPaint.a(), cap)) {
            androidPaint.i(cap)
        }
        if (!D_2.t(androidPaint.b(), 0)) {
            androidPaint.j(0)
        }
        if (!D_2.r(if (frameworkPaint.isFilterBitmap) 1 else 0, 1)) {
            androidPaint.g(1)
        }
        canvas.m(start, end, paint)
    }

    override fun drawLineWithBrush(
        brush: q_2?,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        alpha: Float,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        val canvas = drawParams.canvas
        val paint = getStrokePaint()
        if (brush != null) {
            // With a brush, the brush configures the paint from the alpha and the scope size.
            // Without one, only the alpha is updated.
            brush.a(alpha, getSize(), paint)
        } else {
            val androidPaint = paint as h_2
            // The stored alpha is an int from 0 to 255, so an exact match rarely happens. For
            // example, 128 / 255 is about 0.502, which differs from 0.5, so c(0.5) runs.
            if (androidPaint.a.alpha / 255.0f != alpha) {
                androidPaint.c(alpha)
            }
        }
        val androidPaint = paint as h_2
        if (androidPaint.d != colorFilter) {
            androidPaint.f(colorFilter)
        }
        if (!D_2.p(androidPaint.b, blendMode)) {
            androidPaint.d(blendMode)
        }
        val frameworkPaint = androidPaint.a
        if (frameworkPaint.strokeWidth != strokeWidth) {
            androidPaint.k(strokeWidth)
        }
        if (frameworkPaint.strokeMiter != 4.0f) {
            androidPaint.a.strokeMiter = 4.0f
        }
        if (!D_2.s(androidPaint.a(), cap)) {
            androidPaint.i(cap)
        }
        if (!D_2.t(androidPaint.b(), 0)) {
            androidPaint.j(0)
        }
        if (!D_2.r(if (frameworkPaint.isFilterBitmap) 1 else 0, 1)) {
            androidPaint.g(1)
        }
        canvas.m(start, end, paint)
    }

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        // The oval uses the same bounds as drawRect. The sweep starts at startAngle and covers
        // sweepAngle degrees.
        drawParams.canvas
            .e(
                Offset.getX(topLeft),
                Offset.getY(topLeft),
                Offset.getX(topLeft) + Size.getWidth(size),
                Offset.getY(topLeft) + Size.getHeight(size),
                startAngle,
                sweepAngle,
                configureFillPaint(color, style, alpha, colorFilter, blendMode)
            )
    }

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        drawParams.canvas
            .t(
                radius,
                center,
                configureFillPaint(color, style, alpha, colorFilter, blendMode)
            )
    }

    override fun drawHalfArc(
        brush: Y_2,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        // The start angle is fixed at 0 and the sweep at 180, so only half of the oval from the
        // given bounds is drawn. The paint comes from the brush with filter quality 1.
        drawParams.canvas
            .e(
                Offset.getX(topLeft),
                Offset.getY(topLeft),
                Offset.getX(topLeft) + Size.getWidth(size),
                Offset.getY(topLeft) + Size.getHeight(size),
                0f,
                180f,
                createPaint(brush, style, alpha, colorFilter, blendMode, 1)
            )
    }

    override fun drawImage(
        path: O_2,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        drawParams.canvas
            .r(
                path,
                configureFillPaint(color, style, alpha, colorFilter, blendMode)
            )
    }

    override fun drawImageRect(
        image: F_2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: w_2?,
        blendMode: Int,
        filterQuality: Int
    ) {
        // No brush is passed, so createPaint resets the paint to black with the requested alpha.
        // The caller's filterQuality is applied.
        drawParams.canvas
            .c(
                image,
                srcOffset,
                srcSize,
                dstOffset,
                dstSize,
                createPaint(
                    brush = null,
                    style = style,
                    alpha = alpha,
                    colorFilter = colorFilter,
                    blendMode = blendMode,
                    filterQuality = filterQuality
                )
            )
    }

    override fun drawImageWithBrush(
        path: O_2,
        brush: q_2?,
        alpha: Float,
        style: DrawStyle,
        colorFilter: w_2?,
        blendMode: Int
    ) {
        drawParams.canvas
            .r(
                path,
                createPaint(
                    brush = brush,
                    alpha = alpha,
                    style = style,
                    colorFilter = colorFilter,
                    blendMode = blendMode,
                    filterQuality = 1
                )
            )
    }


    /**
     * Density, font scale and layout direction are read from drawParams on each access, so
     * replacing its fields changes them.
     */
    override val density: Float
        get() = drawParams.density.density
    override val fontScale: Float
        get() = drawParams.density.fontScale
    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    /**
     * The paint comes from getPaintForStyle, so a Stroke style yields the stroke paint even here.
     * It gets the color with alpha folded in, no shader, the given filter and blend mode, and
     * filter quality 1.
     */
    fun configureFillPaint(
        color: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: w_2?,
        blendMode: Int
    ): N_2 {
        val paint = getPaintForStyle(style)
        var paintColor = color
        if (alpha != 1.0f) {
            paintColor = v_2.b(color, v_2.d(color) * alpha)
        }
        val androidPaint = paint as h_2
        if (!v_2.c(D_2.c(androidPaint.a.color), paintColor)) {
            androidPaint.e(paintColor)
        }
        if (androidPaint.c != null) {
            androidPaint.h(null)
        }
        if (androidPaint.d != colorFilter) {
            androidPaint.f(colorFilter)
        }
        if (!D_2.p(androidPaint.b, blendMode)) {
            androidPaint.d(blendMode)
        }
        if (!D_2.r(if (androidPaint.a.isFilterBitmap) 1 else 0, 1)) {
            androidPaint.g(1)
        }
        return paint
    }

    /**
     * With a brush, the brush sets up the paint. Without one, the shader is cleared, the color set
     * to black and the alpha applied separately. For example, no brush with alpha 0.5 gives black
     * at 0.5. The filter, blend mode and the caller's filter quality follow in both cases.
     */
    fun createPaint(
        brush: q_2?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: w_2?,
        blendMode: Int,
        filterQuality: Int
    ): N_2 {
        val paint = getPaintForStyle(style)
        if (brush != null) {
            brush.a(alpha, getSize(), paint)
        } else {
            val androidPaint = paint as h_2
            if (androidPaint.c != null) {
                androidPaint.h(null)
            }
            val currentColor = D_2.c(androidPaint.a.color)
            val black = v_2.b
            if (!v_2.c(currentColor, black)) {
                androidPaint.e(black)
            }
            if (androidPaint.a.alpha / 255.0f != alpha) {
                androidPaint.c(alpha)
            }
        }
        val androidPaint = paint as h_2
        if (androidPaint.d != colorFilter) {
            androidPaint.f(colorFilter)
        }
        if (!D_2.p(androidPaint.b, blendMode)) {
            androidPaint.d(blendMode)
        }
        if (!D_2.r(if (androidPaint.a.isFilterBitmap) 1 else 0, filterQuality)) {
            androidPaint.g(filterQuality)
        }
        return paint
    }

    fun getPaintForStyle(style: DrawStyle): N_2 =
        when (style) {
            // The fill paint gets l(0) once, at creation. Later Fill requests return it without
            // touching width, cap or join.
            Fill -> fillPaint ?: D_2.g().also {
                it.l(0)
                fillPaint = it
            }
            is Stroke -> getStrokePaint().also {
                val androidPaint = it as h_2
                val frameworkPaint = androidPaint.a
                if (frameworkPaint.strokeWidth != style.width) {
                    androidPaint.k(style.width)
                }
                if (!D_2.s(androidPaint.a(), style.cap)) {
                    androidPaint.i(style.cap)
                }
                if (frameworkPaint.strokeMiter != style.miter) {
                    androidPaint.a.strokeMiter = style.miter
                }
                if (!D_2.t(androidPaint.b(), style.join)) {
                    androidPaint.j(style.join)
                }
            }
        }


    fun getStrokePaint(): N_2 =
        strokePaint ?: D_2.g().also {
            it.l(1)
            strokePaint = it
        }

}
