package com.pl.barcelona.matchcentre

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.FixtureHeroBinding

/**
 * The fixture hero card of the match centre; MatchCentreClickListener opens and closes its match
 * details.
 */
class MatchCentreHeroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: FixtureHeroBinding = FixtureHeroBinding.inflate(LayoutInflater.from(context), this, true)
}
