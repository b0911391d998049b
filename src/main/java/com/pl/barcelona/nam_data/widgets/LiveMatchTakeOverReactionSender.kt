/*
 * Callback carried in the reaction data: invoking it sends the given reaction id through the
 * widget's reactions repository.
 */
package com.pl.barcelona.nam_data.widgets

internal class LiveMatchTakeOverReactionSender(private val widget: LiveMatchTakeOverNamWidget) : Function1<Long, Unit> {
    override fun invoke(reactionId: Long) {
        widget.sendReactionUseCase.reactionsRepository.sendMatchReaction(reactionId)
    }

}
