package com.pl.barcelona.teams.player

import android.util.TypedValue

import androidx.compose.ui.text.input.q_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.pl.barcelona.data.repository.BioRepository

import com.pl.barcelona.R
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.extensions.loadContentItemImage
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.PromoRepository
import com.pl.barcelona.data.repository.StatsRepository
import com.pl.barcelona.data.repository.TeamRepository
import com.drametor.entities.footballdata.common.Player

import io.reactivex.android.schedulers.d_2
import io.reactivex.internal.operators.flowable.B_2
import io.reactivex.x

import views.applyFontSpan
import views.hide
import views.show

class PlayerPresenter(
    val bioRepository: BioRepository,
    val playerRepository: PlayerRepository,
    val promoRepository: PromoRepository,
    val statsRepository: StatsRepository,
    val teamRepository: TeamRepository,
    val footballIdProvider: FootballIdProvider,
    val ioScheduler: x,
    val mainScheduler: d_2
) : BasePresenter<PlayerFragment>() {

    override fun attachView(newView: PlayerFragment) {
        super.attachView(newView)
        loadPlayer()

        // A missing player id falls back to 0, so the promo lookup is tagged "FOOTBALL_PERSON:0"
        // instead of being skipped.
        val playerId = view?.getPlayerId()?.toLong() ?: 0L
        disposable.b(
            promoRepository.getPromosForTag(0, 1, "content-player-bio-hero-shirt", "FOOTBALL_PERSON:$playerId")
                .i(ioScheduler)
                .e(mainScheduler)
                .f({
                    // Only the first promo is shown. An empty list and a failed request both end
                    // in showNoPromo.
                    val promo = it.firstOrNull()
                    if (promo == null) {
                        (this.view as? PlayerFragment)?.showNoPromo()
                    } else {
                        (this.view as? PlayerFragment)?.showPromo(promo)
                    }
                }, {
                    (this.view as? PlayerFragment)?.showNoPromo()
                })
        )
    }

    fun loadPlayer() {

        // Requires an attached view: this throws if called before attachView.
        val playerId = this.view!!.getPlayerId()
        // Reset to the loading state first, so a retry clears a previous error and hides the promo
        // until data arrives.
        this@PlayerPresenter.view?.apply {
            binding.loadingInclusion.layoutLoading.show()
            binding.loadingInclusion.layoutError.hide()
            binding.promoGroup.hide()
        }

        // Each step maps the player into view data: stats first, then the bio.
        val playerWithStats = B_2(playerRepository.getPlayerById(playerId), ::loadStatsForPlayer, 1)
        disposable.b(
            B_2(playerWithStats, ::loadBioForPlayer, 1)
                .i(ioScheduler)
                .e(mainScheduler)
                .f(::onPlayerSuccess) { (view as? PlayerFragment)?.showError() }
        )
    }

    /**
     * The headshot is left null here. A player without an id requests stats for id 0.
     */
    private fun loadStatsForPlayer(player: Player): PlayerViewData =
            PlayerViewData(
                player,
                bioRepository.getBio(footballIdProvider.getFirstFootballIdKeyValue(), player),
                null,
                statsRepository.getPlayerStats(player.id?.toLong() ?: 0, 1, true, true, true)
            )

    /**
     * Staff bios are replaced by the getBios result for the same bio id, which must be non-null.
     * Other bios pass through unchanged.
     */
    private fun loadBioForPlayer(viewData: PlayerViewData): PlayerViewData =
            viewData.playerBio.hasTag("content-squad-staff").let {
                if (it) {
                    viewData.copy(playerBio = bioRepository.getBios(viewData.playerBio.id!!, "player", 1, 0, 1))
                } else {
                    viewData
                }
            }

    private fun onPlayerSuccess(playerViewData: PlayerViewData) {
        // Only pages that are not first team get a 148dp bottom margin on the name. Null keeps the
        // layout's own margin.
        val titlePlayerMarginTop = if (isFirstTeam()) null else 148f

        view?.apply {
            binding.loadingInclusion.layoutLoading.hide()
            binding.loadingInclusion.layoutError.hide()
            playerData = playerViewData
            titlePlayerMarginTop?.apply {
                // Converts dp to pixels, e.g. 148dp at density 2.0 gives 296px.
                val bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)
                val params = binding.playerName.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = bottomMargin.toInt()
                binding.playerName.layoutParams = params
            }

            val bio = playerViewData.playerBio
            val metaData = bio.metadata

            // Shirt number 10 gives the prefix "10."; with no number the title is just the
            // surname.
            val number = if (metaData?.shirtNumber != null) "${metaData.shirtNumber}." else ""
            binding.playerImage.apply {
                loadContentItemImage(
                    playerViewData.headShot,
                    R.drawable.cray,
                    600,
                    708
                )
            }
            binding.playerName.text = getString(R.string.playerActivity_title, number, bio.surname)
            // 2131296258 is a font resource
            binding.playerName.applyFontSpan(2131296258, q_2.a(number.length, 1, bio.surname), 0)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                binding.playerName,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            // Staff show the localized staff label instead of a position.
            if (bio.hasTag("content-squad-staff")) {
                binding.playerPosition.text = getString(R.string.staff)
            } else {
                binding.playerPosition.text = bio.position
            }

            // At most three stats are bound and the rest are ignored. The flag is false for the
            // last bound view: the second when there are exactly two, otherwise the third.
            playerViewData.stats?.forEachIndexed { index, statData ->
                when (index) {
                    0 -> binding.firstStatsView.bind(statData, true)
                    1 -> binding.secondStatsView.bind(statData, !(playerViewData.stats!!.size == 2))
                    2 -> binding.thirdStatsView.bind(statData, false)
                }
            }
        }
    }

    fun isFirstTeam(): Boolean {
        // The comparison is case-sensitive. A missing argument yields false.
        return view?.arguments?.getString("KEY_TEAM_TYPE").equals("FIRST_TEAM", ignoreCase = false)
    }
}
