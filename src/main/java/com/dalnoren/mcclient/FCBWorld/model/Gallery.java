/*
 * ORMLite row for a gallery, read from JSON with Gson names such as image_gallery_id. Its pictures
 * are not a database column; they are set separately through setPictures.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.google.gson.annotations.SerializedName;
import java.util.Collection;
import java.util.Date;

/**
 * An image gallery; its pictures are stored and read apart (GalleryImage by galleryId).
 */
@DatabaseTable
public class Gallery extends FCBStatusModel {

	/**
	 * Primary key taken from the service's image_gallery_id, not generated by the database.
	 */
	@DatabaseField(id=true)
	@SerializedName("image_gallery_id")
	private int galleryId;

	@DatabaseField
	@SerializedName("scope_id")
	private int scopeId;

	/**
	 * Stored as a long millisecond column.
	 */
	@DatabaseField(dataType=DataType.DATE_LONG)
	private Date publicDate;

	@DatabaseField
	private String image;

	@DatabaseField
	private String title;

	@DatabaseField
	private String url;

	/**
	 * The count as the service gives it; it is stored and never derived from pictures, so the two
	 * can differ.
	 */
	@DatabaseField
	@SerializedName("images_count")
	private int imagesCount;

	/**
	 * Not a DatabaseField, so it is never stored with the gallery and stays null after a read
	 * until setPictures. Gson can still fill it from a pictures key.
	 */
	private Collection<GalleryImage> pictures;

	public int getGalleryId() {
		return galleryId;
	}

	public void setGalleryId(int galleryId) {
		this.galleryId = galleryId;
	}

	public int getScopeId() {
		return scopeId;
	}

	public void setScopeId(int scopeId) {
		this.scopeId = scopeId;
	}

	public Date getPublicDate() {
		return publicDate;
	}

	public void setPublicDate(Date publicDate) {
		this.publicDate = publicDate;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getImagesCount() {
		return imagesCount;
	}

	public void setImagesCount(int imagesCount) {
		this.imagesCount = imagesCount;
	}

	public Collection<GalleryImage> getPictures() {
		return pictures;
	}

	public void setPictures(Collection<GalleryImage> pictures) {
		this.pictures = pictures;
	}
}
