package com.dalnoren.mcclient.view;

/** A view that a screen tells when it starts and stops (registered with registerView). */
public interface MyClubBaseView {

	void onActivityStart();

	void onActivityStop();
}
