/*
 * Holds one match's statistics for the local and visitor sides as plain int counters. Gson fills
 * them from a JSON object with snake_case keys, and ORMLite stores each instance as one row. Each
 * statistic appears twice, once per side, and the two JSON keys differ only in their local_ or
 * visitor_ prefix. No method computes or checks anything: every accessor reads or writes a single
 * field, so totals and percentages are kept exactly as supplied.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No table name is given, so ORMLite derives it from the class name, and renaming the class points
 * it at a different table.
 */
@DatabaseTable
public class MatchStats {

	/**
	 * With generatedId, the database assigns the key on insert when id is 0, the int default.
	 * allowGeneratedIdInsert lets a nonzero id, for example 42, be inserted as given instead.
	 */
	@DatabaseField(allowGeneratedIdInsert = true, generatedId = true)
	private int id;
	
	@DatabaseField
	private int gameId;
	@SerializedName("local_substitutions")
	@DatabaseField
	private int localSubstitutions;
	@SerializedName("local_penalty_goals")
	@DatabaseField
	private int localPenaltyGoals;
	@SerializedName("local_strikes")
	@DatabaseField
	private int localStrikes;
	@SerializedName("local_strikes_out")
	@DatabaseField
	private int localStrikesOut;
	@SerializedName("local_strikes_to_goal")
	@DatabaseField
	private int localStrikesToGoal;
	@SerializedName("local_strikes_to_post")
	@DatabaseField
	private int localStrikesToPost;
	@SerializedName("local_offsides")
	@DatabaseField
	private int localOffsides;
	@SerializedName("local_corners")
	@DatabaseField
	private int localCorners;
	@SerializedName("local_penalty_kicks_goals")
	@DatabaseField
	private int localPenaltyKicksGoals;
	@SerializedName("local_fouls")
	@DatabaseField
	private int localFouls;
	@SerializedName("local_injured")
	@DatabaseField
	private int localInjured;
	/**
	 * localCards is stored independently of the yellow, double-yellow and red counts below.
	 * Nothing here keeps it equal to their sum, so it holds whatever the JSON sent.
	 */
	@SerializedName("local_cards")
	@DatabaseField
	private int localCards;
	@SerializedName("local_yellow_cards")
	@DatabaseField
	private int localYellowCards;
	@SerializedName("local_double_yellow_cards")
	@DatabaseField
	private int localDoubleYellowCards;
	@SerializedName("local_red_cards")
	@DatabaseField
	private int localRedCards;
	/**
	 * Declared as int, so the JSON must carry a whole number: Gson rejects a fractional value such
	 * as 55.5 for an int field, and the whole parse fails. No range is enforced, and nothing ties
	 * this value to visitorPercentage.
	 */
	@SerializedName("local_percentage")
	@DatabaseField
	private int localPercentage;
	@SerializedName("local_recovered_balls")
	@DatabaseField
	private int localRecoveredBalls;
	@SerializedName("local_turnovers")
	@DatabaseField
	private int localTurnovers;

	/**
	 * The visitor block mirrors the local block field for field. A new statistic needs a field in
	 * both blocks and accessors for both. DatabaseConfigUtil must also be rerun so the ORMLite
	 * config it writes lists the new columns.
	 */
	@SerializedName("visitor_substitutions")
	@DatabaseField
	private int visitorSubstitutions;
	@SerializedName("visitor_penalty_goals")
	@DatabaseField
	private int visitorPenaltyGoals;
	@SerializedName("visitor_strikes")
	@DatabaseField
	private int visitorStrikes;
	@SerializedName("visitor_strikes_out")
	@DatabaseField
	private int visitorStrikesOut;
	@SerializedName("visitor_strikes_to_goal")
	@DatabaseField
	private int visitorStrikesToGoal;
	@SerializedName("visitor_strikes_to_post")
	@DatabaseField
	private int visitorStrikesToPost;
	@SerializedName("visitor_offsides")
	@DatabaseField
	private int visitorOffsides;
	@SerializedName("visitor_corners")
	@DatabaseField
	private int visitorCorners;
	@SerializedName("visitor_penalty_kicks_goals")
	@DatabaseField
	private int visitorPenaltyKicksGoals;
	@SerializedName("visitor_fouls")
	@DatabaseField
	private int visitorFouls;
	@SerializedName("visitor_injured")
	@DatabaseField
	private int visitorInjured;
	@SerializedName("visitor_cards")
	@DatabaseField
	private int visitorCards;
	@SerializedName("visitor_yellow_cards")
	@DatabaseField
	private int visitorYellowCards;
	@SerializedName("visitor_double_yellow_cards")
	@DatabaseField
	private int visitorDoubleYellowCards;
	@SerializedName("visitor_red_cards")
	@DatabaseField
	private int visitorRedCards;
	@SerializedName("visitor_percentage")
	@DatabaseField
	private int visitorPercentage;
	@SerializedName("visitor_recovered_balls")
	@DatabaseField
	private int visitorRecoveredBalls;
	@SerializedName("visitor_turnovers")
	@DatabaseField
	private int visitorTurnovers;

	public int getId() {
		return id;
	}

	/**
	 * Setting a nonzero id before create inserts the row under that key. Changing the id on a
	 * loaded object makes a later ORMLite update target the row with the new id instead.
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Accessors neither validate nor derive values, so negative counts are accepted as given. Gson
	 * fills fields by reflection, and ORMLite by default reads and writes fields directly, so
	 * neither library goes through these methods.
	 */
	public int getLocalSubstitutions() {
		return localSubstitutions;
	}
	
	public void setLocalSubstitutions(int localSubstitutions) {
		this.localSubstitutions = localSubstitutions;
	}

	public int getLocalPenaltyGoals() {
		return localPenaltyGoals;
	}
	
	public void setLocalPenaltyGoals(int localPenaltyGoals) {
		this.localPenaltyGoals = localPenaltyGoals;
	}

	public int getLocalStrikes() {
		return localStrikes;
	}
	
	public void setLocalStrikes(int localStrikes) {
		this.localStrikes = localStrikes;
	}

	public int getLocalStrikesOut() {
		return localStrikesOut;
	}
	
	public void setLocalStrikesOut(int localStrikesOut) {
		this.localStrikesOut = localStrikesOut;
	}

	public int getLocalStrikesToGoal() {
		return localStrikesToGoal;
	}
	
	public void setLocalStrikesToGoal(int localStrikesToGoal) {
		this.localStrikesToGoal = localStrikesToGoal;
	}

	public int getLocalStrikesToPost() {
		return localStrikesToPost;
	}
	
	public void setLocalStrikesToPost(int localStrikesToPost) {
		this.localStrikesToPost = localStrikesToPost;
	}

	public int getLocalOffsides() {
		return localOffsides;
	}
	
	public void setLocalOffsides(int localOffsides) {
		this.localOffsides = localOffsides;
	}

	public int getLocalCorners() {
		return localCorners;
	}
	
	public void setLocalCorners(int localCorners) {
		this.localCorners = localCorners;
	}

	public int getLocalPenaltyKicksGoals() {
		return localPenaltyKicksGoals;
	}
	
	public void setLocalPenaltyKicksGoals(int localPenaltyKicksGoals) {
		this.localPenaltyKicksGoals = localPenaltyKicksGoals;
	}

	public int getLocalFouls() {
		return localFouls;
	}
	
	public void setLocalFouls(int localFouls) {
		this.localFouls = localFouls;
	}

	public int getLocalInjured() {
		return localInjured;
	}
	
	public void setLocalInjured(int localInjured) {
		this.localInjured = localInjured;
	}

	public int getLocalCards() {
		return localCards;
	}
	
	public void setLocalCards(int localCards) {
		this.localCards = localCards;
	}

	public int getLocalYellowCards() {
		return localYellowCards;
	}
	
	public void setLocalYellowCards(int localYellowCards) {
		this.localYellowCards = localYellowCards;
	}
	
	public int getLocalDoubleYellowCards() {
		return localDoubleYellowCards;
	}
	
	public void setLocalDoubleYellowCards(int localDoubleYellowCards) {
		this.localDoubleYellowCards = localDoubleYellowCards;
	}

	public int getLocalRedCards() {
		return localRedCards;
	}
	
	public void setLocalRedCards(int localRedCards) {
		this.localRedCards = localRedCards;
	}

	public int getLocalPercentage() {
		return localPercentage;
	}

	public void setLocalPercentage(int localPercentage) {
		this.localPercentage = localPercentage;
	}

	public int getLocalRecoveredBalls() {
		return localRecoveredBalls;
	}
	
	public void setLocalRecoveredBalls(int localRecoveredBalls) {
		this.localRecoveredBalls = localRecoveredBalls;
	}

	public int getLocalTurnovers() {
		return localTurnovers;
	}
	
	public void setLocalTurnovers(int localTurnovers) {
		this.localTurnovers = localTurnovers;
	}
	
	
	public int getVisitorSubstitutions() {
		return visitorSubstitutions;
	}
	
	public void setVisitorSubstitutions(int visitorSubstitutions) {
		this.visitorSubstitutions = visitorSubstitutions;
	}
	
	public int getVisitorPenaltyGoals() {
		return visitorPenaltyGoals;
	}
	
	public void setVisitorPenaltyGoals(int visitorPenaltyGoals) {
		this.visitorPenaltyGoals = visitorPenaltyGoals;
	}
	
	public int getVisitorStrikes() {
		return visitorStrikes;
	}
	
	public void setVisitorStrikes(int visitorStrikes) {
		this.visitorStrikes = visitorStrikes;
	}
	
	public int getVisitorStrikesOut() {
		return visitorStrikesOut;
	}
	
	public void setVisitorStrikesOut(int visitorStrikesOut) {
		this.visitorStrikesOut = visitorStrikesOut;
	}
	
	public int getVisitorStrikesToGoal() {
		return visitorStrikesToGoal;
	}
	
	public void setVisitorStrikesToGoal(int visitorStrikesToGoal) {
		this.visitorStrikesToGoal = visitorStrikesToGoal;
	}
	
	public int getVisitorStrikesToPost() {
		return visitorStrikesToPost;
	}
	
	public void setVisitorStrikesToPost(int visitorStrikesToPost) {
		this.visitorStrikesToPost = visitorStrikesToPost;
	}
	
	public int getVisitorOffsides() {
		return visitorOffsides;
	}
	
	public void setVisitorOffsides(int visitorOffsides) {
		this.visitorOffsides = visitorOffsides;
	}
	
	public int getVisitorCorners() {
		return visitorCorners;
	}

	public void setVisitorCorners(int visitorCorners) {
		this.visitorCorners = visitorCorners;
	}

	public int getVisitorPenaltyKicksGoals() {
		return visitorPenaltyKicksGoals;
	}

	public void setVisitorPenaltyKicksGoals(int visitorPenaltyKicksGoals) {
		this.visitorPenaltyKicksGoals = visitorPenaltyKicksGoals;
	}

	public int getVisitorFouls() {
		return visitorFouls;
	}

	public void setVisitorFouls(int visitorFouls) {
		this.visitorFouls = visitorFouls;
	}

	public int getVisitorInjured() {
		return visitorInjured;
	}

	public void setVisitorInjured(int visitorInjured) {
		this.visitorInjured = visitorInjured;
	}

	public int getVisitorCards() {
		return visitorCards;
	}

	public void setVisitorCards(int visitorCards) {
		this.visitorCards = visitorCards;
	}

	public int getVisitorYellowCards() {
		return visitorYellowCards;
	}

	public void setVisitorYellowCards(int visitorYellowCards) {
		this.visitorYellowCards = visitorYellowCards;
	}
	
	public int getVisitorDoubleYellowCards() {
		return visitorDoubleYellowCards;
	}

	public void setVisitorDoubleYellowCards(int visitorDoubleYellowCards) {
		this.visitorDoubleYellowCards = visitorDoubleYellowCards;
	}
	
	public int getVisitorRedCards() {
		return visitorRedCards;
	}

	public void setVisitorRedCards(int visitorRedCards) {
		this.visitorRedCards = visitorRedCards;
	}

	public int getVisitorPercentage() {
		return visitorPercentage;
	}

	public void setVisitorPercentage(int visitorPercentage) {
		this.visitorPercentage = visitorPercentage;
	}

	public int getVisitorRecoveredBalls() {
		return visitorRecoveredBalls;
	}

	public void setVisitorRecoveredBalls(int visitorRecoveredBalls) {
		this.visitorRecoveredBalls = visitorRecoveredBalls;
	}

	public int getVisitorTurnovers() {
		return visitorTurnovers;
	}

	public void setVisitorTurnovers(int visitorTurnovers) {
		this.visitorTurnovers = visitorTurnovers;
	}
	
    /**
     * gameId is a plain int column, not an ORMLite foreign field, so no reference to another table
     * is checked when it is stored.
     */
    public int getGameId() {
		return gameId;
	}
	
    public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	
}
