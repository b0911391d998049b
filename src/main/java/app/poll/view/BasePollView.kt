/*
 * Holds the shared state of a poll view: the host, view model, theme holder, coroutine scope and
 * item views, plus an inflater, context and two elevations read from the host's resources.
 */
package app.poll.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope

import app.pager.flow.PollPageViewModel

import ui.theme.ThemeHolder

abstract class BasePollView(
    protected val host: FrameLayout,
    protected val viewModel: PollPageViewModel,
    protected val callbacks: ThemeHolder,
    protected val lifecycleOwner: LifecycleCoroutineScope,
    protected val itemViews: PollItemViews
) {

    val inflater: LayoutInflater = LayoutInflater.from(host.context)
    val context: Context = host.context
    /**
     * Subclasses must assign this before it is read, since nothing here sets it.
     */
    lateinit var rootView: ConstraintLayout
    var animationsEnabled = false

    val selectedElevation = context.resources.getDimension(2131166543)
    val unselectedElevation = context.resources.getDimension(2131166542)

    /**
     * A subclass init runs after this block and may overwrite the value.
     */
    init {
        animationsEnabled = viewModel.loadingFlow.value
    }
}
