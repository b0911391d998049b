/*
 * A FrameLayout that embeds one ComposeView and renders the subclass's Content in it. By default
 * the composition is disposed when the view tree lifecycle is destroyed. setViewHolderParent
 * switches to disposal on detach or pool release, using the parent's lifecycle owner. Coroutine
 * scope and resumed checks come from the first LifecycleOwner found by unwrapping the view's
 * context.
 */
package com.torsano.ui.list

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.torsano.ui.common.FragmentActivityNotFoundException
import com.torsano.ui.search.SearchInput
import app.search.StorytellerListDelegate

@Keep
abstract class StorytellerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var delegate: StorytellerListViewDelegate? = null

    val isScrollable: MutableState<Boolean> = mutableStateOf(false)

    abstract var configuration: ListBaseHelper?

    val searchInputState: MutableState<SearchInput?> = mutableStateOf(null)

    /**
     * Built once from this view; subclasses hand it to their list composables.
     */
    val internalDelegate: StorytellerListViewDelegate = StorytellerListDelegate(this, 2)

    /**
     * Gets a generated id and MATCH_PARENT size, so it fills this layout.
     */
    private val composeView = ComposeView(context).apply {
        id = View.generateViewId()
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    init {
        // This default is for standalone use; setViewHolderParent replaces it.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Content is abstract, so this renders the subclass implementation; composition begins
        // when the view is attached, after subclass properties such as their state objects exist.
        composeView.setContent {
            Content()
        }
        addView(composeView)
    }

    @Composable
    abstract fun Content()

    fun getComposeView(): ComposeView {
        return composeView
    }

    fun setScrollable(scrollable: Boolean) {
        this.isScrollable.value = scrollable
    }

    abstract fun reloadData()

    /**
     * For use inside a recycled view holder. If the parent's view tree has no lifecycle owner,
     * null is set on the Compose view.
     */
    fun setViewHolderParent(parent: ViewGroup) {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        composeView.setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner())
    }

    /**
     * Resolved on every access, so it throws FragmentActivityNotFoundException when no
     * LifecycleOwner wraps the context.
     */
    val lifecycleScope: LifecycleCoroutineScope
        get() {
            return lifecycleOwner.lifecycleScope
        }

    /**
     * True only at RESUMED; it uses the same lookup and can throw the same exception as
     * lifecycleScope.
     */
    val isResumed: Boolean get() {
        return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * Walks the ContextWrapper chain from the view's context and returns the first LifecycleOwner.
     * For example, an activity under a theme wrapper is found after one step. Reaching a context
     * that is not a wrapper ends the loop and throws.
     */
    private val lifecycleOwner: LifecycleOwner
        get() {
            var context = context
            while (context is ContextWrapper) {
                if (context is LifecycleOwner) {
                    return context
                }
                context = context.baseContext
            }
            throw FragmentActivityNotFoundException()
        }
}
