/*
 * Takes the theme holder from the container's dispatcherProvider slot; the lazily held play card
 * value must be a Dependencies instance.
 */
package com.torsano.ui.pager.pages

import app.di5.Dependencies
import app.pager.flow.PlaycardFragment
import ui.theme.ThemeHolder

class ThemeHolderGetter(private val fragment: PlaycardFragment) : () -> ThemeHolder {
    override operator fun invoke(): ThemeHolder = (fragment.playCardLazy.value as Dependencies).dispatcherProvider.get()
}
