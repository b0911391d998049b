/*
 * Gathers what is known about one match: the scalar fields from the server, the live state and the
 * state it replaced, per-side stats and line-ups, events, media and a per-player stats map. State
 * changes go through setState, which moves the old value into previousState so a caller can
 * compare the two after each update; isLiveMatch reads only the current state. The lists created
 * at construction are handed out directly and are filled in place, while images, videos and both
 * team stats stay null until their setters run.
 */
package com.dalnoren.mcclient.adapters.competitions;

import com.dalnoren.mcclient.adapters.multimedia.MultimediaInfoI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A match as the server gives it: teams, result, state ("1T", "HT", "FT" ...), minute and competition. */
public class MatchVO {

	/**
	 * A plain int, so it is 0 until setGameId is called.
	 */
	private int gameId;
	private String homeTeamId;
	private String visitTeamId;
	private String homeTeamLabel;
	private String visitTeamLabel;
	private String homeShortName;
	private String visitShortName;
	private String homeCrestUrl;
	private String visitCrestUrl;
	/**
	 * Scores are kept as the strings the server sends, so any arithmetic on them needs a parse
	 * first.
	 */
	private String homeResult;
	private String visitResult;
	private String date;
	/**
	 * Kept as an untyped string; nothing here checks its format.
	 */
	private String startingtime;
	private String state;
	/**
	 * Has no setter of its own; only setState writes it.
	 */
	private String previousState;
	/**
	 * Independent of state: nothing here resets the minute when the state leaves the live values.
	 */
	private int minute;
	private int matchStatus;
	private String matchTitleLabel;
	private String competitionName;
	private String phaseName;
	private String gameWeek;
	private String hashtag;

	public int getGameId() { return gameId; }
	public void setGameId(int gameId) { this.gameId = gameId; }
	public String getHomeTeamId() { return homeTeamId; }
	public void setHomeTeamId(String homeTeamId) { this.homeTeamId = homeTeamId; }
	public String getVisitTeamId() { return visitTeamId; }
	public void setVisitTeamId(String visitTeamId) { this.visitTeamId = visitTeamId; }
	public String getHomeTeamLabel() { return homeTeamLabel; }
	public void setHomeTeamLabel(String homeTeamLabel) { this.homeTeamLabel = homeTeamLabel; }
	public String getVisitTeamLabel() { return visitTeamLabel; }
	public void setVisitTeamLabel(String visitTeamLabel) { this.visitTeamLabel = visitTeamLabel; }
	public String getHomeShortName() { return homeShortName; }
	public void setHomeShortName(String homeShortName) { this.homeShortName = homeShortName; }
	public String getVisitShortName() { return visitShortName; }
	public void setVisitShortName(String visitShortName) { this.visitShortName = visitShortName; }
	public String getHomeCrestUrl() { return homeCrestUrl; }
	public void setHomeCrestUrl(String homeCrestUrl) { this.homeCrestUrl = homeCrestUrl; }
	public String getVisitCrestUrl() { return visitCrestUrl; }
	public void setVisitCrestUrl(String visitCrestUrl) { this.visitCrestUrl = visitCrestUrl; }
	public String getHomeResult() { return homeResult; }
	public void setHomeResult(String homeResult) { this.homeResult = homeResult; }
	public String getVisitResult() { return visitResult; }
	public void setVisitResult(String visitResult) { this.visitResult = visitResult; }
	/** The day of the match, yyyy-MM-dd. */
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getStartingtime() { return startingtime; }
	public void setStartingtime(String startingtime) { this.startingtime = startingtime; }
	public String getState() { return state; }
	/** The first state read is also the previous one (no change yet). */
	public void setState(String state) { this.previousState = this.state != null ? this.state : state; this.state = state; }
	public String getPreviousState() { return previousState; }
	public int getMinute() { return minute; }
	public void setMinute(int minute) { this.minute = minute; }
	/** 1 once the home counts the match live, 2 when it is finished. */
	public int getMatchStatus() { return matchStatus; }
	public void setMatchStatus(int matchStatus) { this.matchStatus = matchStatus; }
	/** In play: a half, half time, extra time or penalties. */
	public boolean isLiveMatch() { return "1T".equals(state) || "HT".equals(state) || "2T".equals(state) || "ET".equals(state) || "11M".equals(state); }
	public String getMatchTitleLabel() { return matchTitleLabel; }
	public void setMatchTitleLabel(String matchTitleLabel) { this.matchTitleLabel = matchTitleLabel; }
	public String getCompetitionName() { return competitionName; }
	public void setCompetitionName(String competitionName) { this.competitionName = competitionName; }
	public String getPhaseName() { return phaseName; }
	public void setPhaseName(String phaseName) { this.phaseName = phaseName; }
	public String getGameWeek() { return gameWeek; }
	public void setGameWeek(String gameWeek) { this.gameWeek = gameWeek; }
	public String getHashtag() { return hashtag; }
	public void setHashtag(String hashtag) { this.hashtag = hashtag; }

	/**
	 * Created empty and returned without a copy, so callers add events directly to this list; it
	 * is never null.
	 */
	private List<MatchEvent> events = new ArrayList<MatchEvent>();
	/**
	 * images and videos start as null and are only ever replaced whole, through their setters.
	 */
	private List<LiveMatchImage> images;
	private List<MultimediaInfoI> videos;
	private MatchTeamStats localStats;
	private MatchTeamStats visitorStats;
	/**
	 * Like events, both line-up lists are never null and are filled in place through their
	 * getters; no setter can swap them.
	 */
	private List<MatchLineups> homeTeamLineups = new ArrayList<MatchLineups>();
	private List<MatchLineups> visitingTeamLineups = new ArrayList<MatchLineups>();
	/**
	 * Keyed by personId. setPlayerStats replaces any earlier entry for the same player, and
	 * getPlayerStats returns null for a player that was never stored.
	 */
	private final Map<String, MatchPlayerStats> playerStats = new HashMap<String, MatchPlayerStats>();

	public List<MatchEvent> getEvents() { return events; }
	public List<LiveMatchImage> getImages() { return images; }
	public void setImages(List<LiveMatchImage> images) { this.images = images; }
	public List<MultimediaInfoI> getVideos() { return videos; }
	public void setVideos(List<MultimediaInfoI> videos) { this.videos = videos; }
	public MatchTeamStats getLocalStats() { return localStats; }
	public void setLocalStats(MatchTeamStats localStats) { this.localStats = localStats; }
	public MatchTeamStats getVisitorStats() { return visitorStats; }
	public void setVisitorStats(MatchTeamStats visitorStats) { this.visitorStats = visitorStats; }
	public List<MatchLineups> getHomeTeamLineups() { return homeTeamLineups; }
	public List<MatchLineups> getVisitingTeamLineups() { return visitingTeamLineups; }
	public MatchPlayerStats getPlayerStats(String personId) { return playerStats.get(personId); }
	public void setPlayerStats(String personId, MatchPlayerStats stats) { playerStats.put(personId, stats); }
}
