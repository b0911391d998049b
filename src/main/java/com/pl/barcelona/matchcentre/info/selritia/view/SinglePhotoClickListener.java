/*
 * Callbacks for a photo click, passing the item and title, and for a poll click.
 */
package com.pl.barcelona.matchcentre.info.selritia.view;

import com.drametor.entities.content.photo.PhotoItem;

public interface SinglePhotoClickListener {
    void onPhotoClicked(PhotoItem item, String title);

    void onPollClicked(long itemId, String title);
}
