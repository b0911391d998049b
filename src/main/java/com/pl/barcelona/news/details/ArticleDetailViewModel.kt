package com.pl.barcelona.news.details

import analytics.ClapAnalytics
import androidx.lifecycle.MutableLiveData
import com.pl.barcelona.core.base.BaseViewModel
import com.pl.barcelona.domain.extensions.RxExtensions
import com.pl.barcelona.domain.reactions.CanUserReactUseCase
import com.pl.barcelona.domain.sso.GetUserUuidAndAccessTokenUseCase
import com.pl.barcelona.matches.landing.RxFunctionAdapter
import io.reactivex.internal.observers.LambdaObserver
import newsdomain.GetNewsUseCase
import reactions.GetReactionsUseCase
import reactions.ReactUseCase
import userdomain.UserLoggedInUseCase

class ArticleDetailViewModel(
    userLoggedInUseCase: UserLoggedInUseCase,
    val getUserUuidAndAccessTokenUseCase: GetUserUuidAndAccessTokenUseCase,
    val getNewsUseCase: GetNewsUseCase,
    val canUserReactUseCase: CanUserReactUseCase,
    val reactUseCase: ReactUseCase,
    val getReactionsUseCase: GetReactionsUseCase,
    val clapAnalytics: ClapAnalytics
) : BaseViewModel() {
    val article = MutableLiveData<NewsScreenData>()
    val isLoading = MutableLiveData<Boolean>()
    val refreshSubject = io.reactivex.subjects.b_2.u(Any())
    val reactionsSubject = io.reactivex.subjects.b_2<Any>()
    val relatedArticlesSubject = io.reactivex.subjects.b_2<Any>()

    init {
        // Article: follows the user's logged-in state
        val loggedIn = RxExtensions.applySchedulers(
            userLoggedInUseCase.userRepository.observeUserLoggedIn(),
            userLoggedInUseCase.schedulers
        )
        val articleSource = loggedIn.g(RxFunctionAdapter(11, `ArticleDetailViewModel$getArticle$1`(this)))
        val articleWithUser = articleSource.g(RxFunctionAdapter(12, `ArticleDetailViewModel$getArticle$2`(this)))
        val onArticle = RxFunctionAdapter(13, `ArticleDetailViewModel$getArticle$3`(this))
        val emptyConsumer = io.reactivex.internal.functions.b_2.d
        val emptyAction = io.reactivex.internal.functions.b_2.c
        val articleStream = io.reactivex.internal.operators.observable.j(articleWithUser, onArticle, emptyConsumer, emptyAction)
        val articleDisposable = RxExtensions.subscribeWith(
            RxExtensions.attachHandler(
                articleStream.p(RxFunctionAdapter(14, `ArticleDetailViewModel$getArticle$4`(this))),
                `ArticleDetailViewModel$getArticle$5`(this)
            ),
            `ArticleDetailViewModel$getArticle$6`(this),
            `ArticleDetailViewModel$getArticle$7`(this)
        )
        // The subscription is kept with the view model's other disposables instead of being held
        // on its own.
        disposables.b(articleDisposable)

        // Related articles
        val relatedDisposable = RxExtensions.subscribeWith(
            relatedArticlesSubject.g(RxFunctionAdapter(10, `ArticleDetailViewModel$getRelatedArticles$1`(this))),
            `ArticleDetailViewModel$getRelatedArticles$2`(this),
            `ArticleDetailViewModel$getRelatedArticles$3`.INSTANCE
        )
        // The related articles subscription is registered in the same way as the article one.
        disposables.b(relatedDisposable)

        // Article reactions
        val reactions = reactionsSubject.g(RxFunctionAdapter(5, `ArticleDetailViewModel$getArticleReactions$1`(this)))
        val onReactions = RxFunctionAdapter(8, `ArticleDetailViewModel$getArticleReactions$2`(this))
        val onReactionsError = RxFunctionAdapter(9, `ArticleDetailViewModel$getArticleReactions$3`.INSTANCE)
        // The explicit error handler keeps failures away from RxJava's global error handler. After
        // an error this observer receives nothing more, even when later reactions are requested.
        val observer = LambdaObserver<Any>(onReactions, onReactionsError)
        reactions.a(observer)
        // The observer itself is the disposable, so registering it allows the reactions
        // subscription to be cancelled with the rest.
        disposables.b(observer)
    }
}
