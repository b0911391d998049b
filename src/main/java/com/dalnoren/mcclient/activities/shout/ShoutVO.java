/*
 * A mutable holder for one announced Shout question, with getter and setter pairs only.
 */
package com.dalnoren.mcclient.activities.shout;

/** A Shout question that the server announced (command -301). */
public class ShoutVO {

	private String shoutEventId;
	private String partnerEventId;
	private String questionId;
	/**
	 * The question number is kept as text, so callers parse it themselves.
	 */
	private String questionNumber;
	/**
	 * Starts false until setNotificationActive is called.
	 */
	private boolean notificationActive;

	public String getShoutEventId() { return shoutEventId; }
	public void setShoutEventId(String shoutEventId) { this.shoutEventId = shoutEventId; }
	public String getPartnerEventId() { return partnerEventId; }
	public void setPartnerEventId(String partnerEventId) { this.partnerEventId = partnerEventId; }
	public String getQuestionId() { return questionId; }
	public void setQuestionId(String questionId) { this.questionId = questionId; }
	public String getQuestionNumber() { return questionNumber; }
	public void setQuestionNumber(String questionNumber) { this.questionNumber = questionNumber; }
	public boolean isNotificationActive() { return notificationActive; }
	public void setNotificationActive(boolean notificationActive) { this.notificationActive = notificationActive; }
}
