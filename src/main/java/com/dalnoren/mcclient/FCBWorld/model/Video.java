/*
 * Persists a video as an ORMLite row keyed by videoId, on top of the FCBStatusModel base. The row
 * holds the scope id, the publication date, the title, the thumbnail and the play url. Most fields
 * have a getter and a setter, but the ids have only setters here.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

/**
 * A video of the list, with its date of publication.
 */
@DatabaseTable
public class Video extends FCBStatusModel {

	/**
	 * With id=true, videoId is the primary key, so saving a second video with the same id
	 * addresses the same row.
	 */
	@DatabaseField(id=true)
	private int videoId;

	@DatabaseField
	private int scopeId;

	/**
	 * DATE_LONG stores the date as epoch milliseconds in a numeric column, so rows compare and
	 * sort by time.
	 */
	@DatabaseField(dataType=DataType.DATE_LONG)
	private Date date;

	@DatabaseField
	private String title;

	@DatabaseField
	private String thumbnail;

	@DatabaseField
	private String url;

	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	public void setScopeId(int scopeId) {
		this.scopeId = scopeId;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
