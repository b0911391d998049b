/*
 * When a challenge view attaches, the presenter reads the match id from the fragment, shows
 * progress and a fixed game order, then subscribes to four streams: the match-day challenge promo
 * for the header, and the prediction, quiz and rating state streams of that match. Each render
 * method hides progress and maps the emitted state to one view call. Every stream's error logs and
 * disables only its own game. The prediction and rating renderers also keep the latest promo,
 * whose title the click handlers pass to the sign-in dialog. Every subscription is added to the
 * base presenter's composite.
 */
package com.pl.barcelona.matchcentre.info.challenge

import api.response.Success
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.domain.extensions.ioToMainSingle
import com.pl.barcelona.domain.quiz.QuizEntity
import com.pl.barcelona.domain.quiz.QuizLoadingState
import com.pl.barcelona.domain.quiz.QuizState
import com.pl.barcelona.domain.quiz.QuizUseCase
import com.pl.barcelona.domain.quiz.TheGameQuizClosedWithoutParticipation
import com.pl.barcelona.domain.quiz.TheGameQuizOpenPromo
import com.pl.barcelona.domain.quiz.YourQuizResultPromo
import com.pl.barcelona.domain.ratethegame.RateTheGameEntity
import com.pl.barcelona.domain.ratethegame.RateTheGameUseCase
import com.pl.barcelona.domain.teldator.ClosedWithNoPrediction
import com.pl.barcelona.domain.teldator.PreTeldaTorPromo
import com.pl.barcelona.domain.teldator.PredictionCorrect
import com.pl.barcelona.domain.teldator.PredictionIncorrect
import com.pl.barcelona.domain.teldator.PredictionResultState
import com.pl.barcelona.domain.teldator.PredictionState
import com.pl.barcelona.domain.teldator.TeldaTorUseCase
import org.joda.time.DateTime
import promo.data.NullSponsor
import promo.data.PromoEntity
import promo.data.PromoFlowProvider
import timber.log.Timber
import user.UserSchedulerHolder

/**
 * The match-day challenge of one match: its three games (predict the score = TeldaTor, the game
 * quiz, rate the game), each driven by its use case's state stream, under the header of the
 * match-day challenge promo.
 */
class ChallengePresenter(
    val userSchedulerHolder: UserSchedulerHolder,
    val teldaTorUseCase: TeldaTorUseCase,
    val rateTheGameUseCase: RateTheGameUseCase,
    val quizUseCase: QuizUseCase,
    val promoFlowProvider: PromoFlowProvider
) : BasePresenter() {

    /** The promos of the last predict-the-score and rate-the-game states: their pages are the games. */
    var teldaTorPromo: PromoEntity? = null
    /**
     * Both stay null until their stream first emits, so a click before then gives the sign-in
     * dialog an empty message.
     */
    var rateTheGamePromo: PromoEntity? = null

    /**
     * The cast target is nullable, so a missing view yields null; a view of any other type throws
     * ClassCastException.
     */
    fun getView() = view as ChallengeView?

    override fun attachView(view: Any?) {
        super.attachView(view)
        // The view must be a ChallengeFragment or this cast throws; its Int match id is widened to
        // Long for the use cases.
        val matchId = (view as ChallengeFragment).getMatchId().toLong()
        getView()?.showProgress()
        // The order is set before any stream emits, so it does not depend on which game's data
        // arrives first.
        getView()?.setGamesOrder(listOf(Games.RateTheGame, Games.TeldaTor, Games.TheGameQuiz))
        promoFlowProvider.loadPromoFlow(MATCH_DAY_CHALLENGE_TAG)
            .subscribe({ outcome ->
                val promo = (outcome as? Success<*>)?.value as? PromoEntity
                // A failed outcome, or a value that is not a PromoEntity, leaves the header unset
                // without reporting an error.
                if (promo != null) getView()?.setMatchDayChallengeHeader(promo.sponsor, promo.title, promo.description)
            }, Timber::e).addToComposite()
        // Each game has its own error handler, so one failing stream disables only that game and
        // the others still render.
        teldaTorUseCase.getTeldaTorPromoState(matchId)
            .subscribe(::renderTeldaTor) { Timber.e(it); getView()?.disableTeldaTor() }.addToComposite()
        quizUseCase.getQuizPromo(matchId)
            .subscribe(::renderQuiz) { Timber.e(it); getView()?.disableTheGameQuiz() }.addToComposite()
        rateTheGameUseCase.getRateTheGamePromoState(matchId)
            .subscribe(::renderRateTheGame) { Timber.e(it); getView()?.disableRateTheGame() }.addToComposite()
    }

    private fun renderTeldaTor(state: PredictionState) {
        val view = getView() ?: return
        view.hideProgress()
        // The chain of safe casts takes the promo of whichever of the four promo-bearing states
        // arrived; any other state, such as AwaitingResult, resets the stored promo to null.
        teldaTorPromo = (state as? PreTeldaTorPromo)?.promo ?: (state as? PredictionCorrect)?.promo
            ?: (state as? PredictionIncorrect)?.promo ?: (state as? ClosedWithNoPrediction)?.promo
        when {
            state is PreTeldaTorPromo -> view.showPrePromo(state.promo, state.matchEntity)
            // Correct and incorrect predictions share one view call; the open flag is computed
            // from the promo window at render time and is not refreshed as time passes.
            state is PredictionCorrect ->
                view.showPredictionPromo(isOpen(state.promo), state.promo, state.matchEntity, state.prediction)
            state is PredictionIncorrect ->
                view.showPredictionPromo(isOpen(state.promo), state.promo, state.matchEntity, state.prediction)
            state is ClosedWithNoPrediction -> view.showGTSClosedWithNoPrediction(state.promo, state.matchEntity)
            // An identity check against the AwaitingResult object; any state not matched above
            // disables the game.
            state === PredictionResultState.AwaitingResult -> view.showGTSThanksForParticipating()
            else -> view.disableTeldaTor()
        }
    }

    /**
     * The quiz promo is not stored, because opening the quiz needs no sign-in check.
     */
    private fun renderQuiz(state: QuizState) {
        val view = getView() ?: return
        view.hideProgress()
        when (state) {
            is TheGameQuizOpenPromo -> view.showTheGameQuizOpenPromo(state.quizEntity)
            is YourQuizResultPromo -> view.showYourQuizResultPromo(state.quiz, state.points, state.outOfPoints)
            is TheGameQuizClosedWithoutParticipation -> view.showQuizClosedNoParticipation()
            is QuizLoadingState -> view.showQuizThanksForParticipating()
            else -> view.disableTheGameQuiz()
        }
    }

    private fun renderRateTheGame(entity: RateTheGameEntity) {
        val view = getView() ?: return
        view.hideProgress()
        val promo = entity.promo
        rateTheGamePromo = promo
        when {
            // Branch order matters: a user who has rated always sees the post-rating view, even
            // with a closed or missing promo; otherwise an open promo gives the interactive view
            // with its sponsor, a closed one the closed view, and no promo the non-interactive
            // view with NullSponsor.
            entity.myRating.hasRated -> view.showSelnoRixPostRatingPromo(entity.ratings, entity.myRating, entity.match)
            promo != null && isOpen(promo) -> view.showSelnoRixPromo(entity.ratings, entity.match, true, promo.sponsor)
            promo != null -> view.showRTGClosedWithNoRating(promo, entity.match)
            else -> view.showSelnoRixPromo(entity.ratings, entity.match, false, NullSponsor)
        }
    }

    /** A game is open within its promo's window; a missing bound leaves that side open. */
    private fun isOpen(promo: PromoEntity): Boolean {
        // The `!= true` checks treat a null bound as satisfied: a start tomorrow makes isAfter
        // true and the game closed, while both bounds null keep it open.
        val now = DateTime.now()
        return promo.metadata.promoStartDate?.isAfter(now) != true &&
            promo.metadata.promoEndDate?.isBefore(now) != true
    }

    /** Predicting and rating need a signed-in user; others are asked to sign in or register. */
    fun onTeldaTorClicked(matchId: Long) =
        ifLoggedIn(teldaTorPromo?.title ?: "") { getView()?.goToTeldaTorScreen(matchId) }

    /**
     * Same sign-in gate as prediction, with the stored rating promo's title as the dialog message.
     */
    fun onRateTheGameClicked(matchId: Long) =
        ifLoggedIn(rateTheGamePromo?.title ?: "") { getView()?.goToRateTheGameScreen(matchId) }

    /**
     * Unlike the other games, the quiz opens directly without checking sign-in.
     */
    fun onQuizClicked(matchId: Long, quiz: QuizEntity) {
        getView()?.goToQuizScreen(matchId, quiz.quizId)
    }

    private fun ifLoggedIn(message: String, action: () -> Unit) {
        // Each click makes a new subscription; an error from the check is only logged, so neither
        // the screen nor the dialog opens.
        userSchedulerHolder.userRepository.isLoggedIn()
            .ioToMainSingle(userSchedulerHolder.schedulerProvider)
            .subscribe({ loggedIn ->
                if (loggedIn) action() else getView()?.showLoginRegisterDialog(message)
            }, Timber::e).addToComposite()
    }

    companion object {
        /** The promo whose sponsor, title and text head the match-day challenge. */
        const val MATCH_DAY_CHALLENGE_TAG = "matchday-challenge-sponsor"
    }
}
