/*
 * Supplies the datasource manager's story observation for the fragment's page scope; the cast
 * throws if the lazy value is not a StoryScope.
 */
package com.torsano.ui.pager.pages

import app.ads2.StoryScope
import app.pager.flow.StoryEngagementFragment

internal class DatasourceLookup(private val fragment: StoryEngagementFragment) : Function0<Any>  {
  public override fun invoke(): Any =
      fragment.datasourceManager.observeStories(fragment.pageLazy.`value` as StoryScope)
}
