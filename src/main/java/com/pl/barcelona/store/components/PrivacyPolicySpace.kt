/*
 * Appends one non-bold space to a builder by delegating to the supplied base-text function, so the
 * space takes that function's font and colour.
 */
package com.pl.barcelona.store.components

import androidx.compose.ui.text.AnnotatedString

internal class PrivacyPolicySpace(
    private val baseText: Function3<AnnotatedString.Builder, String, Boolean, Unit>,
) : Function1<AnnotatedString.Builder, Unit> {
    override operator fun invoke(builder: AnnotatedString.Builder) {
        baseText(builder, " ", false)
    }
}
