/*
 * Declares the callback that receives a clicked VideoItem; with one method, it can be given as a
 * lambda.
 */
package com.pl.barcelona.core;

import com.drametor.entities.content.video.VideoItem;

public interface VideoClickListener {

    void onVideoClicked(final VideoItem video);
}
