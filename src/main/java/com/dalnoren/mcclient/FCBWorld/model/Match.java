/*
 * Describes one fixture as an OrmLite row keyed by the game id, which Gson also fills from JSON,
 * with several fields mapped from snake_case keys. Besides teams, scores, venue and broadcast
 * details, it links by foreign id to Competition, MatchStats and MatchLiveEvent rows. It also
 * exposes the line-up rows that point back to it as a collection OrmLite fills. Identity for
 * equals and hashCode rests on gameId alone, so two objects with different field values but the
 * same game id compare equal.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Date;

@DatabaseTable
public class Match extends MarkableWithError {
	
	/**
	 * With foreignAutoCreate off, saving a match does not insert the Competition; only its id is
	 * written, and a query refills the object.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = false, foreignAutoRefresh = true)
	private Competition competition;
	
	/**
	 * The primary key comes with the data and is not generated; the JSON key is "game_id". It is
	 * also the only input to equals and hashCode.
	 */
	@DatabaseField(id=true)
	@SerializedName("game_id")
	private int gameId;
	
	@DatabaseField
	private int teamId;
	
	/**
	 * Persisted as a text column written and parsed with this pattern, to the second, instead of
	 * as a numeric timestamp.
	 */
	@DatabaseField(dataType=DataType.DATE_STRING, format="yyyy-MM-dd HH:mm:ss")
	private Date matchDate;
	
	@DatabaseField
	private String stage;
	
	@DatabaseField
	private String group;
	
	@DatabaseField
	private String round;
	
	/**
	 * Int code; the MATCH_* constants below give 0, 1 and 2, but nothing here restricts the value.
	 */
	@DatabaseField
	private int status;
	
	@DatabaseField
	private int liveMinute;	
	
	@DatabaseField
	private String stadium;
	
	@DatabaseField
	private String localTeamName;
	
	/**
	 * Boxed, so a result can be null, which an int could not distinguish from 0; the same holds
	 * for visitorTeamResult.
	 */
	@DatabaseField
	private Integer localTeamResult;
	
	@DatabaseField
	private String localTeamLogo;
	
	@DatabaseField
	private String visitorTeamName;
	
	@DatabaseField
	private Integer visitorTeamResult;
	
	@DatabaseField
	private String visitorTeamLogo;

	@DatabaseField
	private String localCoach;
	
	@DatabaseField
	private String visitorCoach;
	
	/**
	 * Filled from the JSON key "confirmed_hour"; the getter is getConfirmed rather than
	 * isConfirmed.
	 */
	@SerializedName("confirmed_hour")
	@DatabaseField
	private boolean confirmed;
	
	@DatabaseField
	private String season;
	
	@DatabaseField
	private String city;
	
	/**
	 * Kept as a string, as read from the "stadium_capacity" key; no numeric parsing happens here.
	 */
	@SerializedName("stadium_capacity")
	@DatabaseField
	private String stadiumCapacity;
	
	@DatabaseField
	private String tv;
	
	@DatabaseField
	private String referee;
	
	/**
	 * Boxed, like cronicaArticle and imageGalleryId, so the column and the JSON may leave it null.
	 */
	@DatabaseField
	private Integer previaArticle;
	
	@DatabaseField
	private Integer cronicaArticle;
	
	@DatabaseField
	private Integer imageGalleryId;
	
	/**
	 * As with competition, only the foreign id is stored and the row is refilled on query, never
	 * auto-inserted.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = false, foreignAutoRefresh = true)	
	private MatchStats stats;
	
	/**
	 * Points at the MatchLiveEvent row, whose own match field points back here; OrmLite's
	 * auto-refresh depth limit keeps this mutual reload finite.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = false, foreignAutoRefresh = true)	
	private MatchLiveEvent event;
	
	/**
	 * The JSON keys "ticket_sales", "is_optional" and "live_status" map to this field and the next
	 * two.
	 */
	@SerializedName("ticket_sales")
	@DatabaseField
	private String ticketSales;
	
	@SerializedName("is_optional")
	@DatabaseField
	private boolean optional;
	
	@SerializedName("live_status")
	@DatabaseField
	private String liveStatus;
		
	/**
	 * No column of this table holds this. OrmLite fills it with the LineUpMember rows whose
	 * foreign field refers to this match, ordered by lineUpMemberId ascending. The field is
	 * package-private.
	 */
	@ForeignCollectionField(orderAscending=true, orderColumnName="lineUpMemberId")	
	Collection<LineUpMember> lineUps;	
	
	/**
	 * Plain int codes 0, 1 and 2 for comparing with getStatus.
	 */
	public static final int MATCH_NOT_STARTED = 0;
	
	public static final int MATCH_STARTED = 1;
	
	public static final int MATCH_FINISHED = 2;
	
	/**
	 * @return the gameId
	 */
	public int getGameId() {
		return gameId;
	}
	
	/**
	 * @param gameId the gameId to set
	 */
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	
	/**
	 * @return the teamId
	 */
	public int getTeamId() {
		return teamId;
	}
	
	/**
	 * @param teamId the teamId to set
	 */
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
	
	/**
	 * @return the stage
	 */
	public String getStage() {
		return stage;
	}
	
	/**
	 * @param stage the stage to set
	 */
	public void setStage(String stage) {
		this.stage = stage;
	}
	
	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}
	
	/**
	 * @param group the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}
	
	/**
	 * @return the round
	 */
	public String getRound() {
		return round;
	}
	
	/**
	 * @param round the round to set
	 */
	public void setRound(String round) {
		this.round = round;
	}

	/**
	 * @return the matchDate
	 */
	public Date getMatchDate() {
		return matchDate;
	}

	/**
	 * @param date the matchDate to set
	 */
	public void setMatchDate(Date date) {
		this.matchDate = date;
	}

	/**
	 * @return the competition
	 */
	public Competition getCompetition() {
		return competition;
	}

	/**
	 * @param competition the competition to set
	 */
	public void setCompetition(Competition competition) {
		this.competition = competition;
	}

	/**
	 * @return the localTeamName
	 */
	public String getLocalTeamName() {
		return localTeamName;
	}

	/**
	 * @param localTeamName the localTeamName to set
	 */
	public void setLocalTeamName(String localTeamName) {
		this.localTeamName = localTeamName;
	}

	/**
	 * @return the localTeamResult
	 */
	public Integer getLocalTeamResult() {
		return localTeamResult;
	}

	/**
	 * @param localTeamResult the localTeamResult to set
	 */
	public void setLocalTeamResult(Integer localTeamResult) {
		this.localTeamResult = localTeamResult;
	}

	/**
	 * @return the localTeamLogo
	 */
	public String getLocalTeamLogo() {
		return localTeamLogo;
	}

	/**
	 * @param localTeamLogo the localTeamLogo to set
	 */
	public void setLocalTeamLogo(String localTeamLogo) {
		this.localTeamLogo = localTeamLogo;
	}

	/**
	 * @return the visitorTeamName
	 */
	public String getVisitorTeamName() {
		return visitorTeamName;
	}

	/**
	 * @param visitorTeamName the visitorTeamName to set
	 */
	public void setVisitorTeamName(String visitorTeamName) {
		this.visitorTeamName = visitorTeamName;
	}

	/**
	 * @return the visitorTeamResult
	 */
	public Integer getVisitorTeamResult() {
		return visitorTeamResult;
	}

	/**
	 * @param visitorTeamResult the visitorTeamResult to set
	 */
	public void setVisitorTeamResult(Integer visitorTeamResult) {
		this.visitorTeamResult = visitorTeamResult;
	}

	/**
	 * @return the visitorTeamLogo
	 */
	public String getVisitorTeamLogo() {
		return visitorTeamLogo;
	}

	/**
	 * @param visitorTeamLogo the visitorTeamLogo to set
	 */
	public void setVisitorTeamLogo(String visitorTeamLogo) {
		this.visitorTeamLogo = visitorTeamLogo;
	}

	/**
	 * @return the localCoach
	 */
	public String getLocalCoach() {
		return localCoach;
	}

	/**
	 * @param localCoach the localCoach to set
	 */
	public void setLocalCoach(String localCoach) {
		this.localCoach = localCoach;
	}

	/**
	 * @return the visitorCoach
	 */
	public String getVisitorCoach() {
		return visitorCoach;
	}

	/**
	 * @param visitorCoach the visitorCoach to set
	 */
	public void setVisitorCoach(String visitorCoach) {
		this.visitorCoach = visitorCoach;
	}

	/**
	 * @return the season
	 */
	public String getSeason() {
		return season;
	}

	/**
	 * @param season the season to set
	 */
	public void setSeason(String season) {
		this.season = season;
	}
	
	@Override
	public int hashCode() {
		// Only gameId feeds the hash: 31 * 1 + gameId, so game id 7 hashes to 38. It must stay in
		// step with equals, which also looks only at gameId.
		final int prime = 31;
		int result = 1;
		result = prime * result + gameId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses getClass rather than instanceof, so a subclass instance with the same game id is
		// not equal to a plain Match.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Match other = (Match) obj;
		if (gameId != other.gameId) {
			return false;
		}
		return true;
	}

	public boolean getConfirmed() {
		return confirmed;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getLiveMinute() {
		return liveMinute;
	}

	public void setLiveMinute(int liveMinute) {
		this.liveMinute = liveMinute;
	}

	/**
	 * Returns the collection reference as held, which is null on an instance that OrmLite has not
	 * loaded and no caller has set.
	 */
	public Collection<LineUpMember> getLineUps() {
		return lineUps;
	}

	/**
	 * Only swaps the reference held by this object.
	 */
	public void setLineUps(Collection<LineUpMember> lineUps) {
		this.lineUps = lineUps;
	}

	public MatchStats getStats() {
		return stats;
	}

	public void setStats(MatchStats stats) {
		this.stats = stats;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStadium() {
		return stadium;
	}

	public void setStadium(String stadium) {
		this.stadium = stadium;
	}

	public String getStadiumCapacity() {
		return stadiumCapacity;
	}

	public void setStadiumCapacity(String stadiumCapacity) {
		this.stadiumCapacity = stadiumCapacity;
	}

	public String getTv() {
		return tv;
	}

	public void setTv(String tv) {
		this.tv = tv;
	}


	public String getReferee() {
		return referee;
	}

	public void setReferee(String referee) {
		this.referee = referee;
	}

	

	public Integer getPreviaArticle() {
		return previaArticle;
	}

	public void setPreviaArticle(Integer previaArticle) {
		this.previaArticle = previaArticle;
	}

	public Integer getCronicaArticle() {
		return cronicaArticle;
	}

	public void setCronicaArticle(Integer cronicaArticle) {
		this.cronicaArticle = cronicaArticle;
	}

	/**
	 * Returns the MatchLiveEvent that OrmLite refilled on query, or null when the foreign column
	 * held no id.
	 */
	public MatchLiveEvent getEvent() {
		return event;
	}

	public void setEvent(MatchLiveEvent event) {
		this.event = event;
	}

	public String getTicketSales() {
		return ticketSales;
	}

	public void setTicketSales(String ticketSales) {
		this.ticketSales = ticketSales;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}
	
	public String getLiveStatus() {
		return liveStatus;
	}

	public void setLiveStatus(String liveStatus) {
		this.liveStatus = liveStatus;
	}

	public Integer getImageGalleryId() {
		return imageGalleryId;
	}

	public void setImageGalleryId(Integer imageGalleryId) {
		this.imageGalleryId = imageGalleryId;
	}
}
