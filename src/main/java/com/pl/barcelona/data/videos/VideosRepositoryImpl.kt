/*
 * Each request reads the current locale when the method is called, not when the stream is
 * subscribed. The service response then passes through a mapper into a Success. Because
 * onErrorReturn comes after map, an exception thrown by a mapper becomes a Failure, just as a
 * failed request does. The autoplay setting lives in the PreferencesStore, apart from the content
 * service.
 */
package com.pl.barcelona.data.videos

import api.response.Outcome
import api.response.Success
import app.auth.PreferencesStore
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ReferenceMapper
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.domain.extensions.toFailure
import com.pl.barcelona.domain.videos.VideoPageEntity
import com.pl.barcelona.domain.videos.VideosRepository
import com.pl.barcelona.domain.videos.VideosRequestEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import com.pl.barcelona.domain.videos.VideoEntity

/**
 * Pages of videos from the content service, each with its page info; request or mapping errors
 * arrive as a Failure value.
 */
class VideosRepositoryImpl(
    private val contentService: ContentService,
    private val localePreferences: LocaleResolver,
    private val videoEntityMapper: VideoMapper,
    private val videoPageEntityMapper: VideoWithPageInfoMapper,
    private val referenceEntityMapper: ReferenceMapper,
    private val errorMapper: ThrowableErrorMapper,
    private val rxSharedPreferences: PreferencesStore
) : VideosRepository {

    /**
     * Tag names go out as one comma-separated string and the reference in its "TYPE:id" form.
     */
    override fun getVideos(request: VideosRequestEntity): Flowable<Outcome<VideoPageEntity>> =
        contentService.getVideos(
            language = localePreferences.getCurrentLocale(),
            offset = request.page,
            limit = request.pageSize,
            tagName = DETAIL_LEVEL,
            viewCountWindowSeconds = request.viewCountWindowSeconds,
            tagNames = request.tagNames?.joinToString(","),
            tagExpression = request.tagExpression,
            references = request.references?.let { referenceEntityMapper.mapFrom(it) }
        ).map<Outcome<VideoPageEntity>> { Success(videoPageEntityMapper.mapFrom(it)) }
            .onErrorReturn { errorMapper.mapFrom(it).toFailure() }
            .toFlowable()

    /**
     * Looks up a single video. The response goes through VideoMapper.map rather than the page
     * mapper, and the result is converted to an Observable of one Outcome.
     */
    override fun getVideoById(videoId: Long): Observable<Outcome<VideoEntity>> =
        contentService.getVideo(localePreferences.getCurrentLocale(), videoId, DETAIL_LEVEL)
            .map<Outcome<VideoEntity>> { Success(videoEntityMapper.map(it)) }
            .onErrorReturn { errorMapper.mapFrom(it).toFailure() }
            .toObservable()

    /**
     * Both autoplay methods go through get(AUTOPLAY_KEY), so the value setAutoplay writes is the
     * one getAutoplay reads.
     */
    override fun getAutoplay(): Observable<Boolean> = rxSharedPreferences.get(AUTOPLAY_KEY).asObservable()

    override fun setAutoplay(autoplay: Boolean) = rxSharedPreferences.get(AUTOPLAY_KEY).set(autoplay)

    companion object {
        private const val AUTOPLAY_KEY = "videoAutoplay"

        // Sent as tagName to getVideos and as the third argument of getVideo.
        private const val DETAIL_LEVEL = "DETAILED"
    }
}
