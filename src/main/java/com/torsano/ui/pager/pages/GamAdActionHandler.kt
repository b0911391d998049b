/*
 * Handles ad actions by performing the pager's action only when a banner action button is tapped
 * for this page's own ad response.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.entities.ads.StandardAdMetaData
import app.pager.flow.StoryPageFragment
import app.pager.flow.StoryPlaybackViewModel

internal class GamAdActionHandler(
  private val adResponse: StandardAdMetaData,
  private val fragment: StoryPageFragment,
) {
  public suspend operator fun invoke(storytellerGamAdAction: StorytellerGamAdAction): Unit {
    // Any other action subtype matches no branch and is ignored.
    when (storytellerGamAdAction) {
      is StorytellerGamAdAction.BannerAdActionButtonTapped -> {
        // Comparing response ids means that taps carrying another ad's id do nothing on this page.
        if (storytellerGamAdAction.googleAdResponseId == adResponse.googleAdResponseId) {
          (fragment.storyPageViewModelLazy.`value` as
              StoryPlaybackViewModel).storyPagerViewModel.performAction(fragment.requireActivity())
        }
      }
    }
  }
}
