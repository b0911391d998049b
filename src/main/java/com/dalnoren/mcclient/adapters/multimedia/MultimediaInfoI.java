package com.dalnoren.mcclient.adapters.multimedia;

/** A video or image that a screen lists: its title, thumbnail and content URL. */
public interface MultimediaInfoI {

	String getTitle();

	String getThumbnailUrl();

	String getVideoUrl();
}
