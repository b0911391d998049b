package com.torsano.ui.compose.components.cards;

import androidx.annotation.Keep;

import com.torsano.domain.entities.StorytellerError;

@Keep
public interface StorytellerCardViewDelegate {

    /**
     * Called when a card has finished loading its data, whether successful or not.
     *
     * @param success true when the data load was successful; false otherwise
     * @param error   when success is false, this holds the reason for the failure
     * @param itemCount number of cards loaded; 0 when the load failed
     */
    void onDataLoadComplete(boolean success, StorytellerError error, int itemCount);

}
