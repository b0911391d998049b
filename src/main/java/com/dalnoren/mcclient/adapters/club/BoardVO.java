/*
 * Immutable holder for one board member's name, rank, working area and image URL, all set in the
 * constructor; ClubController builds one from each row of its server answer.
 */
package com.dalnoren.mcclient.adapters.club;

/** A member of the club's board. */
public class BoardVO {

	private final String name;
	private final String rank;
	private final String workingArea;
	private final String imageUrl;

	public BoardVO(String name, String rank, String workingArea, String imageUrl) {
		this.name = name;
		this.rank = rank;
		this.workingArea = workingArea;
		this.imageUrl = imageUrl;
	}

	public String getName() { return name; }
	public String getRank() { return rank; }
	public String getWorkingArea() { return workingArea; }
	public String getImageUrl() { return imageUrl; }
}
