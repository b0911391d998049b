/*
 * A mutable holder with a getter and setter per field and no checks or defaults. It carries a
 * single question id as well as an array of question ids.
 */
package com.dalnoren.mcclient.activities.shout;

/** A Shout push notification as ShoutController.parseShoutPush reads it. */
public class ShoutNotification {

	/**
	 * Every field starts as null and stays null until its setter runs, so readers must handle null
	 * for each one.
	 */
	private String type;
	private String notificationType;
	private String contextId;
	private String notificationId;
	private String alert;
	private String sound;
	private String gameId;
	private String questionId;
	private String[] questionIds;
	private String notificationTitle;
	private String notificationSubtitle;
	private String pushText;

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getNotificationType() { return notificationType; }
	public void setNotificationType(String notificationType) { this.notificationType = notificationType; }
	public String getContextId() { return contextId; }
	public void setContextId(String contextId) { this.contextId = contextId; }
	public String getNotificationId() { return notificationId; }
	public void setNotificationId(String notificationId) { this.notificationId = notificationId; }
	public String getAlert() { return alert; }
	public void setAlert(String alert) { this.alert = alert; }
	public String getSound() { return sound; }
	public void setSound(String sound) { this.sound = sound; }
	public String getGameId() { return gameId; }
	public void setGameId(String gameId) { this.gameId = gameId; }
	public String getQuestionId() { return questionId; }
	public void setQuestionId(String questionId) { this.questionId = questionId; }
	/**
	 * Returns the stored array itself, so changes made through it show up in this object.
	 */
	public String[] getQuestionIds() { return questionIds; }
	/**
	 * The array is stored as given, not copied, so the caller and this object share it.
	 */
	public void setQuestionIds(String[] questionIds) { this.questionIds = questionIds; }
	public String getNotificationTitle() { return notificationTitle; }
	public void setNotificationTitle(String notificationTitle) { this.notificationTitle = notificationTitle; }
	public String getNotificationSubtitle() { return notificationSubtitle; }
	public void setNotificationSubtitle(String notificationSubtitle) { this.notificationSubtitle = notificationSubtitle; }
	public String getPushText() { return pushText; }
	public void setPushText(String pushText) { this.pushText = pushText; }
}
