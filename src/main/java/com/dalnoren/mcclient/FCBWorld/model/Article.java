/*
 * ORMLite table row for an article. It also carries its UrlImage rows in a foreign collection that
 * is read together with the article. Apart from the field annotations, the class is plain getters
 * and setters, with no logic.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Collection;
import java.util.Date;

/**
 * A news article; its images are loaded with it.
 */
@DatabaseTable
public class Article extends FCBStatusModel {

	/**
	 * Primary key supplied by the code, not generated by the database, so storing an article
	 * addresses the row with this same id.
	 */
	@DatabaseField(id=true)
	private int articleId;

	@DatabaseField
	private int scopeId;

	/**
	 * DATE_LONG stores the date as a long millisecond column; a null date is stored as null.
	 */
	@DatabaseField(dataType=DataType.DATE_LONG)
	private Date publicDate;

	@DatabaseField
	private String authorship;

	@DatabaseField
	private String subtitle;

	@DatabaseField
	private String title;

	@DatabaseField
	private String url;

	/**
	 * The full article text, kept in the same row as the list fields such as title and thumbnail.
	 */
	@DatabaseField
	private String body;

	@DatabaseField
	private String absoluteUrl;

	@DatabaseField
	private String thumbnail;

	@DatabaseField
	private String videoUrl;

	/**
	 * Eager, so reading an article also queries its images. ORMLite needs UrlImage to declare a
	 * foreign field of type Article for this collection to resolve.
	 */
	@ForeignCollectionField(eager=true)
	private Collection<UrlImage> urlImages;

	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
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

	public String getAuthorship() {
		return authorship;
	}

	public void setAuthorship(String authorship) {
		this.authorship = authorship;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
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

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getAbsoluteUrl() {
		return absoluteUrl;
	}

	public void setAbsoluteUrl(String absoluteUrl) {
		this.absoluteUrl = absoluteUrl;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public Collection<UrlImage> getUrlImages() {
		return urlImages;
	}

	/**
	 * Replacing the collection here changes only this object; storing the images is done through
	 * their own rows.
	 */
	public void setUrlImages(Collection<UrlImage> urlImages) {
		this.urlImages = urlImages;
	}
}
