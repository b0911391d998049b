/*
 * Records one line of a live match feed as an OrmLite row keyed by a random UUID string: minute,
 * part, text, an int event code and a sequence number, linked to its MatchLiveEvent.
 * getDrawableHecho maps the event code to an Android drawable id, and setMatch copies the event's
 * gameId into this row. equals and hashCode compare the id, minute and part.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalnoren.mcclient.FCBWorld.R;

import java.util.UUID;

@DatabaseTable
public class MatchLive {

	/**
	 * Event codes compared against hecho; only five of them have an icon in getDrawableHecho.
	 */
	public static final int HECHO_GOAL = 2;
	public static final int HECHO_YELLOW_CARD = 41;
	public static final int HECHO_RED_CARD = 42;
	public static final int HECHO_DOUBLE_YELLOW_CARD = 43;
	public static final int HECHO_START_STOP_MATCH = 33;
	public static final int HECHO_PLAYER_CHANGE = 5;
	
	
	/**
	 * Each new object gets a fresh UUID, so it is unique before insert; OrmLite replaces it with
	 * the stored id when it loads a row.
	 */
	@DatabaseField(id=true)
	private String id = UUID.randomUUID().toString();
	
	@DatabaseField
	private int gameId;
	
	@DatabaseField
	private Integer minuto;
		
	@DatabaseField
	private String frase;
	
	@DatabaseField
	private int hecho;
	
	@DatabaseField
	private Integer parte;
	
	/**
	 * MatchLiveEvent orders its collection by this column, highest first.
	 */
	@DatabaseField
	private long secuencia;
	
	@DatabaseField(foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)	
	private MatchLiveEvent matchLiveEvent;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getMinuto() {
		return minuto;
	}

	public void setMinuto(Integer minuto) {
		this.minuto = minuto;
	}

	public String getFrase() {
		return frase;
	}

	public void setFrase(String frase) {
		this.frase = frase;
	}

	public int getHecho() {
		return hecho;
	}

	public void setHecho(int hecho) {
		this.hecho = hecho;
	}

	public Integer getParte() {
		return parte;
	}

	public void setParte(Integer parte) {
		this.parte = parte;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public MatchLiveEvent getMatchLiveEvent() {
		return matchLiveEvent;
	}

	/**
	 * Dereferences the argument, so a null event throws NullPointerException; gameId is copied
	 * once and does not follow later changes to the event.
	 */
	public void setMatch(MatchLiveEvent matchLiveEvent) {
		this.matchLiveEvent = matchLiveEvent;
		this.setGameId(matchLiveEvent.getGameId());
	}

	public void setSecuencia(long secuencia) {
		this.secuencia = secuencia;
	}

	public long getSecuencia() {
		return secuencia;
	}
	
	public int getDrawableHecho() {
		// -1 is returned for any code without a case, including HECHO_START_STOP_MATCH.
		int d = -1;
		switch (this.hecho) {
		case (HECHO_GOAL): d = R.drawable.ball_live; break;
		case (HECHO_YELLOW_CARD): d =  R.drawable.yellowcard; break;
		case (HECHO_RED_CARD): d =  R.drawable.redcard; break;
		case (HECHO_DOUBLE_YELLOW_CARD): d =  R.drawable.yellow_double_card; break;
		case (HECHO_PLAYER_CHANGE): d =  R.drawable.change_live; break;		
		}
		return d;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same three fields as equals: for a null id, minute 10 and a null part, ((31 +
		// 0) * 31 + 10) * 31 + 0 gives 30101.
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((minuto == null) ? 0 : minuto.hashCode());
		result = prime * result + ((parte == null) ? 0 : parte.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MatchLive other = (MatchLive) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (minuto == null) {
			if (other.minuto != null)
				return false;
		} else if (!minuto.equals(other.minuto))
			return false;
		if (parte == null) {
			if (other.parte != null)
				return false;
		} else if (!parte.equals(other.parte))
			return false;
		return true;
	}
	
	
}
