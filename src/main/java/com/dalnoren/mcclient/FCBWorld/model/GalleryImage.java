/*
 * ORMLite row for one gallery picture. It is linked to its gallery only through the plain
 * galleryId column.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A picture of a gallery; it is stored under the gallery id.
 */
@DatabaseTable
public class GalleryImage {

	@DatabaseField(generatedId=true)
	private int id;

	/**
	 * The column that pictures are read by; it is not a foreign field.
	 */
	@DatabaseField
	private int galleryId;

	@DatabaseField
	private String url;

	@DatabaseField
	private String thumbnail;

	@DatabaseField
	private String text;

	/**
	 * Held in memory only; it is not stored and is null after a read.
	 */
	private Gallery gallery;

	public void setGalleryId(int galleryId) {
		this.galleryId = galleryId;
	}

	public String getUrl() {
		return url;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getText() {
		return text;
	}

	public void setGallery(Gallery gallery) {
		this.gallery = gallery;
	}
}
