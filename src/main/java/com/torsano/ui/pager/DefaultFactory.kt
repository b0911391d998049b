/*
 * Builds and returns a new default ThemeHolder on every call, so no instance is shared.
 */
package com.torsano.ui.pager

import ui.theme.ThemeHolder

class DefaultFactory {
    operator fun invoke(): ThemeHolder {
        val themeHolder = ThemeHolder()
        return themeHolder
    }
}
