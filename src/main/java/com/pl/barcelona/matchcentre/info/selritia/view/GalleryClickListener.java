/*
 * Callback for a gallery click, carrying the clicked picture's id.
 */
package com.pl.barcelona.matchcentre.info.selritia.view;

public interface GalleryClickListener {
    void onGalleryClicked(long pictureId);
}
