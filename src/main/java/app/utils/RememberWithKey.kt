/*
 * Builds a value from the dependency graph once and rebuilds it only when key changes.
 */
package app.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import di.DependencyGraph

@Composable
fun <T : Any> rememberWithKey(key: String? = null, factory: DependencyGraph.() -> T): T =
    remember(key) { DependencyGraph.getInstance().factory() }
