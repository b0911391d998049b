package com.dalnoren.mcclient.adapters;

/**
 * The state of the audio player that the server commands (message 602): -1 undefined, 0 stopped,
 * 1 playing; with the URL it plays and the state before.
 */
public class AudioPlayerController extends CommonAbstractDataController {

	private static final AudioPlayerController instance = new AudioPlayerController();

	public static AudioPlayerController getInstance() {
		return instance;
	}

	private int state = -1;

	private int previousState = -1;

	private String url;

	private boolean alertShownYet = false;

	private AudioPlayerController() {
		super();
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getPreviousState() {
		return previousState;
	}

	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isAlertShownYet() {
		return alertShownYet;
	}

	public void setAlertShownYet(boolean alertShownYet) {
		this.alertShownYet = alertShownYet;
	}
}
