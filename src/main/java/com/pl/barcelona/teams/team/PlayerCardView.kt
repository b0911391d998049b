/*
 * Fills a card from a bio with a photo, a shirt number for players, and the names laid out on
 * either one row or two. setPlayer and setStaff both go through setNames, which picks the layout
 * from the combined name length and shows one name container while hiding the other. Staff cards
 * hide the shirt number, write the position into both name containers and show only the surname.
 */
package com.pl.barcelona.teams.team

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.loadContentItemImage
import com.drametor.entities.content.bio.BioItem
import com.pl.barcelona.core.extensions.hide
import viewutils.invisible
import com.pl.barcelona.core.extensions.show

class PlayerCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private fun setPhoto(playerOrStaff: BioItem) {
        // The image is loaded at 160 by 188, with the silhouette as placeholder.
        findViewById<ImageView>(R.id.playerImage).loadContentItemImage(
                playerOrStaff,
                placeholder = R.drawable.ic_silhouette_2,
                toHeight = 188,
                toWidth = 160)
    }

    private fun setNames(forename: String?, surname: String?) {
        // A null name counts as zero. For example, 12 + 14 = 26 characters picks two rows, while
        // 10 + 15 = 25 stays on one.
        val isTooLongName = ((forename?.length ?: 0) + (surname?.length ?: 0)) > 25

        val foreNameOneRow = findViewById<TextView>(R.id.foreNameOneRow)
        val foreNameTwoRows = findViewById<TextView>(R.id.foreNameTwoRows)
        val surNameOneRow = findViewById<TextView>(R.id.surNameOneRow)
        val surNameTwoRows = findViewById<TextView>(R.id.surNameTwoRows)

        forename?.let {
            if (isTooLongName) {
                foreNameOneRow.hide()
                foreNameTwoRows.show()
                foreNameTwoRows.text = forename
            } else {
                foreNameTwoRows.hide()
                foreNameOneRow.show()
                foreNameOneRow.text = forename
            }
        } ?: foreNameOneRow.hide()

        // A null surname leaves both surname views untouched.
        surname?.let {
            if (isTooLongName) {
                surNameTwoRows.text = surname
                surNameOneRow.hide()
                surNameTwoRows.show()
            } else {
                surNameOneRow.text = surname
                surNameOneRow.show()
                surNameTwoRows.hide()
            }
        }

        if (isTooLongName) {
            findViewById<View>(R.id.oneRowNames).hide()
            findViewById<View>(R.id.twoRowsNames).show()

        } else {
            findViewById<View>(R.id.oneRowNames).show()
            findViewById<View>(R.id.twoRowsNames).hide()
        }
    }

    fun setPlayer(player: BioItem) {
        // Both containers start invisible; setNames then shows the one the name length picks.
        findViewById<View>(R.id.oneRowNames).invisible()
        findViewById<View>(R.id.twoRowsNames).invisible()
        setNames(player.forename, player.surname)

        // A missing shirt number shows as empty text rather than keeping an earlier value.
        findViewById<TextView>(R.id.shirtNumber).text = player.metadata?.shirtNumber?.toString() ?: ""
        setPhoto(player)
    }

    fun setStaff(staff: BioItem) {
        findViewById<View>(R.id.shirtNumber).hide()

        findViewById<TextView>(R.id.oneRowNames).text = staff.position
        findViewById<TextView>(R.id.twoRowsNames).text = staff.position

        setNames(null, staff.surname)

        setPhoto(staff)
    }
}
