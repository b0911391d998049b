/*
 * Requests a playback token for a video and turns the reply into a VideoResult. The client id is
 * the Firebase installation id, stored in shared preferences whenever it can be read and read back
 * from there when it cannot. The service returns a Single whose success goes through the token
 * mapper into TokenSuccess. Any error becomes a result from the error mapper instead of failing
 * the stream.
 */
package com.pl.barcelona.data.videos

import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import app.auth.PreferencesStore
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.videos.EntitlementsRepository
import com.pl.barcelona.domain.videos.TokenSuccess
import com.pl.barcelona.domain.videos.VideoResult
import sso.SsoTypeRepository
import io.reactivex.Single

/**
 * Implementación del repositorio de entitlements (solicitud de tokens de vídeo KS).
 */
class EntitlementsRepositoryImpl(
    private val entitlementsService: EntitlementsService,
    private val localePreferences: LocaleResolver,
    private val videoTokenMapper: TokenMapper,
    private val videoErrorMapper: VideoErrorMapper,
    private val sharedPreferences: SharedPreferences,
    private val ssoTypeRepository: SsoTypeRepository
) : EntitlementsRepository {

    /**
     * Lazily wraps the same preferences, so reads go through the store while writes use the plain
     * editor.
     */
    private val rxSharedPreferences: PreferencesStore by lazy {
        PreferencesStore(sharedPreferences)
    }

    private fun getFirebaseAppId(): String =
        rxSharedPreferences.getString(FIREBASE_APP_ID).get()

    private fun setFirebaseAppId(appId: String) =
        sharedPreferences.edit().putString(FIREBASE_APP_ID, appId).apply()

    override fun getKSToken(
        videoId: Long,
        memberCode: String,
        authToken: String,
        isLiveVideo: Boolean
    ): Single<VideoResult> {
        val clientId = try {
            // Reading the result throws if the installation id task has not finished, which sends
            // control to the cached value.
            val result = FirebaseInstallations.getInstance(FirebaseApp.getInstance()).id.result
            setFirebaseAppId(result)
            result
        } catch (e: Exception) {
            getFirebaseAppId()
        }

        // Sent as the video-type header, for example "live" when isLiveVideo is true and "regular"
        // otherwise.
        val videoType = if (isLiveVideo) "live" else "regular"

        return entitlementsService.getTokenForVideo(
            clientUuid = clientId,
            videoId = videoId,
            memberUuid = memberCode,
            authorization = authToken,
            locale = localePreferences.getCurrentLocale(),
            salesforce = ssoTypeRepository.isSalesforceSso().toString(),
            videoType = videoType
        )
            .map { response -> TokenSuccess(videoTokenMapper.mapFrom(response)) as VideoResult }
            .onErrorReturn { throwable -> videoErrorMapper.mapFrom(throwable) }
    }

    companion object {
        private const val FIREBASE_APP_ID = "firebase_app_id"
    }
}
