package com.dalnoren.mcclient.adapters.newsSP;

import java.util.ArrayList;
import java.util.List;

/** A page of the club's news. */
public class NewsList {

	private final List<NewItemList> newsList = new ArrayList<NewItemList>();

	public List<NewItemList> getNewsList() {
		return newsList;
	}
}
