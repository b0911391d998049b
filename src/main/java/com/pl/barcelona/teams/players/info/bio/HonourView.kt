/*
 * A frame view that fills its inflated honour row from an Honour: the name, the years joined with
 * a space-and-bullet separator, and the number of years.
 */
package com.pl.barcelona.teams.players.info.bio

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.pl.barcelona.R
import com.drametor.entities.content.bio.Honour

class HonourView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    fun setHonour(honour: Honour) {
        findViewById<TextView>(R.id.honourCompetitionName).text = honour.name
        // Two years, 2009 and 2011, read "2009 •2011", and the count shows 2.
        findViewById<TextView>(R.id.honourPrizeYears).text = honour.years.joinToString(" •")
        findViewById<TextView>(R.id.honourPrizeCount).text = honour.years.size.toString()
    }
}
