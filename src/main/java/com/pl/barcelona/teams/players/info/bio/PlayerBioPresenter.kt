/*
 * Fetches a player's bio either through the player record or directly by bio id, choosing the path
 * from the fragment's arguments, and pushes the result to the attached PlayerBioFragment. Every
 * request subscribes on subscribeScheduler, delivers on observeScheduler and is added to the
 * inherited disposable. Each callback re-reads the view, so nothing is shown once the fragment is
 * detached. Every bio load also fires an honours promo request.
 */
package com.pl.barcelona.teams.players.info.bio

import com.google.gson.Gson
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.PlayerRepository
import com.pl.barcelona.data.repository.PromoRepository
import com.drametor.entities.footballdata.common.Player
import io.reactivex.Scheduler

class PlayerBioPresenter constructor(
        val playerRepository: PlayerRepository,
        val bioRepository: BioRepository,
        val promoRepository: PromoRepository,
        val throttle: Gson,
        val subscribeScheduler: Scheduler,
        val observeScheduler: Scheduler
) : BasePresenter() {

    private fun getView() = view as BioCallbacks?

    override fun attachView(view: Any?) {
        val newView = view as BioCallbacks
        super.attachView(newView)

        // Attaching any BioCallbacks other than PlayerBioFragment throws ClassCastException; a
        // page that became visible before attach loads here.
        if ((newView as PlayerBioFragment).hasBeenVisible) {
            loadBio()
        }
    }


    fun loadBio() {

        val bioCallbacks = getView() as BioCallbacks?
        // -1 when the fragment has no arguments, null when no view is attached
        val playerId = if (bioCallbacks != null) {
            (bioCallbacks as PlayerBioFragment).arguments?.getInt(KEY_PLAYER_ID) ?: -1
        } else {
            null
        }

        // Bundle.getInt gives 0 for a missing key, so arguments without KEY_PLAYER_ID take the
        // bio-id path, while no arguments give -1 and take the player path with id -1.
        if (playerId != null && playerId != 0) {

            (getView() as PlayerBioFragment?)?.showLoading()
            // map sits upstream of subscribeOn, so loadBioForPlayer's blocking fetch runs on
            // subscribeScheduler, once per emitted player.
            val playerFlowable = playerRepository.getPlayerById(playerId)
                    .map(::loadBioForPlayer)

            val playerBioSubscription = playerFlowable
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe({ (getView() as PlayerBioFragment?)?.showBioData(it) },
                            { (getView() as PlayerBioFragment?)?.showError() })
            disposable.add(playerBioSubscription)
            loadHonours(playerId.toLong())
        } else {
            val callbacks = getView() as BioCallbacks?
            if (callbacks != null) {
                // getLong gives 0 for a missing key; the id reaches getBio unchanged.
                val fetchBioId = (callbacks as PlayerBioFragment).arguments?.getLong(KEY_PLAYER_BIO_ID) ?: -1L
                (getView() as PlayerBioFragment?)?.showLoading()
                val bioSingle = bioRepository.getBio(fetchBioId)
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)

                val bioSubscription = bioSingle.subscribe(
                        { (getView() as PlayerBioFragment?)?.showBioData(PlayerBioViewData(null, it)) },
                        { (getView() as PlayerBioFragment?)?.showError() })
                disposable.add(bioSubscription)
                loadHonours(fetchBioId)
            }
        }
    }

    fun loadHonours(playerId: Long) {
        // Asks for page 0 with 10 items, referenced as e.g. "FOOTBALL_PERSON:42" for id 42; both
        // callbacks are empty, so results and errors never reach the view.
        val playerFlowable = promoRepository.getPromosForTag(0, 10, "content-type-promo-honours",
                String.format("FOOTBALL_PERSON:%s", playerId))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
        val playerBioSubscription = playerFlowable
                .subscribe({ }, { })
        disposable.add(playerBioSubscription)
    }

    private fun loadBioForPlayer(player: Player): PlayerBioViewData {
        // A null bioId becomes -1; blockingFirst waits for the first bio and rethrows a failure,
        // which ends in the outer showError.
        val bio = bioRepository.getBio(player.bioId ?: -1L)
                .blockingFirst()

        return PlayerBioViewData(player, bio)
    }


    private companion object {
        const val KEY_PLAYER_ID = "KEY_PLAYER_ID"
        const val KEY_PLAYER_BIO_ID = "KEY_PLAYER_BIO_ID"
    }


}
