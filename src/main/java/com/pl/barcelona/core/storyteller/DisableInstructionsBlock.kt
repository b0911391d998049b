package com.pl.barcelona.core.storyteller

import com.torsano.domain.entities.theme.builders.ThemeBuilder

/**
 * Passed the instructions builder by StorytellerSDKManagerImpl.init.
 */
internal object DisableInstructionsBlock : (ThemeBuilder.InstructionsBuilder) -> Unit {
    override fun invoke(builder: ThemeBuilder.InstructionsBuilder) {
        // Switches the instructions off in the theme
        builder.show = false
    }
}
