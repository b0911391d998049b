/*
 * Links a Facebook login to the local account by sending the Facebook email to the server and
 * comparing the username it returns with the stored one. When they match, it opens a Facebook
 * session, fetches the signed-in user, stores the id and email, fills the email and name fields
 * and starts GetFacebookImageTask with the user id. When they differ, it asks the user to confirm.
 * The positive choice then runs GetAnotherDataUserTask with the returned username, passing on the
 * same views and dialog.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.CircleImageView;

public class SendFacebookConnect extends BaseAsyncTask<String, Void, String> {
	
	EditText emailView;
	
	EditText usernameView;
	
	Dialog facebookDialog;
	
	CircleImageView imageProfile;
	
	LinearLayout facebookButton;
	
	ResourcesManagerI resManager;
	
	public SendFacebookConnect(CommonAbstractActivity activity, EditText emailView, EditText usernameView, CircleImageView imageProfile, LinearLayout facebookButton, Dialog dialog) {
		super(activity);
		this.emailView = emailView;
		this.usernameView = usernameView;
		this.imageProfile = imageProfile;
		this.facebookButton = facebookButton;
		this.facebookDialog = dialog;
	}

	public void execute(String username, String imageUriString, Editable text) {}

	@Override
	protected int getProgressResource() {
		return R.string.register_getting_data;
	}

	@Override
	protected String doInBackground2(String... params) throws Exception {
		AppController controller = AppController.getInstance();
		final String facebookEmail = params[0];
		// Only element 0 of the response row, the server's username for this Facebook email, is
		// used.
		Object[] responseRow = controller.send_cmd_auth_facebook_connect (facebookEmail);
		
		String username = (String) responseRow[0];
		
		return username;
	}

	@Override
	protected void onPostExecute2(final String result) {
		final String newUsername = result;
		// Compared with equals on the stored name, so getUsername must return non-null here.
		String oldUsername = PreferencesUtils.getUsername(activity);
		
		if (oldUsername.equals(newUsername)) {
			// Passing true lets the SDK show its login UI when no session is cached; the callback
			// fires on each session state change, and only an opened session goes on to the user
			// request.
			Session.openActiveSession(activity, true, new Session.StatusCallback() {
				
				@Override
				public void call(Session session, SessionState state, Exception exception) {
					if (session.isOpened()) {
						Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
						
							@Override
				            public void onCompleted(GraphUser user, Response response) {
				                if (user != null) {
				                	// Expects an email entry in the user map; the email is stored
				                	// as the Facebook id preference, while the numeric id goes to
				                	// FacebookController.
				                	final String facebookEmail = user.asMap().get("email").toString();
	                        		final String id = user.getId();
	                        		FacebookController.getInstance().setFacebookUserId(id);
	                        		PreferencesUtils.setFacebookId(activity, facebookEmail);
	                        		String username = user.getUsername();
	                        		// Falls back to the stored nickname when Facebook reports no
	                        		// username.
	                        		if (username == null) {
	                        			username = PreferencesUtils.getNickname(activity);
	                        		}
	                        		if (emailView != null) {
	                        			emailView.setText(facebookEmail);
	                        		}
	                        		if (usernameView != null) {
	                        			usernameView.setText(username);
	                        		}
	                        		GetFacebookImageTask getImage = new GetFacebookImageTask(activity, imageProfile);
	                        		// The one-argument call uses the inherited execute, not the
	                        		// empty three-argument overload.
	                        		getImage.execute(id);
				                }
				            }
						});
					}
				}
			});
		} else {			
			// Only the positive choice has a listener; it fetches and installs the data of the
			// account the server returned.
			activity.myShowDialog(activity.createWarningConfirmationDialog(activity.getString(R.string.change_device_confirmation_screen_text_user_facebook),
					activity.getString(R.string.c_recovery),
					activity.getString(R.string.c_no_thanks),
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							GetAnotherDataUserTask getAnotherData = new GetAnotherDataUserTask(activity, emailView, usernameView, imageProfile, facebookButton, facebookDialog);
							getAnotherData.execute(newUsername);
						}
					}, null));
		}
	}

}
