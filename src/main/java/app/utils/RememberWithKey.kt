package app.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import di.DependencyGraph as AppContainer

/**
 * The factory runs again only when key changes; a null key computes it once for this call site.
 */
@Composable
fun <T : Any> rememberWithKey(key: String? = null, factory: AppContainer.() -> T): T =
    remember(key) { AppContainer.getInstance().factory() }
