package com.pl.barcelona.news.details

import analytics.ClapAnalytics
import androidx.lifecycle.MutableLiveData
import api.response.Success
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.domain.extensions.applySchedulers
import com.pl.barcelona.domain.extensions.subscribeSingleResult
import com.pl.barcelona.domain.extensions.switchMapSuccessObservable
import com.pl.barcelona.domain.reactions.CanUserReactUseCase
import com.pl.barcelona.domain.sso.GetUserUuidAndAccessTokenUseCase
import io.reactivex.Observable
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.subjects.BehaviorSubject
import newsdomain.GetNewsUseCase
import reactions.domain.Reaction
import reactions.domain.ReactionsStore
import reactions.domain.ReactionsController
import user.UserSchedulerHolder

class ArticleDetailViewModel(
    userLoggedInUseCase: UserSchedulerHolder,
    val getUserUuidAndAccessTokenUseCase: GetUserUuidAndAccessTokenUseCase,
    val getNewsUseCase: GetNewsUseCase,
    val canUserReactUseCase: CanUserReactUseCase,
    val reactUseCase: ReactionsController,
    val getReactionsUseCase: ReactionsStore,
    val clapAnalytics: ClapAnalytics,
    /** The article shown: the screen's argument articleId. */
    val articleId: Long
) : BaseViewModel() {
    val article = MutableLiveData<NewsScreenData>()
    val isLoading = MutableLiveData<Boolean>()
    /** The article's claps, as they arrive for each reactionsSubject request. */
    val reactions = MutableLiveData<Reaction>()
    val refreshSubject = BehaviorSubject.createDefault(Any())
    val reactionsSubject = BehaviorSubject.create<Any>()
    val relatedArticlesSubject = BehaviorSubject.create<Any>()

    init {
        // Article: follows the user's logged-in state
        val loggedIn = userLoggedInUseCase.userRepository.observeUserLoggedIn()
            .applySchedulers(userLoggedInUseCase.schedulerProvider)
        // Each login state and each refresh loads the article again, with the user's session.
        val articleSource = loggedIn.switchMap { refreshSubject }.switchMap { getNewsUseCase.getArticle(articleId) }
        val articleWithUser = articleSource.switchMapSuccessObservable { loaded ->
            getUserUuidAndAccessTokenUseCase().toObservable()
                .map { Success(NewsScreenData(loaded, it.userId, it.accessToken, it.idToken)) }
        }
        val articleDisposable = articleWithUser
            // A loaded article asks for its claps.
            .doOnNext { if (it is Success) reactionsSubject.onNext(articleId) }
            .doOnSubscribe { isLoading.value = true }
            .doOnNext { isLoading.value = false }
            .subscribeSingleResult({ article.value = it }, { isLoading.value = false })
        // The subscription is kept with the view model's other disposables instead of being held
        // on its own.
        disposables.add(articleDisposable)

        // Article reactions
        val articleReactions = reactionsSubject.switchMap {
            getReactionsUseCase.reactionsRepository.getArticleReactions(articleId)
                .applySchedulers(getReactionsUseCase.schedulerProvider)
                .onErrorResumeNext(Observable.empty<Reaction>())
        }
        // The explicit error handler keeps failures away from RxJava's global error handler. A failed
        // request ends only that request, so later reactions requests are still loaded.
        val observer = LambdaObserver<Reaction>({ reactions.value = it }, { }, { }, { })
        articleReactions.subscribe(observer)
        // The observer itself is the disposable, so registering it allows the reactions
        // subscription to be cancelled with the rest.
        disposables.add(observer)
    }
}
