/*
 * Builds clips ad request info from a clip, an ad unit and an optional following clip. The
 * injected ad fetcher is only stored and is not used here.
 */
package app.ads;

import app.di2.NumberUtils;

import clip2.ClipModel;

import app.storyteller.ads.StorytellerAdFetcher;

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo;

import java.util.List;

import kotlin.collections.EmptyList;

public final class AdRequestFactory {
   public final StorytellerAdFetcher source;

   public AdRequestFactory(StorytellerAdFetcher _deps) {
      this.source = _deps;
   }

   public static StorytellerAdRequestInfo.ClipsAdRequestInfo createClipsAdRequest(ClipModel clip, String adUnit, ClipModel nextClip) {
      StorytellerAdRequestInfo.ItemInfo info = new StorytellerAdRequestInfo.ItemInfo(clip.categories, clip.id);
      // When nextClip is null, the related list becomes the empty list instead of null, so the
      // request always carries a list.
      List nextCategories = nextClip != null ? nextClip.categories : null;
      List relatedList = nextCategories == null ? EmptyList.INSTANCE : nextCategories;
      int duration = NumberUtils.toInt(clip.durationSeconds);
      return new StorytellerAdRequestInfo.ClipsAdRequestInfo(adUnit, relatedList, info, duration);
   }
}
