/*
 * Holds the arguments of a ClipHelpers.ClipPager call and replays that call when invoked with a
 * Composer. The Int given to invoke is ignored, and the flags captured in i are passed on instead,
 * with bit 1 set through updateChangedFlags(i or 1).
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.branetra.BraneTraUiModel
import app.clips.util.ClipHelpers
import app.clips4.ClipTvFocusHolder
import app.timing.TimingListener
import customviews.StoryPlayer

class VideoPagerContentLambda(
   val modifier : Modifier,
   val pagerState : BraneTraUiModel,
   val pageCount : Int,
   val items : StoryPlayer,
   val videoItems : ClipTvFocusHolder,
   val theme : TimingListener,
   val onPageChanged : (Int) -> Unit,
   val i : Int,
) : (Composer, Int) -> Unit{
  override fun invoke(
    composer: Composer,
    int: Int
  ) {
    ClipHelpers.ClipPager(
     modifier ,
     pagerState ,
     pageCount ,
     items ,
     videoItems ,
     theme ,
     onPageChanged ,
     composer,
     updateChangedFlags(i or 1)
    )
  }
}
