/*
 * Keeps a watchlist in a local DAO in step with a backend service, taking the user id and access
 * token from SsoRepository for each remote call. Add and remove change the DAO first and then call
 * the service, while sync pulls the server list and replaces the local rows. These three log any
 * error and complete normally, so callers never see a failure. The read methods query only the DAO
 * and map rows to VideoEntity.
 */
package com.pl.barcelona.data.watchlist

import app.injection.VideoRepository
import app.log.Logs
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.videos.VideoEntity
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Repository can handle both local DB and api calls
 * First of all updates local database and then adds or remove video from backend
 */
class WatchlistRepositoryImpl @Inject constructor(
    private val watchlistService: WatchlistService,
    private val localePreferences: LocaleResolver,
    private val watchlistDao: WatchlistDao,
    private val mapper: WatchlistMapper,
    private val ssoRepository: SsoRepository
) : VideoRepository {

    /**
     * A null content field throws here, and that error, like any other in the chain, is logged and
     * swallowed. If the failure happens before deleteAll runs, the local rows stay as they were.
     */
    override fun sync(): Completable {
        return ssoRepository.getUserSessionData()
            .flatMapSingle { user ->
                watchlistService.getAll(
                    user.userId,
                    user.accessToken,
                    0,
                    100,
                    localePreferences.getCurrentLocale()
                )
            }.map { userFavouriteResponse ->
                userFavouriteResponse.content?.map(mapper::mapVideo)
                    ?: throw IllegalArgumentException("Favourite Media returned an empty list!")
            }.flatMapCompletable {
                // deleteAll must finish before the insert, so rows removed on the server do not
                // survive locally.
                deleteAll().andThen(watchlistDao.add(*it.toTypedArray()))
            }.doOnError(Logs::e)
            .onErrorComplete()
    }

    /**
     * The local delete runs before the backend call, so if the service call fails the rows stay
     * removed locally and the error is only logged.
     */
    override fun removeVideo(vararg id: Long): Completable {
        return watchlistDao.delete(*id)
            .andThen(ssoRepository.getUserSessionData())
            .flatMapCompletable { user ->
                watchlistService.delete(
                    user.userId,
                    user.accessToken,
                    (id.map { mapRequest(it, user.userId) })
                )
            }.doOnError(Logs::e)
            .onErrorComplete()
    }

    /**
     * This follows the same order as removeVideo: the DAO insert comes first, and a later backend
     * failure does not undo it.
     */
    override fun addVideo(vararg video: VideoEntity): Completable {
        return watchlistDao.add(*video.map(mapper::mapVideo).toTypedArray())
            .andThen(ssoRepository.getUserSessionData())
            .flatMapCompletable { user ->
                watchlistService.add(
                    user.userId,
                    user.accessToken,
                    video.map { mapRequest(it.id, user.userId) })
            }.doOnError(Logs::e)
            .onErrorComplete()
    }

    override fun getIfInWatchlist(vararg id: Long): Observable<List<VideoEntity>> {
        return watchlistDao.getIfInWatchlist(*id)
            .map { it.map(mapper::mapWatchlist) }
    }

    fun getAll(): Observable<List<VideoEntity>> {
        return watchlistDao.getAll()
            .map { it.map(mapper::mapWatchlist) }
            .distinctUntilChanged()
    }

    fun containsVideo(id: Long): Observable<Boolean> {
        return watchlistDao.contains(id)
            .map { it != 0 }
    }

    fun deleteAll(): Completable {
        return watchlistDao.deleteAll()
    }

    fun getCount(): Observable<Int> {
        return watchlistDao.count()
    }

    private fun mapRequest(videoPublicId: Long, userId: String): WatchlistRequest {
        return WatchlistRequest.map(videoPublicId, userId, localePreferences.getCurrentLocale())
    }
}
