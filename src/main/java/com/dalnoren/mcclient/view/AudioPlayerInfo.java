package com.dalnoren.mcclient.view;

/** What the audio controls play: the name shown, the URL, whether it resumes after an interruption, and who is told. */
public class AudioPlayerInfo {

	String audioName;

	String url;

	boolean mustBeResumedWhenInterrupted;

	AudioControlsView.PlayAudioListener playAudioListener;

	public String getAudioName() {
		return audioName;
	}

	public void setAudioName(String audioName) {
		this.audioName = audioName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isMustBeResumedWhenInterrupted() {
		return mustBeResumedWhenInterrupted;
	}

	public void setMustBeResumedWhenInterrupted(boolean mustBeResumedWhenInterrupted) {
		this.mustBeResumedWhenInterrupted = mustBeResumedWhenInterrupted;
	}

	public AudioControlsView.PlayAudioListener getPlayAudioListener() {
		return playAudioListener;
	}

	public void setPlayAudioListener(AudioControlsView.PlayAudioListener playAudioListener) {
		this.playAudioListener = playAudioListener;
	}
}
