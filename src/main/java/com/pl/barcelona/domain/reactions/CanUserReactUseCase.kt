package com.pl.barcelona.domain.reactions

import api.response.SchedulerProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import reactions.domain.ReactionsRepository

/**
 * Decides whether the user may still react: the stored reaction count has to stay
 * below the maximum.
 */
class CanUserReactUseCase constructor(
  private val reactionsRepository: ReactionsRepository,
  private val schedulerProvider: SchedulerProvider
) {

  /**
   * The check is strict, so a stored count of 10 already gives false. The lookup runs on the io
   * scheduler and the result arrives on the Android main thread.
   */
  fun canUserReactToVideo(videoId: Long): Single<Boolean> {
    // Get the stored reaction count for the video with this id,
    // falling back to 0 when nothing is stored (the user hasn't reacted yet)
    return reactionsRepository.getUserVideoReactions(videoId).first(0)
        .map<Boolean> { it < MAX_VIDEO_REACTIONS }
        .subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Same strict limit check, against the article reaction count.
   */
  fun canUserReactToArticle(articleId: Long): Single<Boolean> {
    return reactionsRepository.getUserArticleReactions(articleId).first(0)
        .map<Boolean> { it < MAX_ARTICLE_REACTIONS }
        .subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Counted per post within a live blog, so each post has its own limit.
   */
  fun canUserReactToSelriTiaPost(selriTiaId: Long, postId: Long): Single<Boolean> {
    return reactionsRepository.getUserSelriTiaReactions(selriTiaId, postId).first(0)
        .map<Boolean> { it < MAX_LIVE_BLOG_REACTIONS }
        .subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(AndroidSchedulers.mainThread())
  }

  companion object {
    /**
     * The maximum amount of reactions that can be made before the user is prevented from reacting
     * to any more
     */
    private const val MAX_VIDEO_REACTIONS = 10
    /**
     * Each content type has its own constant, although all are 10.
     */
    private const val MAX_ARTICLE_REACTIONS = 10
    private const val MAX_LIVE_BLOG_REACTIONS = 10
  }
}
