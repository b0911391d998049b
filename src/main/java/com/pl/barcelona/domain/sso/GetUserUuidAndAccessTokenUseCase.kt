/*
 * Builds a UserSessionEntity from the stored session's user id, access token and id token, and
 * returns it as a Maybe that emits on the Android main thread.
 */
package com.pl.barcelona.domain.sso

import api.response.SchedulerProvider
import app.schedulers.IoSchedulerProvider
import com.pl.barcelona.domain.native_sso.SsoRepository
import user.UserSessionEntity
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

class GetUserUuidAndAccessTokenUseCase(
    val nativeSsoRepository: SsoRepository,
    val schedulerProvider: SchedulerProvider
) {
    operator fun invoke(): Maybe<UserSessionEntity> {
        // The repository is read here on the calling thread, before anyone subscribes, so the IO
        // scheduler set below does not apply to this read.
        val userSession = nativeSsoRepository.getUserSession()
        // The provider is cast to IoSchedulerProvider, so any other SchedulerProvider makes this
        // call throw a ClassCastException.
        return Maybe.zip(
            Maybe.just(userSession.userId),
            Maybe.just(userSession.accessToken),
            Maybe.just(userSession.idToken),
            { userId, accessToken, idToken ->
                UserSessionEntity(
                    userId = userId,
                    accessToken = accessToken,
                    idToken = idToken
                )
            }
        )
            .defaultIfEmpty(UserSessionEntity("", "", ""))
            .subscribeOn((schedulerProvider as IoSchedulerProvider).ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
