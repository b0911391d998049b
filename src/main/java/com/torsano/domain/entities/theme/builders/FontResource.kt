package com.torsano.domain.entities.theme.builders

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FontResource allows developer to pass down font resource in order to override default font.
 * A usage example could be:
 *
 * fontResource = FontResource(R.font.my_custom_font)
 */
@Serializable
@SerialName("com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.FontResource")
data class FontResource(
    @Required
    // default font resource id
    val resource: Int = 2131296271,
) : StorytellerFontRefs()
