/*
 * Stores an article's image as an ORMLite row whose primary key is the url, so the same url can be
 * stored only once.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An image of an article, keyed by its url.
 */
@DatabaseTable
public class UrlImage {

	@DatabaseField(id=true)
	private String urlImage;

	/**
	 * With foreign=true, ORMLite stores only the article's id in this row.
	 */
	@DatabaseField(foreign=true)
	private Article article;

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public Article getArticle() {
		return article;
	}

	public void setArticle(Article article) {
		this.article = article;
	}
}
