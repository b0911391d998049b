package com.pl.barcelona.news.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A vertical list of article rows; its owner adds and trims the rows.
 */
class ArticlesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
