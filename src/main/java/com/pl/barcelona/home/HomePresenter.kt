/*
 * Presents the home screen's user state and decides when an in-app rating may be pending.
 * Attaching starts a main-thread coroutine that reloads the profile into the HomeFragment on each
 * user-bus emission, and detaching cancels it. refresh reloads the profile and queries fixtures
 * from yesterday to today through RxJava. Any result that passes the filter sets ratingPending,
 * and later results are then dropped. requestInAppReview stamps the rating time and runs the Play
 * in-app review flow against the attached fragment's activity.
 */
package com.pl.barcelona.home

import com.facebook.FacebookSdk
import com.google.android.play.core.review.ReviewManagerFactory
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.common.AppConfigPreferences
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.FixtureRepository
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.ContentList
import app.user.ReelsStateStore
import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sso.SsoHolder
import user.UserEntity
import user.UserRepositoryBus

class HomePresenter(
    private val userRepositoryBus: UserRepositoryBus,
    val appConfigPreferences: AppConfigPreferences,
    val fixtureRepository: FixtureRepository,
    val dateFormat: SimpleDateFormat,
    val footballIdProvider: FootballIdProvider,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    val ssoHolder: SsoHolder,
    val storytellerUseCase: ReelsStateStore,
) : BasePresenter() {

    /** Set when a Storyteller ad, story or clip is dismissed: the next resume then skips its refresh. */
    var skipNextRefresh = false

    /**
     * True once a last-day fixture query has succeeded; while true, further results are filtered
     * out, and only a failed query sets it back to false.
     */
    var ratingPending : Boolean = false

    /**
     * With a SupervisorJob, one failing child does not cancel the scope, so later launches still
     * run; Dispatchers.Main keeps the fragment calls on the UI thread.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(job + Dispatchers.Main)

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        observeUser()
    }

    /** The user's state in the toolbar follows each profile the user bus carries (a sign-in, a logout). */
    private fun observeUser() {
        coroutineScope.launch {
            // Each emitted value is ignored: the profile is read again from userRepository, so the
            // view shows whatever the repository holds at that moment.
            userRepositoryBus.userBus.flow.onEach {
                loadUserProfile()
            }.collect()
        }
    }

    fun requestInAppReview() {
        // The display time is recorded before the view check, so it is stored even when no view is
        // attached and no review is shown.
        appConfigPreferences.ratingTimeDisplayed = System.currentTimeMillis()
        // The attached view must be a HomeFragment; any other type fails this cast.
        val homeFragment = (view ?: return) as HomeFragment
        val manager = ReviewManagerFactory.create(FacebookSdk.getApplicationContext())

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            // A failed request ends here and no review is launched.
            if (it.isSuccessful) {
                val reviewInfo = it.result
                manager.launchReviewFlow(homeFragment.requireActivity(), reviewInfo)
            }
        }
    }

    fun loadLastMatchInADay() {
        val cal= Calendar.getInstance()
        cal.add(Calendar.DATE, -1)
        // applyPattern changes the injected formatter itself, so both dates and any later user of
        // this instance get the yyyy-MM-dd pattern; dateFrom is one calendar day before dateTo.
        dateFormat.applyPattern("yyyy-MM-dd")
        val dateFrom = dateFormat.format(cal.time)
        val dateTo = dateFormat.format(Calendar.getInstance().time)

        // The filter runs when the result arrives, so a result is dropped if a rating is already
        // pending by then; an error resets ratingPending to false.
        disposable.add(fixtureRepository.getLatestFixture(0, 1, dateFrom, dateTo, footballIdProvider.getAllCompetitionsDefaultValue(), null)
            .filter { !ratingPending }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(::onLiveMatchTakeOverSuccess) { ratingPending = false }
           )
    }

    private fun onLiveMatchTakeOverSuccess(fixture: ContentList<Fixture>) {
        ratingPending = true
    }

    /** What a resume of the home screen reloads: the user's state in the toolbar and the last day's match. */
    fun refresh() {
        loadUserProfile()
        loadLastMatchInADay()
    }

    fun loadUserProfile() {
        // A profile without a member UUID counts as no user: takeIf gives null, and UserEntity is
        // built from null.
        val userProfile = userRepositoryBus.userRepository.getUserProfile().takeIf { it.hasMemberUuid() }
        val homeView = view
        if (homeView != null) {
            val state = UserEntity(userProfile)
            (homeView as HomeFragment).setUserState(state)
        }
    }

    override fun detachView() {
        super.detachView()
        // Only the running coroutines end: attaching this instance again (on the next resume)
        // observes the user again.
        job.cancelChildren()
    }

    override fun showLoadingIndicator() {
    }

    override fun hideLoadingIndicator() {
    }
}
