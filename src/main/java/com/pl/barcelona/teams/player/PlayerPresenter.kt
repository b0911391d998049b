/*
 * Loads one player's screen data and promo content, then fills the fragment's views with the
 * result. Attaching a view starts loadPlayer, which shows the loading state and starts two
 * independent requests that are added to the inherited disposable. The player request maps the
 * repository result through PlayerDataMapper and then PlayerBioLoader. Its result or error goes to
 * handler objects built from this presenter. onPlayerSuccess writes a PlayerViewData into the
 * fragment's binding, and isFirstTeam picks the name layout.
 */
package com.pl.barcelona.teams.player

import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import api.response.ResourceProvider
import com.pl.barcelona.data.repository.BioRepository

import com.pl.barcelona.R
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.loadContentItemImage
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.PromoRepository
import com.pl.barcelona.data.repository.StatsRepository
import com.drametor.entities.footballdata.common.Player

import io.reactivex.Scheduler

import ui.ViewUtils

class PlayerPresenter(
    val resourceProvider: ResourceProvider,
    val playerRepository: PlayerRepository,
    val promoRepository: PromoRepository,
    val statsRepository: StatsRepository,
    val bioRepository: BioRepository,
    val footballIdProvider: FootballIdProvider,
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler
) : BasePresenter() {

    /**
     * The cast throws if an attached view is not a PlayerFragment, and yields null when no view is
     * attached.
     */
    fun getView() = view as PlayerFragment?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        // Loading starts on every attach, so attaching again fetches the player and promos again.
        loadPlayer()
    }

    fun loadPlayer() {

        // The !! makes an attached view a precondition: with no view this throws before any
        // request starts.
        val playerId = getView()!!.getPlayerId()
        getView()?.apply {
            binding.loadingInclusion.layoutLoading.show()
            binding.loadingInclusion.layoutError.hide()
            binding.promoGroup.hide()
        }

        // Each step maps the player into view data: stats first, then the bio.
        val playerWithStats = playerRepository.getPlayerById(playerId).map(PlayerDataMapper(this))
        // The fetch and both map steps run on ioScheduler, and the handlers run on mainScheduler,
        // so they can touch views.
        disposable.add(
            playerWithStats.map(PlayerBioLoader(this))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(PlayerBinder(this), PlayerLoadErrorHandler(this))
        )

        // If the view is gone by now, the promo tag is built with id 0.
        val promoPlayerId = getView()?.getPlayerId()?.toLong() ?: 0L
        disposable.add(
            promoRepository.getPromosForTag(0, 1, "content-player-bio-hero-shirt", "FOOTBALL_PERSON:$promoPlayerId")
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(PromoLoadedHandler(this), PromoErrorHandler(this))
        )
    }

    fun onPlayerSuccess(playerViewData: PlayerViewData) {
        // Null leaves the name's layout margin unchanged; any team other than the first team gets
        // a 148dp bottom margin.
        val titlePlayerMarginTop = if (isFirstTeam()) null else 148f

        getView()?.apply {
            binding.loadingInclusion.layoutLoading.hide()
            binding.loadingInclusion.layoutError.hide()
            playerData = playerViewData
            titlePlayerMarginTop?.apply {
                // Converts dp to pixels with the display density: 148 at density 2.0 gives 296
                // pixels.
                val bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)
                val params = binding.playerName.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = bottomMargin.toInt()
                binding.playerName.layoutParams = params
            }

            val bio = playerViewData.playerBio
            val metaData = bio.metadata

            // A shirt number of 10 gives "10.", and a missing number gives an empty string.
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
            ViewUtils.applyStyle(binding.playerName, 2131296258, number.length + 1, 0)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                binding.playerName,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            // Staff-tagged bios show the staff label instead of the bio's position.
            if (bio.hasTag("content-squad-staff")) {
                binding.playerPosition.text = getString(R.string.staff)
            } else {
                binding.playerPosition.text = bio.position
            }

            // Only the first three stats are bound and any extra ones are ignored. The flag is
            // false for the second view when there are exactly two stats, and always false for the
            // third.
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
        // The match is case-sensitive, and missing arguments or a missing key count as not first
        // team.
        return getView()?.arguments?.getString("KEY_TEAM_TYPE").equals("FIRST_TEAM", ignoreCase = false)
    }
}
