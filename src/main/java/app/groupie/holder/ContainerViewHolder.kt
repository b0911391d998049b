/*
 * Groupie view holder that exposes the item's root view as containerView.
 */
package app.groupie.holder

import android.view.View
import com.xwray.groupie.GroupieViewHolder

class ContainerViewHolder(val containerView: View) :
    GroupieViewHolder(containerView)
