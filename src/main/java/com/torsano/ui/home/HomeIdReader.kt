/*
 * Reads the required home id from the fragment arguments and throws IllegalArgumentException when
 * ARG_HOME_ID is absent or null.
 */
package com.torsano.ui.home

class HomeIdReader(private val fragment: StorytellerHomeFragment) : () -> String {
    override fun invoke(): String {
        val arguments = fragment.requireArguments()
        return arguments.getString("ARG_HOME_ID")
            ?: throw IllegalArgumentException("Bundle missing required extra: [homeId] ARG_HOME_ID")
    }
}
