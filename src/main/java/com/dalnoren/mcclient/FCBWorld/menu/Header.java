/*
 * A top-level menu row: it fixes scope to empty and team id to -1, sets its own icon, and reports
 * HEADER_TYPE to MenuAdapter.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;

public class Header extends FCBOption {

	/**
	 * Sentinel icon value; when MenuAdapter sees it, it clears the row image instead of loading a
	 * resource.
	 */
	public final static int EMPTY_ICON = -2000;
	
	public static int HEADER_TYPE = 1;
		
	public Header(int resourceIcon, String text) {
		super(text,"",-1, null);
		this.resourceIcon = resourceIcon ;
	}

	public Header(int resourceIcon, String text, Class<? extends FCBActivity> activity) {
		super(text,"",-1, activity);
		this.resourceIcon = resourceIcon ;
	}
	
	@Override
	public int getType() {
		return HEADER_TYPE;
	}

}
