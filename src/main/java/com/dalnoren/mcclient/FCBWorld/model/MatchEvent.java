/*
 * ORMLite row grouping a match's goals, cards and changes into three eager collections. It is
 * linked to a MatchLiveEvent by a foreign key.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Collection;

/**
 * The goals, cards and changes of a match, keyed by the game id.
 */
@DatabaseTable
public class MatchEvent {

	/**
	 * Not generated; it is set through setId before storing.
	 */
	@DatabaseField(id=true)
	private int id;

	/**
	 * Only the id is stored, and it is not auto refreshed on read.
	 */
	@DatabaseField(foreign=true)
	private MatchLiveEvent matchLiveEvent;

	/**
	 * Eager collections are loaded when the event is read. Each element class needs a foreign
	 * MatchEvent field, as Change has.
	 */
	@ForeignCollectionField(eager=true)
	private Collection<Goal> goals;

	@ForeignCollectionField(eager=true)
	private Collection<Card> cards;

	@ForeignCollectionField(eager=true)
	private Collection<Change> changes;

	public void setId(int id) {
		this.id = id;
	}

	public void setMatchLiveEvent(MatchLiveEvent matchLiveEvent) {
		this.matchLiveEvent = matchLiveEvent;
	}

	public Collection<Goal> getGoals() {
		return goals;
	}

	public void setGoals(Collection<Goal> goals) {
		this.goals = goals;
	}

	public Collection<Card> getCards() {
		return cards;
	}

	public void setCards(Collection<Card> cards) {
		this.cards = cards;
	}

	public Collection<Change> getChanges() {
		return changes;
	}

	public void setChanges(Collection<Change> changes) {
		this.changes = changes;
	}
}
