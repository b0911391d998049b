/*
 * Extends the base menu Option with a scope string, a team id and an activity class.
 * MenuListView's click handler reads these three values to build and start an Intent, and Header
 * and MenuCreator adjust them through the setters after construction.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import com.dalnoren.mcclient.FCBWorld.FCBActivityBase;

public class FCBOption extends Option {

	String scope;
	int teamId;
	Class<? extends FCBActivityBase> activity;
	
	public FCBOption(String text, String scope, int teamId, Class<? extends FCBActivityBase> activity) {
		super(text);
		this.scope = scope;
		this.teamId = teamId;
		this.activity = activity;
	}

	public FCBOption(String txt, int resourceIcon, String scope, int teamId, Class<? extends FCBActivityBase> activity) {
		super(txt, resourceIcon);
		this.scope = scope;
		this.teamId = teamId;
		this.activity = activity;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public int getTeamId() {
		return teamId;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	public Class<? extends FCBActivityBase> getActivity() {
		return activity;
	}

	public void setActivity(Class<? extends FCBActivityBase> activity) {
		this.activity = activity;
	}
	
	/**
	 * An option counts as clickable once it has an activity class, even when the base Option alone
	 * would say no.
	 */
	public boolean isClickable() {
		return super.isClickable() || activity != null;
	}
}
