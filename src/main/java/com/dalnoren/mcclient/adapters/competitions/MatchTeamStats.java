/*
 * A mutable holder for one side's counters in a match. MatchVO keeps one for the home side and one
 * for the visitors, and each is null until it is set. Every counter here also exists on
 * MatchPlayerStats.
 */
package com.dalnoren.mcclient.adapters.competitions;

/** A team's figures in a live match. */
public class MatchTeamStats {

	/**
	 * Unset counters read as 0, the int default, so a figure the server never sent looks the same
	 * as a true zero.
	 */
	private int minutes;
	private int assists;
	private int attempts;
	private int attemptsOnTarget;
	private int foulsCommitted;
	private int passesCompleted;
	/**
	 * As with the player figures, nothing checks passesCompleted against passesMade or
	 * attemptsOnTarget against attempts.
	 */
	private int passesMade;
	private int recoveredBalls;
	/**
	 * Cards are plain counts and no upper limit is applied.
	 */
	private int redCards;
	private int turnovers;
	private int yellowCards;

	public int getMinutes() { return minutes; }
	public void setMinutes(int minutes) { this.minutes = minutes; }
	public int getAssists() { return assists; }
	public void setAssists(int assists) { this.assists = assists; }
	public int getAttempts() { return attempts; }
	public void setAttempts(int attempts) { this.attempts = attempts; }
	public int getAttemptsOnTarget() { return attemptsOnTarget; }
	public void setAttemptsOnTarget(int attemptsOnTarget) { this.attemptsOnTarget = attemptsOnTarget; }
	public int getFoulsCommitted() { return foulsCommitted; }
	public void setFoulsCommitted(int foulsCommitted) { this.foulsCommitted = foulsCommitted; }
	public int getPassesCompleted() { return passesCompleted; }
	public void setPassesCompleted(int passesCompleted) { this.passesCompleted = passesCompleted; }
	public int getPassesMade() { return passesMade; }
	public void setPassesMade(int passesMade) { this.passesMade = passesMade; }
	public int getRecoveredBalls() { return recoveredBalls; }
	public void setRecoveredBalls(int recoveredBalls) { this.recoveredBalls = recoveredBalls; }
	public int getRedCards() { return redCards; }
	public void setRedCards(int redCards) { this.redCards = redCards; }
	public int getTurnovers() { return turnovers; }
	public void setTurnovers(int turnovers) { this.turnovers = turnovers; }
	public int getYellowCards() { return yellowCards; }
	public void setYellowCards(int yellowCards) { this.yellowCards = yellowCards; }
}
