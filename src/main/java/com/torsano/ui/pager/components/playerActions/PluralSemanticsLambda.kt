/*
 * Sets an accessibility content description that states the like count with the correct plural
 * form.
 */
package com.torsano.ui.pager.components.playerActions

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.torsano.R
import app.player.actions.LikeAction

class PluralSemanticsLambda(
    private val context: Context,
    private val model: LikeAction,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // likeCount is passed twice, once to choose the plural form and once as the format
        // argument, so a count of 1 selects the singular form.
        semantics.contentDescription = context.resources.getQuantityString(
            R.plurals.sth_content_desc_sth_likes,
            model.likeCount,
            model.likeCount,
        )
    }
}
