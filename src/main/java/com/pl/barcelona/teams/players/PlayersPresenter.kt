/*
 * Loads bio items for the attached players view and pushes them into it, either one person's bio
 * or a whole squad. Attaching a view starts loadPlayers, which reads the fragment's arguments and
 * runs a repository query on ioScheduler. Results arrive on mainScheduler at a success handler,
 * which stores them in players and updates the view. Every subscription is kept in the base
 * presenter's disposable, and page changes schedule a delayed load through BioPagePlayerLoader.
 */
package com.pl.barcelona.teams.players

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.common.TagExpressions
import com.pl.barcelona.data.repository.BioRepository
import com.pl.barcelona.data.repository.PlayerRepository
import com.drametor.entities.content.bio.BioItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

class PlayersPresenter(
    private val bioRepository: BioRepository,
    val playerRepository: PlayerRepository,
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler
) : BasePresenter() {

    /**
     * Holds the result of the latest successful load, replaced whole each time, and stays empty
     * until the first one arrives.
     */
    var players: List<BioItem> = arrayListOf()

    /**
     * Null when no view is attached, so each caller below has to handle a missing view.
     */
    private fun getView() = view as PlayersFragment?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        // Loading must follow the base attach, because loadPlayers returns at once while getView
        // is still null.
        loadPlayers()
    }

    fun loadPlayers() {
        val view = getView() ?: return

        // A missing arguments bundle counts as false, so the team path below runs instead.
        val isSingleBio = view.arguments?.getBoolean("KEY_SINGLE_BIO") ?: false
        if (isSingleBio) {
            val selectedPlayerId = view.arguments?.getLong("KEY_SELECTED_PLAYER_ID") ?: -1L
            val isFromFootball = view.arguments?.getBoolean("KEY_IS_FOOTBALL_PLAYER") ?: false
            view.showLoading()

            // Football people are looked up through a reference filter built from the id, for
            // example FOOTBALL_PERSON:42 for id 42, while others are fetched directly by bio id.
            if (isFromFootball) {
                val subscription = bioRepository
                    .getBios(
                        0,
                        1,
                        null,
                        "FOOTBALL_PERSON:$selectedPlayerId"
                    )
                    .map { items -> ArrayList(items.content.filterIsInstance(BioItem::class.java)) }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                        { players -> onLoadSinglePlayerSuccess(players) },
                        { onError() }
                    )

                // Kept in the shared disposable together with every other subscription this
                // presenter starts.
                disposable.add(subscription)
            } else {
                val subscription = bioRepository
                    .getBio(selectedPlayerId)
                    .map { item -> listOf(item) }
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                        { players -> onLoadSinglePlayerSuccess(players) },
                        { onError() }
                    )

                disposable.add(subscription)
            }

            // Returning here keeps the team query below from ever running for a single bio.
            return
        }
        
        // With no selected team type nothing is loaded and no loading indicator is shown.
        val teamType = view.getSelectedTeamType() ?: return
        // Requires the team's content tag together with either the squad list tag or the squad
        // staff tag.
        val tagExpression = TagExpressions.quote(teamType.contentTag) + "and(" +
                TagExpressions.quote("content-squad-list") + "or" +
                TagExpressions.quote("content-squad-staff") + ")"

        view.showLoading()
        // Content that is not a BioItem is dropped, and the copy becomes a read-only List before
        // it reaches the handler.
        val subscription = bioRepository
                .getBios(0, 50, null, null, tagExpression)
                .map { items -> ArrayList(items.content.filterIsInstance(BioItem::class.java)) }
                .map { result: ArrayList<BioItem> -> result.toList() }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { players -> onLoadTeamSuccess(players) },
                    { onError() }
                )

        disposable.add(subscription)
    }

    /**
     * Both success handlers do the same work, and the name shown is the first item's known name,
     * or null for an empty result.
     */
    fun onLoadSinglePlayerSuccess(players: List<BioItem>) {
        this.players = players

        getView()?.showPlayers(players)
        getView()?.let {
            val knownName = players.firstOrNull()?.knownName
            // The reference id is looked up but its result is not used
            players.firstOrNull()?.getReferenceId("FOOTBALL_PERSON")
            it.showPlayerName(knownName)
        }
        // Adjacent names are read from the pager adapter rather than from players.
        getView()?.showAdjacentPlayerNames(getAdjacentPlayerNames())
    }

    private fun onLoadTeamSuccess(players: List<BioItem>) {
        this.players = players

        getView()?.showPlayers(players)
        getView()?.let {
            val knownName = players.firstOrNull()?.knownName
            // The reference id is looked up but its result is not used
            players.firstOrNull()?.getReferenceId("FOOTBALL_PERSON")
            it.showPlayerName(knownName)
        }
        getView()?.showAdjacentPlayerNames(getAdjacentPlayerNames())
    }

    /**
     * After a short pause the person of the bio page shown is loaded, and the info sheet is filled
     * with their data.
     */
    fun onPageSelected(position: Int) {
        // Each call adds its own timer, and after 300 ms BioPagePlayerLoader receives the tick on
        // the main scheduler with this presenter and the position.
        disposable.add(
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(BioPagePlayerLoader(this, position))
        )
    }

    /**
     * A failure on any load path only asks the view to show its error state, and the error itself
     * is discarded.
     */
    private fun onError() {
        getView()?.showError()
    }

    /**
     * Reads one page before and one after the pager's current item, so at item 0 the previous
     * lookup asks getBioItem for index -1, and its result decides that name.
     */
    fun getAdjacentPlayerNames(): Pair<String?, String?> {
        val previous = getView()?.let { it.bioPagerAdapter.getBioItem(it.binding.playersViewPager.currentItem - 1) }
        val next = getView()?.let { it.bioPagerAdapter.getBioItem(it.binding.playersViewPager.currentItem + 1) }

        return Pair(previous?.knownName, next?.knownName)
    }
}
