/*
 * Extension shortcuts forwarding a view to ViewUtils; visible() and show() both call show.
 */
package viewutils

import android.view.View
import ui.ViewUtils

fun View.visible() = ViewUtils.show(this)

fun View.show() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)
