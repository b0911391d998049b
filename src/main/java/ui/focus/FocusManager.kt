/*
 * Drives keyboard navigation over a list of focus items. Tab moves to the next visible item and
 * places a shared highlight view around it, enter activates the current item, and the arrow keys
 * run the callbacks from setCallbacks. items and currentIndex are the shared state, with -1
 * meaning nothing is selected. Highlight placement and clearing are posted as Runnables to the
 * overlay container, or to rootView when none is set, so they run later on that view's thread.
 */
package ui.focus

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.torsano.cliprefactoring.presentation.clip.list.NextPageAction
import com.torsano.cliprefactoring.presentation.clip.list.PreviousPageAction
import com.torsano.ui.util.DelayedResetCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storyteller.compat.FocusClearTask

class FocusManager(rootView: ViewGroup) {

    val rootView = rootView

    /**
     * Container the focus highlight is drawn in; [rootView] is used when it is null.
     */
    var overlayContainer: FrameLayout? = null

    var onUpAction: PreviousPageAction? = null
    var onDownAction: NextPageAction? = null
    var onLeftAction: (() -> Unit)? = null
    var onRightAction: (() -> Unit)? = null


    fun setCallbacks(
        onUpAction: PreviousPageAction? = null,
        onDownAction: NextPageAction? = null,
        onLeftAction: (() -> Unit)? = null,
        onRightAction: (() -> Unit)? = null
    ) {
        this.onUpAction = onUpAction
        this.onDownAction = onDownAction
        this.onLeftAction = onLeftAction
        this.onRightAction = onRightAction
    }

    /**
     * Walks the tree depth first and clears focusability on every descendant before the view
     * itself, so neither keyboard nor touch focus can land inside it.
     */
    fun disableFocusRecursive(view: View) {
        when (view) {
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    disableFocusRecursive(view.getChildAt(i))
                }
            }
            else -> {

            }
        }
        view.isFocusable = false
        view.isFocusableInTouchMode = false
    }

    val items = ArrayList<FloatingPanelItem>()

    /**
     * Unfocuses the current item but keeps currentIndex, so the next tab press resumes from that
     * position. It then posts the clear task to the same container used for placement and cancels
     * scrollJob.
     */
    fun clearFocus() {
        if (currentIndex != -1) {
            items.getOrNull(currentIndex)?.unfocus()
        }

        (overlayContainer ?: rootView).post(
            FocusClearTask(2, this, overlayContainer ?: rootView)
        )
        scrollJob?.cancel()
        scrollJob = null
    }

    fun addItem(item: FloatingPanelItem) {
        // Duplicates are detected through equals, so wrapping the same View twice in ViewFocusItem
        // adds it only once.
        if (items.contains(item))
            return
        if (item is ViewFocusItem ) {
            disableFocusRecursive(item.view)
        }
        items.add(item)
    }


    fun removeItem(item: FloatingPanelItem) {
        // When the removed item sits before the selection, the index shifts down so the same item
        // stays selected. For example, with A, B, C and currentIndex 2, removing A leaves C
        // selected at index 1.
        if (currentIndex != -1 && items.getOrNull(currentIndex) == item)
            clearFocus()
        val removedIndex = items.indexOf(item)
        items.remove(item)
        if (removedIndex != -1 && removedIndex < currentIndex)
            currentIndex--
    }

    // coroutine state

    /**
     * Job launched after each tab press; cancelled when focus is cleared.
     */
    var scrollJob: Job? = null

    /** current selected item index */
    var currentIndex = -1

    /**
     * One highlight view is made per manager and reused on every tab press. OverlayPlacementTask
     * detaches it and re-adds it wherever it is placed.
     */
    var highlightView: FloatingPanelBackground? = FloatingPanelBackground(
        rootView.context, null, 0
    ).apply {
        setBackgroundResource(
            2131231213
        )
    }

    var hasBottomInset = false

    /**
     * @return true if the key event was handled
     */
    fun onKeyEvent(event: KeyEvent): Boolean {
        // Only key releases are handled; presses and any other actions return false.
        if (event.action == KeyEvent.ACTION_UP) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_TAB -> {
                    clearFocus()

                    if (items.isEmpty()) {
                        return true
                    }

                    val initialIndex = currentIndex
                    var canUseCycle = false
                    // at most one pass over the items
                    var steps = 0

                    // Advances at least once and at most items.size steps, stopping at the first
                    // visible item or on wrapping back to the starting index. For example, with
                    // three items, currentIndex -1 and only item 1 visible, the index goes 0 then
                    // 1, and item 1 is focused. When nothing is visible, the index still moves but
                    // no item is focused.
                    do {
                        currentIndex = (currentIndex + 1) % items.size
                        if ((items.getOrNull(currentIndex)?.isVisibleOnScreen() == true)) {
                            canUseCycle = true
                        }
                        steps++
                    } while (initialIndex != currentIndex && !canUseCycle && steps < items.size)

                    if (canUseCycle) {
                        items.getOrNull(currentIndex)?.focus()
                        (items.getOrNull(currentIndex) as? ViewFocusItem)?.view?.let {
                            val location = IntArray(2)
                            it.getLocationOnScreen(location)
                            // status bar inset of the root window
                            val topInset = ViewCompat.getRootWindowInsets(rootView)
                                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
                            // Converts screen coordinates into the container's frame. With a 2000
                            // px display, a 1500 px container and a 60 px status bar inset,
                            // yOffset is 560.
                            val yOffset = if (overlayContainer != null) {
                                rootView.resources.displayMetrics.heightPixels - overlayContainer!!.height + topInset
                            } else {
                                0
                            }

                            highlightView?.let { highlight ->
                                (overlayContainer ?: rootView).post(
                                    OverlayPlacementTask(
                                        highlight,
                                        (overlayContainer ?: rootView),
                                        it,
                                        location,
                                        yOffset,
                                        this,
                                        topInset
                                    )
                                )
                            }
                        }
                    }

                    // Cancelling the previous job first leaves only the job from the latest tab
                    // press active.
                    scrollJob?.cancel()
                    scrollJob = null

                    scrollJob = CoroutineScope(Dispatchers.Main).launch(block = DelayedResetCoroutine(this@FocusManager))

                    true
                }
                KeyEvent.KEYCODE_ENTER -> {
                    // The item is unfocused before activate runs, and currentIndex is kept, so a
                    // later tab press moves on from it.
                    if (currentIndex != -1) {
                        items.getOrNull(currentIndex)?.unfocus()
                        items.getOrNull(currentIndex)?.activate()
                    }

                    (overlayContainer ?: rootView).post(
                        FocusClearTask(2, this, overlayContainer ?: rootView)
                    )
                    true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    onUpAction?.invoke()
                    true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    onDownAction?.invoke()
                    true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    onLeftAction?.invoke()
                    true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    onRightAction?.invoke()
                    true
                }
                else -> {
                    false
                }
            }
        }
        return false
    }

}
