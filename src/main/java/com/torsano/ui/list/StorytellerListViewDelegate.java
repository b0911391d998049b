/*
 * Declares the callbacks a list view makes about data loading, tile taps and player dismissal;
 * @Keep stops shrinkers from removing or renaming them.
 */
package com.torsano.ui.list;

import androidx.annotation.Keep;

import com.torsano.domain.entities.StorytellerError;
import com.torsano.ui.compose.StorytellerTileType;

@Keep
public interface StorytellerListViewDelegate {
    void onDataLoadComplete(boolean success, StorytellerError storytellerError, int itemCount);

    void onDataLoadStarted();

    void onPlayerDismissed();

    void onTileTapped(StorytellerTileType storytellerTileType);
}
