/*
 * Turns the stored favourite teams into selectable rows and writes toggles back. attachView builds
 * one row per TeamSelectionType except FIRST_TEAM, marked enabled if it is among the favourites,
 * and pushes the rows to the view. toggleTeam flips membership, saves the list, then starts a
 * notification sync.
 */
package app.teamselection

import com.pl.barcelona.account.notifications.TeamSelectionView
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.team.TeamPreferences
import com.pl.barcelona.data.team.TeamSelectionType
import repository.NotificationsRepository

class TeamSelectionPresenter(
    val teamPreferences: TeamPreferences,
    val notifications: NotificationsRepository
):BasePresenter()
{
    private fun getView() = view as TeamSelectionView?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        val favoriteTeams = this.teamPreferences.getFavouriteTeams()
        // If the favourites hold one type, only that row starts enabled, and FIRST_TEAM never
        // appears even when it is a favourite.
        val teamSelectionViewData: List<TeamSelectionViewData> = TeamSelectionType.values().asList().filterNot { it == TeamSelectionType.FIRST_TEAM}.run {
            this.map { selection ->
                TeamSelectionViewData(
                        selectionType = selection,
                        enabled = favoriteTeams.any {it == selection}
                )
            }
        }
        this.getView()?.let { view ->
            view.renderTeams(teamSelectionViewData.toList())
        }
    }

    fun toggleTeam(team: TeamSelectionViewData) {
        var favoriteTeams = this.teamPreferences.getFavouriteTeams().toMutableList()
        if (favoriteTeams.contains(team.selectionType)) {
            favoriteTeams.remove(team.selectionType)
        }
        else {
            favoriteTeams.add(team.selectionType)
        }
        this.teamPreferences.setFavouriteTeams(favoriteTeams)
        // The sync starts only after setFavouriteTeams has stored the new list.
        this.notifications.syncNotifications().subscribe().addToComposite()
    }

}
