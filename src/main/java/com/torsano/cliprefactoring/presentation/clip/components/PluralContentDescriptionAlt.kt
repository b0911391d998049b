package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.semantics.r
import androidx.compose.ui.semantics.t_2
import app.AppContainer
import com.torsano.R

internal class PluralContentDescriptionAlt(
    private val count: Int,
) : Function1<t_2, Unit> {
    override fun invoke(semantics: t_2) {
        val context = AppContainer.instance().context
        // count is passed twice: once to pick the plural form and once as the format argument.
        val description = context.resources.getQuantityString(R.plurals.story_pagination_description, count, count)
        r.f(semantics, description)
    }
}
