package com.pl.barcelona.teams.players.info

import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.ModuleMarker

/**
 * A page of the player's info sheet (bio, videos, news). A page loads when it is shown, so the
 * sheet tells it when it becomes the selected one.
 */
abstract class PlayerInfoFragment<V : ModuleMarker, T : BasePresenter> : BaseFragment<V, T>() {

    open fun onVisibilityChanged(isVisible: Boolean) = Unit

    fun setSelected(selected: Boolean) = onVisibilityChanged(selected)
}
