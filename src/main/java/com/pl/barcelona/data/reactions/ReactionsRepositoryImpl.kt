/*
 * Combines server clap counts with locally stored counts of the user's own claps for matches, blog
 * posts, articles, videos and playlists. Each get method pairs one server request, whose failure
 * becomes zero or an empty list, with an observable preference through combineLatest, so a new
 * Reaction is emitted whenever the local count changes. Each send method raises the local count
 * first and then posts a ReactionRequest whose key string is the same one used for the preference.
 * Blog posts keep their per-post counts in one string set per blog instead of one integer per
 * item.
 */
package com.pl.barcelona.data.reactions

import android.annotation.SuppressLint
import api.response.SchedulerProvider
import app.auth.PreferencesStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import reactions.domain.Reaction
import reactions.domain.ReactionsRepository

/**
 * clapActionKey is passed with every read and every send, and 500 is passed with every read.
 */
class ReactionsRepositoryImpl(
    private val preferences: PreferencesStore,
    private val reactionsService: ReactionsService,
    private val clapActionKey: String,
    private val schedulerProvider: SchedulerProvider,
) : ReactionsRepository {

    companion object {
        private const val MATCH_TYPE = "match"
        private const val POST_SUBTYPE = "post"

        private const val BLOG_TYPE = "blog"
        private const val TEXT_TYPE = "text"
        private const val VIDEO_TYPE = "video"
        private const val PLAYLIST_TYPE = "playlist"
    }

    /**
     * Total is the server count plus the local count. For example, a server count of 40 and a
     * local count of 3 give Reaction(id, 43, 3, true, false), and a local count of 9 gives both
     * flags true. The first emission waits until both sources have produced a value.
     */
    override fun getMatchReactions(matchId: Long): Observable<Reaction> =
        Observable.combineLatest(
            reactionsService.getReactions(MATCH_TYPE, matchId, clapActionKey, 500)
                .map { it.content.firstOrNull()?.count?.toInt() ?: 0 }
                .toObservable()
                .onErrorReturnItem(0),
            getUserMatchReactions(matchId),
            BiFunction { count: Int, userCount: Int ->
                Reaction(matchId, count + userCount, userCount, userCount < 10, userCount == 9)
            }
        )

    /**
     * Emits the stored value for "match/<id>" and then again after every later write to that key.
     */
    fun getUserMatchReactions(matchId: Long): Observable<Int> =
        preferences.getInteger(getMatchKey(matchId)).asObservable()

    /**
     * Unlike the other send methods, this one subscribes by itself with empty handlers, so the
     * result and any error are discarded.
     */
    @SuppressLint("CheckResult")
    override fun sendMatchReaction(matchId: Long) {
        // The increment is written synchronously before the request starts, so the count stays
        // raised even if the request fails.
        val preference = preferences.getInteger(getMatchKey(matchId))
        preference.set(preference.get() + 1)
        reactionsService.sendReaction(ReactionRequest(getMatchKey(matchId), clapActionKey))
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    /**
     * Only posts returned by the server get an entry, so a post the user clapped that the server
     * did not list is absent from the result. If the server request fails, the result is an empty
     * map.
     */
    override fun getSelriTiaReactions(blogId: Long): Observable<Map<Long, Reaction>> =
        Observable.combineLatest(
            reactionsService.getReactions(BLOG_TYPE, blogId, clapActionKey, 500)
                .map { it.content }
                .toObservable()
                .onErrorReturnItem(emptyList()),
            getUserSelriTiaReactions(blogId),
            BiFunction { serverCounts, userCounts ->
                // Server entities end with the post id
                serverCounts.map {
                    (it.entity.split('/').lastOrNull()?.toLongOrNull() ?: 0L) to it
                }.toMap()
                    .map { (postId, serverReaction) ->
                        val userCount = userCounts[postId] ?: 0
                        // The entity id is its text after the last '/'. For "blog/7/post/12" it is
                        // 12, and an id that can't be parsed becomes 0. When two entities parse to
                        // the same id, the later one wins in toMap.
                        postId to Reaction(
                            postId,
                            serverReaction.count.toInt() + userCount,
                            userCount,
                            userCount < 10,
                            userCount == 9
                        )
                    }.toMap()
            }
        )

    /**
     * Yields 0 for a post with no stored entry.
     */
    override fun getUserSelriTiaReactions(blogId: Long, postId: Long): Observable<Int> =
        getUserSelriTiaReactions(blogId).map { it[postId] ?: 0 }

    private fun getUserSelriTiaReactions(blogId: Long): Observable<Map<Long, Int>> =
        preferences.getStringSet(getSelriTiaKey(blogId), emptySet())
            .asObservable()
            .map { itemsSet ->
                itemsSet.mapNotNull {
                    // An entry "12/3" becomes 12 to 3. Entries with no '/' have the same first and
                    // last segment, so "5" would map 5 to 5.
                    val split = it.split('/')
                    val itemId = split.firstOrNull()?.toLongOrNull()
                    val itemCount = split.lastOrNull()?.toIntOrNull()
                    // Entries where either part fails to parse are dropped silently.
                    if (itemId != null && itemCount != null) itemId to itemCount
                    else null
                }.toMap()
            }

    /**
     * first(emptyMap()) takes one snapshot of the stored map, so this completes instead of
     * following later changes.
     */
    override fun sendSelriTiaReaction(blogId: Long, postId: Long): Completable =
        getUserSelriTiaReactions(blogId)
            .first(emptyMap())
            .map {
                // The stored count for the post is raised by one before sending, starting from 0
                // when the post has no entry.
                val map = it.toMutableMap()
                val newCount = (map[postId] ?: 0) + 1
                map[postId] = newCount
                map
            }
            .flatMapCompletable { updateUserSelriTiaReactions(blogId, it) }
            .andThen(
                reactionsService.sendReaction(ReactionRequest(
                    getSelriTiaKey(blogId, postId),
                    clapActionKey
                ))
                    .ignoreElement()
            )

    /**
     * Reads with the "text" type and the same id that keys the local "text/<id>" preference.
     */
    override fun getArticleReactions(postId: Long): Observable<Reaction> =
        Observable.combineLatest(
            reactionsService.getReactions(TEXT_TYPE, postId, clapActionKey, 500)
                .map { it.content.firstOrNull()?.count?.toInt() ?: 0 }
                .toObservable()
                .onErrorReturnItem(0),
            getUserArticleReactions(postId),
            BiFunction { count: Int, userCount: Int ->
                Reaction(postId, count + userCount, userCount, userCount < 10, userCount == 9)
            }
        )

    override fun getUserArticleReactions(postId: Long): Observable<Int> =
        preferences.getInteger(getArticleKey(postId)).asObservable()

    /**
     * The increment is deferred until subscription, so nothing changes if the caller never
     * subscribes.
     */
    override fun sendArticleReaction(postId: Long): Completable =
        incrementReactionCount(getArticleKey(postId))
            .andThen(
                reactionsService.sendReaction(ReactionRequest(getArticleKey(postId),
                    clapActionKey))
                    .ignoreElement()
            )

    /**
     * Reads with the "video" type and combines the result with the count stored under
     * "video/<id>".
     */
    override fun getVideoReactions(videoId: Long): Observable<Reaction> =
        Observable.combineLatest(
            reactionsService.getReactions(VIDEO_TYPE, videoId, clapActionKey, 500)
                .map { it.content.firstOrNull()?.count?.toInt() ?: 0 }
                .toObservable()
                .onErrorReturnItem(0),
            getUserVideoReactions(videoId),
            BiFunction { count: Int, userCount: Int ->
                Reaction(videoId, count + userCount, userCount, userCount < 10, userCount == 9)
            }
        )

    override fun getUserVideoReactions(videoId: Long): Observable<Int> =
        preferences.getInteger(getVideoKey(videoId)).asObservable()

    override fun sendVideoReaction(videoId: Long): Completable =
        incrementReactionCount(getVideoKey(videoId))
            .andThen(
                reactionsService.sendReaction(ReactionRequest(getVideoKey(videoId),
                    clapActionKey))
                    .ignoreElement()
            )

    /**
     * Reads with the "playlist" type and combines the result with the count stored under
     * "playlist/<id>".
     */
    fun getPlaylistReactions(playlistId: Long): Observable<Reaction> =
        Observable.combineLatest(
            reactionsService.getReactions(PLAYLIST_TYPE, playlistId, clapActionKey, 500)
                .map { it.content.firstOrNull()?.count?.toInt() ?: 0 }
                .toObservable()
                .onErrorReturnItem(0),
            getUserPlaylistReactions(playlistId),
            BiFunction { count: Int, userCount: Int ->
                Reaction(playlistId, count + userCount, userCount, userCount < 10, userCount == 9)
            }
        )

    fun getUserPlaylistReactions(playlistId: Long): Observable<Int> =
        preferences.getInteger(getPlaylistKey(playlistId)).asObservable()

    fun sendPlaylistReaction(playlistId: Long): Completable =
        incrementReactionCount(getPlaylistKey(playlistId))
            .andThen(
                reactionsService.sendReaction(ReactionRequest(getPlaylistKey(playlistId),
                    clapActionKey))
                    .ignoreElement()
            )

    /**
     * Reads and writes on the thread that subscribes, when subscription happens.
     */
    private fun incrementReactionCount(key: String): Completable = Completable.fromCallable {
        val preference = preferences.getInteger(key)
        preference.set(preference.get() + 1)
    }

    // Stored as a set of "postId/count" entries
    private fun updateUserSelriTiaReactions(blogId: Long, reactions: Map<Long, Int>): Completable =
        Completable.fromCallable {
            // Rewrites the whole set for the blog. For example, {12→3, 15→1} becomes {"12/3",
            // "15/1"}, which the reader above parses back.
            val entries = reactions.map { "${it.key}/${it.value}" }.toSet()
            preferences.getStringSet(getSelriTiaKey(blogId), emptySet()).set(entries)
        }

    /**
     * Each key serves as both the preference name and the request entity, apart from blog posts.
     */
    private fun getMatchKey(matchId: Long) = "match/$matchId"

    private fun getSelriTiaKey(blogId: Long) = "blog/$blogId"
    /**
     * Sent to the server, and never used as a preference key.
     */
    private fun getSelriTiaKey(blogId: Long, postId: Long) = "blog/$blogId/post/$postId"

    private fun getArticleKey(articleId: Long) = "text/$articleId"

    private fun getVideoKey(videoId: Long) = "video/$videoId"

    private fun getPlaylistKey(playlistId: Long) = "playlist/$playlistId"
}
