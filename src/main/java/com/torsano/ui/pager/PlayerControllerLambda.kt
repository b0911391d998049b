/*
 * Fetches the theme holder from the dependency graph singleton each time it is invoked.
 */
package com.torsano.ui.pager

import di.DependencyGraph
import ui.theme.ThemeHolder

internal class StoryPlayerLazy(
  private val activity: StoryPagerActivity
) : () -> ThemeHolder {

  override fun invoke(): ThemeHolder = DependencyGraph.getInstance().themeHolder.get()
}
