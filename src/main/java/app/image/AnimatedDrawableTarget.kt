/*
 * Puts loaded drawables into an ImageView and lets an Animatable drawable run only while the
 * observed lifecycle is started. Lifecycle callbacks flip running and reapply it. Every load
 * callback replaces the drawable the same way, stopping the old one first.
 */
package app.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import target.ImageTarget

class AnimatedDrawableTarget(val view: ImageView) : ImageTarget,
    DefaultLifecycleObserver, ActionManager {

    override val drawable get() = view.drawable

    /**
     * Stays false until onStart, so a drawable set earlier shows but does not animate.
     */
    var running: Boolean = false

    override fun onStart(owner: LifecycleOwner) {
        running = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        running = false
        updateAnimation()
    }

    fun updateAnimation() {
        // A drawable that is not Animatable, or a null one, is left as it is.
        val animatable = view.drawable as? Animatable ?: return
        if (running) animatable.start() else animatable.stop()
    }

    fun setDrawable(drawable: Drawable?) {
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun onLoadStart(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onLoadError(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onLoadSuccess(drawable: Drawable?) {
        setDrawable(drawable)
    }

    /**
     * Two targets on the same view are equal, and hashCode uses the view too, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is AnimatedDrawableTarget && this.view == other.view)
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
