/*
 * Reads the optional ARG_THEME string from the fragment arguments, returning null when it is
 * absent.
 */
package com.torsano.ui.home

class HomeThemeArgReader(private val fragment: StorytellerHomeFragment) : () -> String? {
    override fun invoke(): String? {
        val arguments = fragment.requireArguments()
        return arguments.getString("ARG_THEME")
    }
}
