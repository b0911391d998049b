package customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torsano.R

/** Layout params of a StorytellerAspectLayout child; excludeFromShift keeps the child where its gravity put it. */
class AspectLayoutParams : FrameLayout.LayoutParams {
    var excludeFromShift = false

    constructor(width: Int, height: Int) : super(width, height)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StorytellerAspectLayout_Layout)
        excludeFromShift = a.getBoolean(R.styleable.StorytellerAspectLayout_Layout_layout_excludeFromShift, false)
        a.recycle()
    }
}
