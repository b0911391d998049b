/*
 * Reacts to a loaded fixture pair: for a match that is not live, it requests the first
 * match-report article and the first highlights video tagged to this fixture, then shows them in
 * the fragment. The fixture itself is rendered in every case. Both requests are zipped, so the UI
 * changes once, after both answer, with the work on the IO scheduler and the result on the main
 * scheduler. The subscription is stored on the presenter, and the result handler reads the view
 * again, so nothing is drawn once the view is gone.
 */
package com.pl.barcelona.matchcentre

import com.pl.barcelona.core.extensions.show
import com.drametor.entities.ContentList
import io.reactivex.functions.BiFunction
import com.drametor.entities.content.news.ArticleItem
import com.drametor.entities.content.video.VideoItem
import com.drametor.entities.footballdata.fixture.Fixture
import io.reactivex.internal.subscribers.LambdaSubscriber
import app.log.Logs

class FixtureLoadedHandler(private val presenter: MatchCentrePresenter) :
    Function1<Pair<Fixture, *>, Unit> {
    override fun invoke(fixtureAndTextStream: Pair<Fixture, *>) {
        onFixtureLoaded(fixtureAndTextStream)
    }

    private fun onFixtureLoaded(fix: Pair<Fixture, *>) {
        // Match report and highlights are only loaded when the match is not live
        if (fix.first.status != "L") {
            // Its match id forms the FOOTBALL_FIXTURE reference that both queries share.
            val attachedFragment = presenter.getView()!! as MatchCentreFragment
            // Kept on the presenter so the presenter can cancel this request; a later load
            // overwrites the field.
            presenter.cancellableSubscriber = io.reactivex.Flowable
                .zip(
                    presenter.newsRepository.getNews(
                        0, 1, listOf("content-tag-match-report"),
                        references = "FOOTBALL_FIXTURE:" + attachedFragment.getMatchId()
                    ),
                    presenter.videoRepository.getVideos(
                        0,
                        1,
                        tags = listOf("content-category-match-highlights"),
                        references = "FOOTBALL_FIXTURE:" + attachedFragment.getMatchId()
                    ),
                    // The first article and the first video, or null for an empty list.
                    BiFunction { news: ContentList<*>, videos: ContentList<*> -> news.content.getOrNull(0) to videos.content.getOrNull(0) }
                )
                .subscribeOn(presenter.ioScheduler)
                .observeOn(presenter.mainScheduler)
                .subscribe({ result ->
                    val pair = result as Pair<*, *>
                    // The view is looked up again when the result arrives; if it has detached in
                    // the meantime, the result is dropped.
                    presenter.view?.let { view ->
                        val fragment = view as MatchCentreFragment
                        // The divider is shown only when both an article and a video came back; an
                        // article with a null video leaves it untouched.
                        if (pair.first != null && pair.second != null) {
                            fragment.binding.divider.show()
                        }
                        (pair.first as ArticleItem?)?.let { rendererItem ->
                            fragment.binding.matchNew.apply {
                                setThumbnailWidth(145F)
                                bind(rendererItem)
                                setOnClickListener { _ ->
                                    fragment.featureNavigator.openNews(rendererItem.id, false)
                                }
                                show()
                            }
                        }
                        (pair.second as VideoItem?)?.let { rendererItem ->
                            fragment.binding.matchVideo.apply {
                                setThumbnailWidth(145F)
                                setVideo(rendererItem, true)
                                setOnClickListener(VideoClickListener(fragment, rendererItem, 1))
                                show()
                            }
                        }
                    }
                }, { error -> Logs.e(error) }) as LambdaSubscriber<Any>
        }
        // Runs for every status, live or not, and does not wait for the report and highlights
        // request.
        presenter.renderFixture(fix)
    }
}
