package com.pl.barcelona.core.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ClapBinding
import reactions.domain.Reaction

/**
 * The clap button under an article, a video or a live-blog post: the total count, the user's own
 * claps and whether the user may clap again. A tap runs [onClapListener] and the clap animation.
 */
class ClapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ClapBinding = ClapBinding.inflate(LayoutInflater.from(context), this, true)

    /** Runs on each tap, before the animation. */
    var onClapListener: (() -> Unit)? = null

    /** The user's own claps so far. */
    var currentClaps: Int = 0

    var useAlternateIcons: Boolean = false

    var animationEnabled: Boolean = true

    var quickAnimation: Boolean = false

    init {
        setOnClickListener { onClapListener?.invoke() }
    }

    /** The listener gets the user's clap count after the tap. */
    fun setOnClapListener(listener: (Int) -> Unit) {
        onClapListener = {
            currentClaps += 1
            listener(currentClaps)
        }
    }

    /** Shows the total claps and keeps the user's own; taps are taken only while the user may react. */
    fun setReaction(reaction: Reaction) {
        currentClaps = reaction.userCount
        binding.clapNumber.text = reaction.count.toString()
        isEnabled = reaction.canReact
    }

    fun setDarkTheme(dark: Boolean) {
        val textColor = if (dark) Color.WHITE else Color.BLACK
        binding.clapNumber.setTextColor(textColor)
        binding.clapCount.setTextColor(textColor)
    }
}
