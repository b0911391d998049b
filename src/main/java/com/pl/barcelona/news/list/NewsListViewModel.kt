/*
 * Loads paged news and featured header news into two LiveData holders as loading, data or error
 * states. Three BehaviorSubjects act as triggers, and both streams are subscribed in init, with
 * their disposables handed to the base class.
 */
package com.pl.barcelona.news.list

import androidx.lifecycle.MutableLiveData
import app.news.NewsArticleEntity
import app.news.NewsArticlesUseCase
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

class NewsListViewModel(private val getNewsUseCase: NewsArticlesUseCase) : BaseViewModel() {

	private val pageSubject = BehaviorSubject.createDefault(0)
	private val refreshSubject: BehaviorSubject<Any> = BehaviorSubject.createDefault<Any>(Unit)
	private val retrySubject: BehaviorSubject<Any> = BehaviorSubject.createDefault<Any>(Unit)
	val newsLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
	val featuredNewsLiveData: MutableLiveData<Any> = MutableLiveData<Any>()

	/**
	 * Each subject starts with a value, so combineLatest emits as soon as it is subscribed. Any
	 * new refresh, retry or page value emits again, and switchMap drops the result of the earlier
	 * request. Page 0 is requested as pageNumber 1.
	 */
	private fun getNews() = (
			Observable.combineLatest(
							refreshSubject, retrySubject, pageSubject,
							Function3<Any, Any, Int, Int> { _, _, page -> page }
					)
					.doOnNext { newsLiveData.value = Lce.Loading }
					.switchMap {
						getNewsUseCase.run(GetNewsParams(pageNumber = it + 1)) }).subscribeSingleResult({
				if (it is List<*>) {
					newsLiveData.value = Lce.Data(groupNewsByDay(it))
				}
			}, {
		newsLiveData.value = handleError(it)
	}
	)

	private fun getFeaturedNews() = (
			Observable.combineLatest(refreshSubject, retrySubject,
							BiFunction<Any, Any, Boolean> { _, _ -> true })
					.switchMap { getNewsUseCase.run(GetNewsParams(location = HOME_HEADER)) }).subscribeSingleResult(
			{ featuredNewsLiveData.value = Lce.Data(it) }, {
		// Errors are only printed, so featuredNewsLiveData keeps its last value.
		it.throwable.printStackTrace()
	}
	)

	// Group news by day: each day label is followed by that day's articles
	private fun groupNewsByDay(news: List<*>): List<Any?> {
		val groupedNews = ArrayList<Any?>()
		// groupBy keeps keys in first-seen order, so a day's articles that are not adjacent still
		// land under that day's first label. Any element that is not a NewsArticleEntity throws.
		val grouped = news.groupBy { item ->
			(item as NewsArticleEntity).postedDate.toString(NEWS_DAY_PATTERN)
		}
		for ((day, items) in grouped) {
			groupedNews.add(day)
			groupedNews.addAll(items)
		}
		return groupedNews.toList()
	}

	/**
	 * Must follow the property declarations, because the subjects and LiveData are read when these
	 * subscriptions start.
	 */
	init {
		disposables.add(getNews())
		disposables.add(getFeaturedNews())
	}

	companion object {
		private const val NEWS_DAY_PATTERN = "EEEE MMMM dd"
	}
}
