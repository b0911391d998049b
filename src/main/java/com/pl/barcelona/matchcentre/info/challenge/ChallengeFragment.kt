/*
 * onCreateView fills the three game cards with their titles and no button. The presenter then
 * drives the tab: its game-state methods refill one card each through setCard, the disable methods
 * hide one card, and the goTo methods navigate. setGamesOrder rearranges the same card views
 * rather than building new ones. The promo pages use the presenter's teldaTorPromo and
 * rateTheGamePromo as they are when called. Every view method reads root, so none may run before
 * onCreateView.
 */
package com.pl.barcelona.matchcentre.info.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.adobe.NavigatorHolder
import app.barcelona.di.MainActivityComponent
import app.model.MatchEntity
import app.navigation.ActivityNavigator
import com.pl.barcelona.R
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.domain.quiz.QuizEntity
import com.pl.barcelona.domain.ratethegame.RatingsEntity
import com.pl.barcelona.domain.ratethegame.YourRatingEntity
import promo.data.PromoEntity
import promo.data.Sponsor
import user.UserSchedulerHolder

/**
 * The match centre's match-day challenge tab: one card per game (predict the score, the match
 * quiz, rate the game) in the order the presenter gives. Predicting and rating open the game's
 * promo page; the quiz opens the quiz screen.
 */
class ChallengeFragment : BaseFragment<ChallengeView, ChallengePresenter>(), ChallengeView {

    lateinit var featureNavigator: ActivityNavigator
    /**
     * Built only in resolveDependencies. Without a component from the activity it stays unset, and
     * getPresenter throws.
     */
    lateinit var challengePresenter: ChallengePresenter
    /** The in-app web view the game pages open in. */
    lateinit var webViewFallback: NavigatorHolder

    private lateinit var root: View

    /**
     * Gives -1 only when there are no arguments; newInstance always puts the id. Quiz taps use
     * this value as the match id.
     */
    fun getMatchId(): Int = arguments?.getInt(KEY_MATCH_ID) ?: -1

    override fun getPresenter(): ChallengePresenter = challengePresenter

    override fun resolveDependencies() {
        @Suppress("UNCHECKED_CAST")
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent() ?: return
        navigator = Navigator()
        featureNavigator = component.navigator()
        // The holder wraps featureNavigator, and openPromoPage reaches the web view through it.
        webViewFallback = NavigatorHolder(featureNavigator)
        val app = component.parent
        val core = app.parent
        // The arguments are positional and must follow ChallengePresenter's constructor order: the
        // user repository with schedulers, then teldaTorGame, rateTheGame, quizGame and matchSync.
        challengePresenter = ChallengePresenter(
            UserSchedulerHolder(core.userRepository(), core.schedulerProvider()),
            app.teldaTorGame(),
            app.rateTheGame(),
            app.quizGame(),
            app.matchSync()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_challenge, container, false)
        // Each card starts visible with its title, empty text and a hidden button until the
        // presenter reports its state.
        setCard(R.id.challenge_telda_tor, getString(R.string.challenge_predict_title), null, null)
        setCard(R.id.challenge_quiz, getString(R.string.challenge_quiz_title), null, null)
        setCard(R.id.challenge_rate_the_game, getString(R.string.challenge_rate_title), null, null)
        return root
    }

    /** Fills one game's card; a null action hides its button. */
    private fun setCard(card: Int, title: String?, text: String?, action: (() -> Unit)?) {
        val cardView = root.findViewById<View>(card)
        // Because the card is shown here, a card hidden by a disable call reappears if the
        // presenter fills it again.
        cardView.show()
        // A null title keeps the title already on the card, so the thanks and rating states keep
        // the one set earlier.
        title?.let { cardView.findViewById<TextView>(R.id.challenge_game_title).text = it }
        cardView.findViewById<TextView>(R.id.challenge_game_text).text = text ?: ""
        val button = cardView.findViewById<Button>(R.id.challenge_game_button)
        // The listener is set either way; with no action, a tap does nothing.
        if (action == null) button.hide() else button.show()
        button.setOnClickListener { action?.invoke() }
    }

    override fun disableTeldaTor() = root.findViewById<View>(R.id.challenge_telda_tor).hide()

    override fun disableRateTheGame() = root.findViewById<View>(R.id.challenge_rate_the_game).hide()

    override fun disableTheGameQuiz() = root.findViewById<View>(R.id.challenge_quiz).hide()

    /**
     * matchId is not used; the page comes from the presenter's promo as it is at the time of the
     * call.
     */
    override fun goToTeldaTorScreen(matchId: Long) = openPromoPage(challengePresenter.teldaTorPromo)

    override fun goToRateTheGameScreen(matchId: Long) = openPromoPage(challengePresenter.rateTheGamePromo)

    /** The game's page is its promo's first link, shown in the app's web view. */
    private fun openPromoPage(promo: PromoEntity?) {
        // No promo, or a promo with no links, opens nothing.
        val link = promo?.promoLinks?.firstOrNull() ?: return
        webViewFallback.featureNavigator.openWebView(link.linkUrl, promo.title)
    }

    /**
     * Login and registration both start the same onboarding flow.
     */
    override fun goToLogin() = featureNavigator.startOnboarding()

    override fun goToRegistration() = featureNavigator.startOnboarding()

    /**
     * openQuiz takes the quiz id first, then the match id.
     */
    override fun goToQuizScreen(matchId: Long, quizId: Long) = featureNavigator.openQuiz(quizId, matchId)

    /** No season hub screen exists in this version; nothing in the tab leads there. */
    override fun goToSeasonHub() = Unit

    override fun showProgress() = root.findViewById<View>(R.id.challenge_progress).show()

    override fun hideProgress() = root.findViewById<View>(R.id.challenge_progress).hide()

    /**
     * Each listed card is removed and then added back at the end, in the given order. For example,
     * [RateTheGame, TeldaTor] turns quiz, predict, rate into quiz, rate, predict, and games left
     * out keep their place in front. A game listed twice throws on the second addView, because its
     * card is already attached by then.
     */
    override fun setGamesOrder(games: List<Games>) {
        val list = root.findViewById<LinearLayout>(R.id.challenge_games)
        val cards = games.map {
            root.findViewById<View>(
                when (it) {
                    Games.RateTheGame -> R.id.challenge_rate_the_game
                    Games.TeldaTor -> R.id.challenge_telda_tor
                    Games.TheGameQuiz -> R.id.challenge_quiz
                }
            )
        }
        cards.forEach { list.removeView(it) }
        cards.forEach { list.addView(it) }
    }

    /**
     * The sponsor is not shown; only the title and subtitle are set.
     */
    override fun setMatchDayChallengeHeader(sponsor: Sponsor, title: String, subtitle: String) {
        root.findViewById<TextView>(R.id.challenge_header_title).text = title
        root.findViewById<TextView>(R.id.challenge_header_subtitle).text = subtitle
    }

    override fun showPrePromo(promo: PromoEntity, match: MatchEntity) =
        setCard(R.id.challenge_telda_tor, promo.title, promo.description) { challengePresenter.onTeldaTorClicked(match.id) }

    /**
     * The prediction pair fills the string's two numbers, e.g. (2, 1) passes 2 and 1. The button
     * appears only while isOpen.
     */
    override fun showPredictionPromo(isOpen: Boolean, promo: PromoEntity, match: MatchEntity, prediction: Pair<Int, Int>) =
        setCard(
            R.id.challenge_telda_tor, promo.title,
            getString(R.string.challenge_your_prediction, prediction.first, prediction.second),
            if (isOpen) ({ challengePresenter.onTeldaTorClicked(match.id) }) else null
        )

    override fun showGTSClosedWithNoPrediction(promo: PromoEntity, match: MatchEntity) =
        setCard(R.id.challenge_telda_tor, promo.title, getString(R.string.challenge_prediction_closed), null)

    override fun showGTSThanksForParticipating() =
        setCard(R.id.challenge_telda_tor, null, getString(R.string.challenge_thanks), null)

    override fun showTheGameQuizOpenPromo(quiz: QuizEntity) =
        setCard(R.id.challenge_quiz, quiz.title, quiz.subtitle) {
            // The quiz's match id comes from this fragment's arguments, so it is -1 when there are
            // none.
            challengePresenter.onQuizClicked(getMatchId().toLong(), quiz)
        }

    /**
     * The result string gets both counts, e.g. 7 and 10 for seven of ten questions right.
     */
    override fun showYourQuizResultPromo(quiz: QuizEntity, correctAnswers: Int, totalQuestions: Int) =
        setCard(R.id.challenge_quiz, quiz.title, getString(R.string.challenge_quiz_result, correctAnswers, totalQuestions), null)

    override fun showQuizClosedNoParticipation() =
        setCard(R.id.challenge_quiz, null, getString(R.string.challenge_quiz_closed), null)

    override fun showQuizThanksForParticipating() =
        setCard(R.id.challenge_quiz, null, getString(R.string.challenge_thanks), null)

    /**
     * The string gets averageOneTen and the vote count converted to Int. The button opens rating
     * only while isOpen, and the sponsor is not used.
     */
    override fun showSelnoRixPromo(ratings: RatingsEntity, match: MatchEntity, isOpen: Boolean, sponsor: Sponsor) =
        setCard(
            R.id.challenge_rate_the_game, null,
            getString(R.string.challenge_rating_average, ratings.averageOneTen, ratings.totalVotes.toInt()),
            if (isOpen) ({ challengePresenter.onRateTheGameClicked(match.id) }) else null
        )

    override fun showSelnoRixPostRatingPromo(ratings: RatingsEntity, yourRating: YourRatingEntity, match: MatchEntity) =
        setCard(R.id.challenge_rate_the_game, null, getString(R.string.challenge_your_rating, yourRating.rating), null)

    override fun showRTGClosedWithNoRating(promo: PromoEntity, match: MatchEntity) =
        setCard(R.id.challenge_rate_the_game, promo.title, getString(R.string.challenge_rating_closed), null)

    override fun showRTGThanks() =
        setCard(R.id.challenge_rate_the_game, null, getString(R.string.challenge_thanks), null)

    /**
     * Either button leads to the same onboarding flow, through goToLogin or goToRegistration.
     */
    override fun showLoginRegisterDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.challenge_sign_in) { _, _ -> goToLogin() }
            .setNegativeButton(R.string.challenge_register) { _, _ -> goToRegistration() }
            .show()
    }

    companion object {
        const val KEY_MATCH_ID = "KEY_MATCH_ID"

        /**
         * The fixture id is stored under KEY_MATCH_ID and read back by getMatchId.
         */
        fun newInstance(fixtureId: Int): Fragment = ChallengeFragment().apply {
            arguments = Bundle().apply { putInt(KEY_MATCH_ID, fixtureId) }
        }
    }
}
