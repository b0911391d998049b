/*
 * Renders one row of a league standings table as a LinearLayout. Construction inflates the row
 * layout and finds its horizontal scroller. bind copies a StandingsViewEntryData into the text,
 * trend, badge and qualification-strip views and colours the row. setInitialScrollPosition aligns
 * the scroller, deferring the scroll to a pre-draw listener while the row has no width. The
 * expanded flag picks the layout at inflation and decides whether bind fills the goal columns.
 */
package com.pl.barcelona.matches

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.time.BadgeImageLoader
import com.pl.barcelona.core.util.AssetsUtil
import ui.ViewUtils
import com.pl.barcelona.core.view.ListenableHorizontalScrollView
import com.pl.barcelona.matches.data.AnnotationType
import com.pl.barcelona.matches.data.EntryMovement
import football.standings.StandingsViewEntryData

class MatchEntryView : LinearLayout {

    /**
     * Kotlin runs property initializers before this body, so expanded is still false when initView
     * reads it and this constructor always inflates the compact layout; scrollView is looked up
     * only after inflation so the view exists.
     */
    constructor(context: Context) : super(context) {
        initView(context)
        scrollView = findViewById(R.id.match_entry_scroll)
    }

    /**
     * Unlike the one-argument constructor, this one inflates no layout and leaves scrollView null.
     */
    constructor(context: Context, variant: Int) : super(context)

    private fun initView(context: Context) {
        val layout = if (expanded) R.layout.view_match_entry_expanded else R.layout.view_match_entry
        View.inflate(context, layout, this)
        // Set after inflation, so the row fills its parent's width and is as tall as its inflated
        // content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var scrollView: ListenableHorizontalScrollView? = null

    /**
     * Scrolls the row to initialX and does nothing if it is already there. scrollView is set by the
     * one-argument constructor or by StandingsAdapter after it inflates its row; without it this returns early.
     */
    fun setInitialScrollPosition(initialX: Int) {
        val scrollView = scrollView ?: return
        if (scrollView.scrollX != initialX) {
            // Until the scroller has been laid out its width is 0, so the scroll is handed to a
            // pre-draw listener built from the scroller, this row and the target instead of being
            // applied now.
            if (scrollView.width > 0) {
                scrollView.scrollTo(initialX, 0)
            }
            else {
                scrollView.viewTreeObserver.addOnPreDrawListener(
                    ScrollOnPreDrawListener(scrollView, this, initialX)
                )
            }
        }
    }

    /**
     * Read when initView picks the layout and again on every bind; changing it after construction
     * changes which columns bind fills but does not swap the inflated layout.
     */
    var expanded = false

    fun bind(entry: StandingsViewEntryData, index: Int) {
        // Each lookup uses ?. so a view missing from the inflated layout is skipped rather than
        // failing.
        findViewById<TextView>(R.id.match_entry_name)?.text = entry.name
        findViewById<TextView>(R.id.match_entry_team_position)?.text = entry.position.toString()
        findViewById<TextView>(R.id.match_entry_points)?.text = entry.points.toString()
        findViewById<TextView>(R.id.match_entry_played)?.text = entry.played.toString()
        findViewById<TextView>(R.id.match_entry_won)?.text = entry.won.toString()
        findViewById<TextView>(R.id.match_entry_drawn)?.text = entry.drawn.toString()
        findViewById<TextView>(R.id.match_entry_lost)?.text = entry.lost.toString()

        // Goal columns are filled only for expanded rows and are not cleared otherwise.
        if (expanded) {
            findViewById<TextView>(R.id.match_entry_for)?.text = entry.gf.toString()
            findViewById<TextView>(R.id.match_entry_against)?.text = entry.ga.toString()
            findViewById<TextView>(R.id.match_entry_difference)?.text = entry.gd.toString()
        }

        // The if expression both sets the background and yields the text colour: white on the team
        // drawable for Barcelona, black on a plain colour for the rest.
        val textColor = if (entry.isBarcelona) {
            background = ContextCompat.getDrawable(context, R.drawable.rect_team_entry)
            ContextCompat.getColor(context, R.color.white)
        }
        else {
            // For example index 4 gives a white row and index 5 an umber one.
            setBackgroundColor(ContextCompat.getColor(context, if (index % 2 == 0) R.color.white else R.color.umber))
            ContextCompat.getColor(context, R.color.black)
        }

        // 1. if team is Barca then background
        // 2. otherwise the row background alternates by index

        findViewById<TextView>(R.id.match_entry_team_position)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_name)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_points)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_played)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_won)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_drawn)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_lost)?.setTextColor(textColor)
        // These three are coloured on every bind, expanded or not; in a layout without them the ?.
        // call does nothing.
        findViewById<TextView>(R.id.match_entry_for)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_against)?.setTextColor(textColor)
        findViewById<TextView>(R.id.match_entry_difference)?.setTextColor(textColor)

        // Movements other than UP, DOWN and SAME leave whatever image the view already shows.
        findViewById<ImageView>(R.id.match_entry_trend)?.also {
            when (entry.movement) {
                EntryMovement.UP -> it.setImageResource(R.drawable.ic_standings_arrow_up)
                EntryMovement.DOWN -> it.setImageResource(R.drawable.ic_standings_arrow_down)
                EntryMovement.SAME -> it.setImageResource(R.drawable.ic_standings_arrow_same)
                else -> {}
            }
        }

        // Requests the low-resolution badge for the entry's optaId into this ImageView.
        val badge: ImageView = findViewById(R.id.match_entry_badge)
        BadgeImageLoader.load(
            entry.optaId,
            "",
            badge,
            AssetsUtil.BadgeImageType.LOW_RES,
            null,
            null
        )

        // NONE and the two Champions League playoff and next-round values hide the strip;
        // CHAMPIONS, EUROPA_LEAGUE, SEGUNDA_DIVISION and CONFERENCE_LEAGUE show it and set its
        // colour on every bind, SEGUNDA_DIVISION using the general qualification colour.
        val matchEntryQualification = findViewById<View>(R.id.match_entry_qualification)
        when (entry.annotation) {
            AnnotationType.NONE -> ViewUtils.hide(matchEntryQualification!!)
            AnnotationType.CHAMPIONS -> {
                matchEntryQualification?.also { ViewUtils.show(it) }
                matchEntryQualification?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.match_entry_champions_league)
                )
            }
            AnnotationType.CHAMPIONS_LEAGUE_PLAYOFFS -> {
                ViewUtils.hide(matchEntryQualification!!)
            }
            AnnotationType.EUROPA_LEAGUE -> {
                matchEntryQualification?.also { ViewUtils.show(it) }
                matchEntryQualification?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.match_entry_europa_league)
                )
            }
            AnnotationType.CHAMPIONS_LEAGUE_NEXT_ROUND -> {
                ViewUtils.hide(matchEntryQualification!!)
            }
            AnnotationType.SEGUNDA_DIVISION -> {
                matchEntryQualification?.also { ViewUtils.show(it) }
                matchEntryQualification?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.match_entry_qualification)
                )
            }
            AnnotationType.CONFERENCE_LEAGUE -> {
                matchEntryQualification?.also { ViewUtils.show(it) }
                matchEntryQualification?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.match_entry_conference_league)
                )
            }
        }
    }
}
