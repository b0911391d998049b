/*
 * Groups the live feed for one match as an OrmLite row keyed by game id, linking to the Match and
 * a MatchEvent and collecting its MatchLive rows.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable
public class MatchLiveEvent {
	
	@DatabaseField(id=true)
	private int gameId;
	
	@DatabaseField(foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)	
	private Match match;
	
	@DatabaseField(foreign = true, foreignAutoCreate = false, foreignAutoRefresh = true)	
	private MatchEvent event;

	/**
	 * OrmLite fills this with the MatchLive rows whose matchLiveEvent column holds this gameId,
	 * highest secuencia first.
	 */
	@ForeignCollectionField(orderAscending=false, orderColumnName="secuencia")	
	Collection<MatchLive> matchLive;

	public Collection<MatchLive> getMatchLive() {
		return matchLive;
	}

	public void setMatchLive(Collection<MatchLive> matchLive) {
		this.matchLive = matchLive;
	}

	public MatchEvent getEvent() {
		return event;
	}

	public void setEvent(MatchEvent event) {
		this.event = event;
	}

	public Match getMatch() {
		return match;
	}

	/**
	 * A null match throws NullPointerException; the key is copied from the match, so call this
	 * before the row is created.
	 */
	public void setMatch(Match match) {
		this.match = match;
		this.setGameId(match.getGameId());
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

}
