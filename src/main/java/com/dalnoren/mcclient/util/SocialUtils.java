/*
 * Wires a Facebook sign-in button through three nested callbacks. The tap opens the active
 * session, allowing the login screen to be shown. The session callback asks for the user's profile
 * once the session is open. The profile callback starts SendFacebookConnect with the e-mail.
 */
package com.dalnoren.mcclient.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.profile.SendFacebookConnect;
import com.dalnoren.mcclient.view.CircleImageView;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

/** Social sign-in buttons. */
public class SocialUtils {

	/**
	 * A tap opens a Facebook session; once it is open, the user's e-mail goes to the server
	 * (SendFacebookConnect), which fills the given views and closes the dialog.
	 */
	public static void setListenerToFacebookButton(final CommonAbstractActivity activity, final LinearLayout facebookButton,
			final EditText emailView, final EditText usernameView, final CircleImageView imageProfile, final Dialog dialog) {
		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Session.openActiveSession(activity, true, new Session.StatusCallback() {
					@Override
					public void call(Session session, SessionState state, Exception exception) {
						// The status callback can also run for states that are not open; those are
						// ignored here.
						if (session.isOpened()) {
							Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
								@Override
								public void onCompleted(GraphUser user, Response response) {
									// When there is no user or no e-mail field, nothing is sent
									// and the dialog stays as it is.
									if (user != null && user.asMap().get("email") != null) {
										new SendFacebookConnect(activity, emailView, usernameView, imageProfile, facebookButton, dialog)
												.execute(user.asMap().get("email").toString());
									}
								}
							});
						}
					}
				});
			}
		});
	}
}
