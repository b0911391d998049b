package com.dalnoren.mcclient.adapters.facebook;

import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;

/** The Facebook user of the session; tells the screens when the Facebook dialog is done (601) or its action ran (600). */
public class FacebookController extends CommonAbstractDataController {

	private static final FacebookController instance = new FacebookController();

	public static FacebookController getInstance() {
		return instance;
	}

	private String facebookUserId;

	private FacebookController() {
		super();
	}

	public String getFacebookUserId() {
		return facebookUserId;
	}

	public void setFacebookUserId(String facebookUserId) {
		this.facebookUserId = facebookUserId;
	}

	public void sendActionMessage() {
		notifyHandlers(composeMessage(CommonAppMessagesI.MSG_FACEBOOK_ACTION));
	}

	public void sendDialogDismissMessage() {
		notifyHandlers(composeMessage(CommonAppMessagesI.MSG_FACEBOOK_DIALOG_DISMISS));
	}
}
