package app.groupie.holder

import android.view.View
import com.xwray.groupie.h_2

/**
 * Keeps the item root view reachable as containerView.
 */
class ContainerViewHolder(val containerView: View) :
    h_2(containerView)
