package com.pl.barcelona.domain.videos

import io.reactivex.Single

/**
 * Playback tokens for videos the user is entitled to.
 */
interface EntitlementsRepository {
    fun getKSToken(videoId: Long, userId: String, ssoToken: String, isLive: Boolean): Single<VideoResult>
}
