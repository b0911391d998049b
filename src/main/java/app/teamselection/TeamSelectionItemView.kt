/*
 * Draws one team row as a checkable name with the team's icon and title. On each click it flips
 * its own check mark before telling the listener. The row changes at once, without waiting for the
 * presenter to render again.
 */
package app.teamselection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pl.barcelona.R
import app.binding2.TeamNameItemBinding

class TeamSelectionItemView(context: Context): FrameLayout(context, null, 0) {
    /**
     * With attachToRoot true, the row layout becomes a child of this FrameLayout.
     */
    val binding : TeamNameItemBinding = TeamNameItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Rows fill the list's width and are only as tall as their content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun render(listener: TeamSelectionListener?, team: TeamSelectionViewData) {
        binding.teamName.text = context.getString(team.selectionType.titleId)
        binding.teamName.setCompoundDrawablesWithIntrinsicBounds(team.selectionType.icon, 0, 0, 0)
        if (team.enabled) {
            binding.teamName.setCheckMarkDrawable(context.getDrawable(R.drawable.ic_check_blue))
            binding.teamName.setChecked(true)
        }
        else {
            binding.teamName.setCheckMarkDrawable(null)
            binding.teamName.setChecked(false)
        }
        // The click handler is replaced on every bind, so a recycled view always reports the team
        // it was last bound to.
        binding.teamName.setOnClickListener {
            if (binding.teamName.isChecked) {
                binding.teamName.setCheckMarkDrawable(null)
                binding.teamName.setChecked(false);
            }
            else {
                binding.teamName.setCheckMarkDrawable(context.getDrawable(R.drawable.ic_check_blue))
                binding.teamName.setChecked(true)
            }
            listener?.onTeamToggled(team);
        }
    }
}
