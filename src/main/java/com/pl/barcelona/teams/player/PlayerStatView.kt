package com.pl.barcelona.teams.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One stat of the player profile: its title, the all-time total, and the season label with the
 * season's figure. A divider on the right separates it from the next stat.
 */
class PlayerStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val title = TextView(context)
    private val total = TextView(context).apply { textSize = 32f; setTextColor(Color.BLACK) }
    private val season = TextView(context)
    private val dividerPaint = Paint().apply { color = Color.LTGRAY }
    private var showDivider = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setWillNotDraw(false)
        addView(title)
        addView(total)
        addView(season)
    }

    fun bind(stat: PlayerStatViewData, showDivider: Boolean) {
        title.text = stat.title
        total.text = stat.total
        season.text = "${stat.seasonString} ${stat.seasonStat.orEmpty()}".trim()
        this.showDivider = showDivider
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showDivider) canvas.drawRect(width - 1f, 0f, width.toFloat(), height.toFloat(), dividerPaint)
    }
}
