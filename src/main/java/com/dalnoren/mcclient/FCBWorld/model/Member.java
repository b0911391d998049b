/*
 * ORMLite row for a team member, filled by Gson using the snake_case keys named on some fields.
 * The profile values are stored as given, with no parsing. The season stats are not a column; they
 * are attached separately through setMemberStats.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a team (player or coach); its stats are stored and read apart.
 */
@DatabaseTable
public class Member {

	/**
	 * The primary key comes from member_id, not from the database. MemberStats rows use the same
	 * id.
	 */
	@DatabaseField(id=true)
	@SerializedName("member_id")
	private int memberId;

	/**
	 * Nullable, so a member can be stored without a team.
	 */
	@DatabaseField
	private Integer teamId;

	@DatabaseField
	private String name;

	@DatabaseField
	@SerializedName("short_name")
	private String shortName;

	@DatabaseField
	private String position;

	/**
	 * Nullable: no number stays null, not 0.
	 */
	@DatabaseField
	private Integer dorsal;

	/**
	 * Read from is_coach; the accessor is isCoach.
	 */
	@DatabaseField
	@SerializedName("is_coach")
	private boolean coach;

	@DatabaseField
	private String url;

	@DatabaseField
	private String thumbnail;

	/**
	 * Kept separately from thumbnail, so each one is stored and read on its own.
	 */
	@DatabaseField
	private String imageUrl;

	/**
	 * Nullable; read from order_number.
	 */
	@DatabaseField
	@SerializedName("order_number")
	private Integer orderNumber;

	/**
	 * Stored as raw text; nothing here parses it as a date.
	 */
	@DatabaseField
	private String birthday;

	@DatabaseField
	private String birthplace;

	/**
	 * Weight and height are kept as text, units and all, exactly as received.
	 */
	@DatabaseField
	private String weight;

	@DatabaseField
	private String height;

	@DatabaseField
	private String facebook;

	@DatabaseField
	private String twitter;

	@DatabaseField
	private String website;

	/**
	 * Read from technical_profile and stored as one text column.
	 */
	@DatabaseField
	@SerializedName("technical_profile")
	private String technicalProfile;

	/**
	 * Not a DatabaseField, so it is never stored with the member and is null after a read until
	 * setMemberStats. Gson can still fill it from a memberStats key.
	 */
	private MemberStats memberStats;

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public Integer getDorsal() {
		return dorsal;
	}

	public void setDorsal(Integer dorsal) {
		this.dorsal = dorsal;
	}

	public boolean isCoach() {
		return coach;
	}

	public void setCoach(boolean coach) {
		this.coach = coach;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public Integer getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getFacebook() {
		return facebook;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public String getTwitter() {
		return twitter;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getTechnicalProfile() {
		return technicalProfile;
	}

	public void setTechnicalProfile(String technicalProfile) {
		this.technicalProfile = technicalProfile;
	}

	public MemberStats getMemberStats() {
		return memberStats;
	}

	/**
	 * Only attaches the object; its own row is stored through the MemberStats table.
	 */
	public void setMemberStats(MemberStats memberStats) {
		this.memberStats = memberStats;
	}
}
