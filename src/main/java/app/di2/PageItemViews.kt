package app.di2

import android.view.View
import androidx.fragment.app.Fragment

/** Undoes what a page transformer may have left on a recycled pager item view. */
fun resetItemView(view: View) {
    view.translationY = 0f
    view.scaleX = 1f
    view.scaleY = 1f
    view.rotation = 0f
    view.rotationY = 0f
}

/** The page fragments' arguments, as PageFragmentAdapter passes them (an array of pairs). */
fun setFragmentArguments(fragment: Fragment, args: Array<Pair<String, Any?>>) = fragment.setFragmentArguments(*args)
