/*
 * Holds one line-up entry as immutable values set once by the constructor; MatchVO keeps a list of
 * these for each side, and personId is the key that MatchVO.getPlayerStats looks up.
 */
package com.dalnoren.mcclient.adapters.competitions;

/** A player of a team's line-up. */
public class MatchLineups {

	private final String personId;
	private final String name;
	private final int dorsal;
	private final int positionId;

	public MatchLineups(String personId, String name, int dorsal, int positionId) {
		this.personId = personId;
		this.name = name;
		this.dorsal = dorsal;
		this.positionId = positionId;
	}

	public String getPersonId() { return personId; }
	public String getName() { return name; }
	public int getDorsal() { return dorsal; }
	/** 1 goalkeeper, 2 defender, 3 midfielder, 4 forward. */
	public int getPositionId() { return positionId; }
}
