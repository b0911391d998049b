/*
 * Renders one football fixture as a hero card in a RecyclerView list, showing both teams, their
 * badges, a competition logo, the kickoff date and time with the device's UTC offset, a round and
 * ground label, and a block picked by the fixture's status code. onCreateViewHolder must run
 * before onBindViewHolder because it assigns the lateinit binding that every render method reads.
 * Each bind also re-subscribes to the sponsor flow, whose entities reach bindSponsor to show or
 * hide the sponsor credit. It then computes a one-off countdown to kickoff. Ticket taps go through
 * TicketsPriceCallback to the optional link handler.
 */
package com.pl.barcelona.matches.landing.widget

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FixtureHeroBinding2
import app.time.BadgeImageLoader
import app.time.TimeUtils
import app.ui.adapter.AdapterItem
import com.pl.barcelona.R
import com.pl.barcelona.analytics.AnalyticsTrackerImpl
import com.pl.barcelona.core.extensions.setSponsorLogo
import com.pl.barcelona.core.util.AssetsUtil.BadgeImageType
import com.pl.barcelona.core.view.LinkClickListenerHandler
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.matches.landing.MatchesLandingFragment
import com.drametor.entities.footballdata.fixture.Fixture
import football.standings.FixtureFormatter
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import promo.data.NullSponsor
import promo.data.PromoFlowProvider
import promo.data.WidgetSponsorEntity
import ui.ViewUtils

/**
 * The date formatter is re-patterned on every bind with applyPattern, so any other holder of the
 * same instance sees whichever pattern was applied last, which is "HH:mm".
 */
class FixtureHeroWidget(
    @SuppressLint("SimpleDateFormat") val dateFormat: SimpleDateFormat,
    val footballIdProvider: FootballIdProvider,
    val analytics: AnalyticsTrackerImpl,
    val sponsorSource: PromoFlowProvider
): AdapterItem() {

    /**
     * Passed on to the tickets row on each upcoming bind; while null, TicketsPriceCallback opens
     * nothing.
     */
    var linkClickListenerHandler: LinkClickListenerHandler? = null
    /**
     * Assigned only in onCreateViewHolder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FixtureHeroBinding2
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the subscription made
     * in onBindViewHolder fetches a sponsor flow at once, without waiting for an onNext.
     */
    val sponsorSubject = BehaviorSubject.createDefault(Unit)
    /**
     * Disposed and replaced on every bind, so only the newest subscription writes sponsor views.
     */
    private var sponsorDisposable: Disposable? = null
    var landingCallbacks: MatchesLandingFragment? = null

    /**
     * Used by bindSponsor when there is no sponsor entity or the sponsor is NullSponsor.
     */
    fun hideSponsorCountdown() {
        ViewUtils.hide(binding.fixtureHeroCountdownPresentedBy)
        ViewUtils.hide(binding.fixtureHeroCountdownDivider)
        ViewUtils.hide(binding.fixtureHeroCountdownSponsor)
    }

    /**
     * The aggregate row appears only for a second leg; a fixture without aggregate details counts
     * as leg 1, so the row is hidden.
     */
    fun renderAggregate(fixture: Fixture) {
        if ((fixture.aggregateDetails?.selectedLegNumber ?: 1) == 2) {
            ViewUtils.show(binding.fixtureHeroAggregatedResultLayout)
            val aggregateScore = FixtureFormatter.formatAggregateScore(fixture)
            binding.fixtureHeroAggregatedResult.text = aggregateScore
        } else {
            ViewUtils.hide(binding.fixtureHeroAggregatedResultLayout)
        }
    }

    /**
     * Phase "1" always hides the half-time row; in any other phase both half-time scores must be
     * present, e.g. 1 and 0 are shown through the two-digit result format.
     */
    fun renderHalfTime(fixture: Fixture) {
        if (fixture.phase == "1") {
            ViewUtils.hide(binding.fixtureHeroHalfTimeLayout)
        } else {
            val homeHalfTime = fixture.halfTimeScore?.homeScore
            val awayHalfTime = fixture.halfTimeScore?.awayScore
            binding.fixtureHeroHalfTimeResult.text = binding.root.context.getString(R.string.common_two_digit_result_format, homeHalfTime, awayHalfTime)
            if (homeHalfTime == null || awayHalfTime == null) {
                ViewUtils.hide(binding.fixtureHeroHalfTimeLayout)
            } else {
                ViewUtils.show(binding.fixtureHeroHalfTimeLayout)
                binding.fixtureHeroHalfTimeResult.text = binding.root.context.getString(R.string.common_two_digit_result_format, homeHalfTime, awayHalfTime);
            }
        }
    }

    /**
     * The first shootout entry is read as home and the second as away; a missing list or entry
     * counts as 0, so a fixture without a shootout gets 0 and 0.
     */
    fun renderPenalties(fixture: Fixture) {
        val homePenScore = fixture.penaltyShootouts?.getOrNull(0)?.score ?: 0
        val awayPenScore = fixture.penaltyShootouts?.getOrNull(1)?.score ?: 0
        binding.fixtureHeroPenaltiesResult.text = binding.root.context.getString(R.string.common_two_digit_result_format_penalties, homePenScore, awayPenScore)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // With null data the team, date and status blocks are skipped, and the views keep whatever
        // an earlier bind wrote.
        val data = data as Fixture?
        if (!error && !loading) {
            ViewUtils.show(binding.fixtureHeroConstraint)
        } else {
            ViewUtils.invisible(binding.fixtureHeroConstraint)
        }
        // Index 0 of teams is treated as home; the competition logo is chosen only inside this
        // block, so it is left untouched when there is no home team.
        data?.teams?.getOrNull(0)?.team?.also { team ->
            binding.fixtureHeroHomeTeamName.text = team.club?.name ?: team.shortName
            // The fixture's competition id is matched against three ids from the provider, the
            // last two converted with toInt; any other id yields null and hides the logo.
            val competitionLogo = when (data?.competitionId) {
                footballIdProvider.laLigaCompetitionId -> R.drawable.ic_competition_home_laliga
                footballIdProvider.championsLeagueCompetitionId.toInt() -> R.drawable.ic_competition_home_cl
                footballIdProvider.copaDelReyCompetitionId.toInt() -> R.drawable.ic_competition_home_copa_rey
                else -> {
                    null
                }
            }

            if (competitionLogo != null) {
                ViewUtils.show(binding.fixtureHeroCompetitionLogo)
                binding.fixtureHeroCompetitionLogo.setImageResource(competitionLogo)
                // Without a competition description, the content description falls back to the
                // generic match string.
                val competitionName = data.gameweek?.compSeason?.competition?.description
                binding.fixtureHeroCompetitionLogo.contentDescription = binding.root.context.getString(
                    R.string.competitionLogo, competitionName ?: binding.root.context.getString(R.string.match)
                )
            } else {
                ViewUtils.hide(binding.fixtureHeroCompetitionLogo)
            }

            BadgeImageLoader.load(team, binding.fixtureHeroHomeTeamBadge,
                BadgeImageType.HI_RES)

        }

        data?.teams?.getOrNull(1)?.team?.also { team ->
            binding.fixtureHeroAwayTeamName.text = team.club?.name ?: team.shortName
            BadgeImageLoader.load(team, binding.fixtureHeroAwayTeamBadge,
                BadgeImageType.HI_RES)
        }

        // Kickoff times whose completeness is 0 or 2 are ignored, and the provisional kickoff is
        // tried next; if both are ignored, kickoff is null and the date and hour texts are not
        // updated.
        val kickoff = data?.kickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis
            ?: data?.provisionalKickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis

        // Integer division turns the zone offset in milliseconds into hours, e.g. 3,600,000 ms
        // gives 1 and is shown as "+1"; negative values already carry their minus sign, and 0 is
        // shown as "0". The current time is used when kickoff is unknown.
        val hoursOffset = TimeZone.getDefault().getOffset(kickoff ?: System.currentTimeMillis()) / 1000 / 60 / 60
        binding.fitureHeroKickOff.text = binding.root.context.resources.getString(
            R.string.fixture_kick_off_with_tz,
            if (hoursOffset > 0) "+" + hoursOffset.toString() else hoursOffset.toString())
        kickoff?.also {
            val kickoffDate = Date(it)

            // Order matters: each format call uses the pattern applied just before it on the
            // shared formatter.
            dateFormat.applyPattern("EEEE dd MMMM")
            binding.fixtureHeroDate.text = dateFormat.format(kickoffDate)

            dateFormat.applyPattern("HH:mm")
            binding.fixtureHeroHour.text = dateFormat.format(kickoffDate)
        }

        // With both parts present the text reads as the phase label, the bullet separator, then
        // the ground name.
        val groundData = StringBuilder()
        data?.gameweek?.competitionPhase?.label?.let { label ->
            groundData.append(label).append(" \u2022 ")
        }
        data?.ground?.name?.let { name ->
            groundData.append(name)
        }
        if (groundData.isNotEmpty()) {
            binding.fixtureHeroGroupGroundData.text = groundData.toString()
            // The style call receives the index where the separator starts, so it is only made
            // when the separator is present.
            val separatorStartIndex = groundData.indexOf(" \u2022 ")
            if(groundData.contains(" \u2022 ")) {
                ViewUtils.applyStyle(binding.fixtureHeroGroupGroundData, 2131296256, separatorStartIndex, 0)
            }
        }

        when {
            // The postponed check must come before the plain "U" branch, because when takes the
            // first match; any status other than U, L or C leaves the state layouts as they were.
            data?.status == "U" && data?.isPostponed() == true -> {
                ViewUtils.show(binding.postPoned)
                ViewUtils.hide(binding.upcomingStateLayout)
                ViewUtils.hide(binding.liveStateLayout)
                renderTicketsPrice(data, linkClickListenerHandler)

            }
            data?.status == "U" -> {
                ViewUtils.hide(binding.postPoned)
                ViewUtils.show(binding.upcomingStateLayout)
                ViewUtils.hide(binding.liveStateLayout)
                renderTicketsPrice(data, linkClickListenerHandler)
            }
            data?.status == "L" -> {
                ViewUtils.hide(binding.postPoned)
                ViewUtils.hide(binding.upcomingStateLayout)
                ViewUtils.show(binding.liveStateLayout)
                val fixture = data
                ViewUtils.hide(binding.fixtureHeroPostResultLayout)
                ViewUtils.hide(binding.fixtureHeroTicketsLayout)

                // At half-time the clock area is swapped for the half-time layout; otherwise the
                // clock is shown.
                if (fixture.isHalfTime()) {
                    ViewUtils.show(binding.fixtureHeroLiveHalfTimeLayout)
                    ViewUtils.hide(binding.fixtureHeroLiveClockLayout)
                } else {
                    ViewUtils.hide(binding.fixtureHeroLiveHalfTimeLayout)
                    ViewUtils.show(binding.fixtureHeroLiveClockLayout)
                }

                ViewUtils.show(binding.fixtureHeroCentralLayoutLivePost)
                ViewUtils.show(binding.fixtureHeroLiveResultLayout)
                renderHalfTime(data)
                renderAggregate(data)
                renderPenalties(data)

                // Missing team entries or scores are shown as 0.
                val homeScore = data.teams?.getOrNull(0)?.score ?: 0
                val awayScore = data.teams?.getOrNull(1)?.score ?: 0
                binding.fixtureHeroLiveResultH.text = homeScore.toString()
                binding.fixtureHeroLiveResultA.text = awayScore.toString()
                ViewUtils.show(binding.fixtureHeroLiveClock)
                // formatMinute returning null shows a zero-minute clock.
                binding.fixtureHeroLiveClock.text = FixtureFormatter.formatMinute(data) ?: "0\'"
            }
            // A completed fixture reuses the live layout but hides the clock, half-time and live
            // score parts, showing the post-result row instead.
            data?.status == "C" -> {
                ViewUtils.hide(binding.postPoned)
                ViewUtils.hide(binding.upcomingStateLayout)
                ViewUtils.show(binding.liveStateLayout)
                ViewUtils.hide(binding.fixtureHeroLiveClockLayout)
                ViewUtils.hide(binding.fixtureHeroLiveHalfTimeLayout)
                ViewUtils.hide(binding.fixtureHeroLiveResultLayout)
                ViewUtils.hide(binding.fixtureHeroTicketsLayout)

                ViewUtils.show(binding.fixtureHeroCentralLayoutLivePost)
                ViewUtils.show(binding.fixtureHeroPostResultLayout)
                renderHalfTime(data)
                renderAggregate(data)
                renderPenalties(data)

                val homeScore = data.teams?.getOrNull(0)?.score ?: 0
                val awayScore = data.teams?.getOrNull(1)?.score ?: 0
                binding.fixtureHeroPostResult.text = binding.root.context.getString(
                    R.string.common_two_digit_result_format_penalties,
                    homeScore,
                    awayScore)
            }
        }


        sponsorDisposable?.dispose()
        // DROP discards ticks the subscriber cannot take yet, and switchMap cancels the previous
        // sponsor flow whenever a new tick arrives; an error is only printed and ends this
        // subscription.
        sponsorDisposable = sponsorSubject.toFlowable(BackpressureStrategy.DROP)
            .switchMap { sponsorSource.getSponsorFlow() }
            .subscribe({ entity -> bindSponsor(
                this,
                entity
            ) }, { throwable -> throwable.printStackTrace() })

        // Handle the sponsor data for the banner. Start the countdown only when the kickoff is known.
        data?.also { fixture ->
            sponsorSubject.onNext(Unit)
            // The same completeness rule as the displayed kickoff, so the countdown and the date
            // agree on which time is used.
            val countdownKickoff = fixture.kickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis
                ?: fixture.provisionalKickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis
            // A postponed fixture or an unknown kickoff hides the sponsor layout through the run
            // branch, because also returns its non-null receiver and run only runs on null.
            countdownKickoff?.takeUnless { fixture.isPostponed() }?.also {
                if (::binding.isInitialized) {
                    // Calculate countdown
                    ViewUtils.show(binding.fixtureHeroSponsorLayout)
                    // Once kickoff has passed, the layout is hidden, but the countdown fields are
                    // still written from the non-positive remaining time.
                    val remainingTime = it - System.currentTimeMillis()
                    val countdownFields = TimeUtils.splitDuration(remainingTime)
                    if (remainingTime <= 0L) {
                        ViewUtils.hide(binding.fixtureHeroSponsorLayout)
                    }
                    binding.fixtureHeroCountdownDay.text = countdownFields[0].toInt().formatTwoDigits()
                    binding.fixtureHeroCountdownHour.text = countdownFields[1].toInt().formatTwoDigits()
                    binding.fixtureHeroCountdownMinute.text = countdownFields[2].toInt().formatTwoDigits()
                    binding.fixtureHeroCountdownSeconds.text = countdownFields[3].toInt().formatTwoDigits()
                }
            } ?: kotlin.run {
                if (::binding.isInitialized) {
                    ViewUtils.hide(binding.fixtureHeroSponsorLayout)
                }
            }
        }



        // Without callbacks the click is ignored.
        binding.root.setOnClickListener { (this.data as? Fixture)?.let { landingCallbacks?.onFixtureClick(it.id) } }
    }

    /**
     * Each widget keeps only the binding from its latest call, so later holders replace the views
     * that all render methods write to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = FixtureHeroBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return LandingHeaderViewHolder(binding.root)
    }

    /**
     * Called only for upcoming fixtures, postponed or not; the live and completed branches hide
     * the tickets row again.
     */
    fun renderTicketsPrice(fixture: Fixture, linkClickListenerHandler: LinkClickListenerHandler?) {
        binding.fixtureHeroTicketsLayout.visibility = View.VISIBLE
        binding.fixtureHeroTicketsLayout.bindFixture(
            fixture,
            TicketsPriceCallback(
                linkClickListenerHandler,
                fixture,
               this
            )
        )
        binding.fixtureHeroTicketsLayout.setTextColour(2131100878)
    }


    companion object {
        /**
         * A null entity or one whose sponsor is NullSponsor hides the credit; otherwise the three
         * credit views are shown and the logo is set, with darkLogo picking the variant.
         */
        fun bindSponsor(widget: FixtureHeroWidget, entity: WidgetSponsorEntity?) {
            entity?.takeUnless { it.sponsor == NullSponsor }
                ?.run {
                    ViewUtils.show(widget.binding.fixtureHeroCountdownPresentedBy)
                    ViewUtils.show(widget.binding.fixtureHeroCountdownDivider)
                    ViewUtils.show(widget.binding.fixtureHeroCountdownSponsor)
                    widget.binding.fixtureHeroCountdownSponsor.setSponsorLogo(entity.sponsor, entity.darkLogo)
            } ?: kotlin.run {
                widget.hideSponsorCountdown()
            }
        }

        /**
         * Pads to at least two digits, e.g. 7 becomes "07", while 123 stays "123".
         */
        fun Int.formatTwoDigits() = "%02d".format(this)
    }
}

/**
 * Opens the link of a ticket tapped in the hero's tickets row.
 */
class TicketsPriceCallback(
    private val linkClickListenerHandler: LinkClickListenerHandler?,
    private val fixture: Fixture,
    private val widget: FixtureHeroWidget,
) : (String, Boolean) -> Unit {
    /**
     * Only the URL is used; whether the ticket is standard does not change what is opened.
     */
    override fun invoke(ticketUrl: String, isStandardTicket: Boolean) {
        linkClickListenerHandler?.openLink(ticketUrl)
    }
}
