/*
 * Does its work when an animation ends and chooses it by action: 0 and 1 cast target to
 * SwipeRefreshLayout, and any other value casts it to WebViewActivity and hides its progress bar.
 * A target of the wrong type throws ClassCastException at the cast, and start and repeat events
 * are ignored.
 */
package webview.animation

import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pl.barcelona.webview.WebViewActivity

// Actions 0 and 1 act on a SwipeRefreshLayout; any other action hides the WebViewActivity progress bar.
class AnimationCallbackHandler(
    val target: KeyEvent.Callback,
    val action: Int
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        when (action) {
            0 -> {
                val layout = target as SwipeRefreshLayout
                // With f set, C is made fully opaque and started, e's onRefresh runs only if H is
                // also set, and q takes w's top; with f clear, only l() runs.
                if (layout.f) {
                    layout.C.setAlpha(255)
                    layout.C.start()
                    if (layout.H) {
                        val listener: RefreshListener? = layout.e
                        listener?.onRefresh()
                    }
                    layout.q = layout.w.top
                } else {
                    layout.l()
                }
            }
            1 -> {
                val layout = target as SwipeRefreshLayout
                layout.E = RefreshAnimation(layout, 1)
                // A fresh 150 ms RefreshAnimation replaces E, and the circle's listener is cleared
                // along with its animation before E starts on it.
                layout.E.setDuration(150L)
                val circleView: CircleView = layout.w
                circleView.animationListener = null
                circleView.clearAnimation()
                layout.w.startAnimation(layout.E)
            }
            else -> {
                val progressBar: View = (target as WebViewActivity).binding.progressBar
                progressBar.visibility = View.INVISIBLE
            }
        }
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

}
