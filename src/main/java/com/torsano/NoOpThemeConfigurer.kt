/*
 * A theme callback that leaves the given UiThemeBuilder without any changes.
 */
package com.torsano

import com.torsano.domain.entities.theme.builders.UiThemeBuilder

internal object NoOpThemeConfigurer : (UiThemeBuilder) -> Unit {
    override fun invoke(theme: UiThemeBuilder) {
    }
}
