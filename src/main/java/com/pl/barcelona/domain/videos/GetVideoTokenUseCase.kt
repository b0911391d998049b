/*
 * Asks the entitlements repository for a video token, identifying the user by the SSO repository's
 * current session. The session's user id, access token and id token are zipped into a
 * UserSessionEntity, which is replaced by an empty session if the stream is empty or fails. Only
 * the user id and access token, the latter passed as ssoToken, go to getKSToken along with the
 * video id and live flag. The result then passes through ioToMainSingle.
 */
package com.pl.barcelona.domain.videos

import api.response.SchedulerProvider
import com.pl.barcelona.domain.extensions.ioToMainSingle
import com.pl.barcelona.domain.native_sso.SsoRepository
import io.reactivex.Maybe
import io.reactivex.functions.Function3
import user.UserSessionEntity

class GetVideoTokenUseCase(
    private val nativeSsoRepository: SsoRepository,
    private val entitlementsRepository: EntitlementsRepository,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The session is read as soon as this method is called, not when the returned Single is
     * subscribed, so a later subscription still uses that earlier session.
     */
    fun fetchVideoToken(videoId: Long, isLive: Boolean) =
        nativeSsoRepository.getUserSession().let { userSession ->
            Maybe.zip(
                Maybe.just(userSession.userId),
                Maybe.just(userSession.accessToken),
                Maybe.just(userSession.idToken),
                Function3 { userId: String, accessToken: String, idToken: String ->
                    UserSessionEntity(userId, accessToken, idToken)
                }
            )
                // Falls back to an empty session when none is available or building it fails
                .defaultIfEmpty(
                    UserSessionEntity(
                        userId = "",
                        accessToken = "",
                        idToken = ""
                    )
                )
                .onErrorReturnItem(
                    UserSessionEntity(
                        userId = "",
                        accessToken = "",
                        idToken = ""
                    )
                )
                .flatMapSingle {
                    entitlementsRepository.getKSToken(
                        videoId = videoId,
                        userId = it.userId,
                        ssoToken = it.accessToken,
                        isLive = isLive
                    )
                }
                .ioToMainSingle(schedulerProvider)
        }
}
