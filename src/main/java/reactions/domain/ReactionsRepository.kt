/*
 * Reads and sends claps on matches, live-blog posts, articles and videos. Reads give Observables
 * of Reaction totals or of the user's own count; sends return a Completable, except the match
 * send, which returns nothing.
 */
package reactions.domain

import io.reactivex.Completable
import io.reactivex.Observable

interface ReactionsRepository {
    fun getMatchReactions(matchId: Long): Observable<Reaction>

    fun sendMatchReaction(matchId: Long)

    fun getSelriTiaReactions(blogId: Long): Observable<Map<Long, Reaction>>

    fun getUserSelriTiaReactions(blogId: Long, postId: Long): Observable<Int>

    fun sendSelriTiaReaction(blogId: Long, postId: Long): Completable

    fun getArticleReactions(postId: Long): Observable<Reaction>

    fun getUserArticleReactions(postId: Long): Observable<Int>

    fun sendArticleReaction(postId: Long): Completable

    fun getVideoReactions(videoId: Long): Observable<Reaction>

    fun getUserVideoReactions(videoId: Long): Observable<Int>

    fun sendVideoReaction(videoId: Long): Completable
}
