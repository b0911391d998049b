/*
 * A mutable holder for one feed gallery. ImageItem is an inner, non-static class, so each image
 * needs an enclosing gallery instance to be created.
 */
package com.dalnoren.mcclient.adapter.multimedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An image gallery of a feed: its title, date, thumbnail and images. */
public class ImagesGalleryItem {

	/** An image of the gallery. */
	public class ImageItem {

		private String imageUrl;
		private String thumbnailUrl;

		public String getImageUrl() { return imageUrl; }
		public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
		public String getThumbnailUrl() { return thumbnailUrl; }
		public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
	}

	private String title;
	/**
	 * Date is mutable and is stored as given, so the caller can still change it.
	 */
	private Date date;
	private String thumbnailUrl;
	/**
	 * Starts as an empty list, so it is never null unless setChildrenImages stores null. The
	 * setter keeps the caller's list itself, not a copy.
	 */
	private List<ImageItem> childrenImages = new ArrayList<ImageItem>();

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public Date getDate() { return date; }
	public void setDate(Date date) { this.date = date; }
	public String getThumbnailUrl() { return thumbnailUrl; }
	public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }
	public List<ImageItem> getChildrenImages() { return childrenImages; }
	public void setChildrenImages(List<ImageItem> childrenImages) { this.childrenImages = childrenImages; }
}
