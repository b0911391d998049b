// Stand-in for the TokTv social TV SDK (tv.tok, no registry serves it): the match data the app hands it.
package tv.tok.model;

import java.util.Date;

/** A match as TokTv shows it: teams, logos, competition, place, time and, once started, scores. */
public class MatchInfo {

    public String homeName, awayName, homeLogoURL, awayLogoURL;

    public String competition, matchday, location, stadium;

    public Date datetime;

    public boolean showScores;

    public Integer homeScore, awayScore;

    public String homeScorers, awayScorers;
}
