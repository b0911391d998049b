/*
 * Plain mutable holder of a feed video's title, date, thumbnail URL and video URL; MultimediaInfoI
 * exposes only the title and the two URLs, so the date is extra to it.
 */
package com.dalnoren.mcclient.adapters.multimedia.beans;

import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;

import java.util.Date;

/** A video of a feed. */
public class VideoItem implements MultimediaInfoI {

	private String title;
	private Date date;
	private String thumbnailUrl;
	private String videoUrl;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public Date getDate() { return date; }
	public void setDate(Date date) { this.date = date; }
	public String getThumbnailUrl() { return thumbnailUrl; }
	public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
	public String getVideoUrl() { return videoUrl; }
	public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
}
