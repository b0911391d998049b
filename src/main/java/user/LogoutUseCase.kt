/*
 * Logs the user out by resetting three Storyteller user attributes and returning a Completable
 * that logs out of the repository. When asked, the Completable also clears stored game ratings,
 * predictions and quiz results.
 */
package user

import app.user.StorytellerUserTagger
import com.pl.barcelona.domain.extensions.ioToMainCompletable
import com.pl.barcelona.domain.teldator.TeldaTorUseCase
import com.pl.barcelona.domain.quiz.QuizUseCase
import com.pl.barcelona.domain.ratethegame.RateTheGameUseCase
import com.torsano.Storyteller
import io.reactivex.Completable

class LogoutUseCase(
    private val userRepository: UserRepository,
    private val rateTheGameUseCase: RateTheGameUseCase,
    private val teldaTorUseCase: TeldaTorUseCase,
    private val quizUseCase: QuizUseCase,
    private val setStorytellerUserCustomAttributeUseCase: StorytellerUserTagger
) {
    /**
     * The attribute changes happen as soon as logout() is called, not on subscription. mergeArray
     * subscribes to all four sources together, completes once every one completes and fails on the
     * first error.
     */
    fun logout(clearUserData: Boolean): Completable {
        Storyteller.user.setCustomAttribute("location", "ES")
        Storyteller.user.setCustomAttribute("registered", null)
        Storyteller.user.setCustomAttribute("premium", null)
        return if (clearUserData) Completable.mergeArray(
            userRepository.logout(),
            rateTheGameUseCase.rateTheGameRepository.clearRatings().ioToMainCompletable(rateTheGameUseCase.schedulerProvider),
            teldaTorUseCase.teldaTorRepository.clearPrediction().ioToMainCompletable(teldaTorUseCase.schedulerProvider),
            quizUseCase.quizRepository.clearResults().ioToMainCompletable(quizUseCase.schedulerProvider)
        ) else userRepository.logout()
    }
}
