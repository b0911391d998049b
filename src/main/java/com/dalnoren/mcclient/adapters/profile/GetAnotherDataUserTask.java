/*
 * Background task that fetches the account data tied to a username and installs it as the local
 * profile. doInBackground2 asks AppController for a fixed-order array, then onPostExecute2 stores
 * each value in preferences, saves the avatar bytes to a file, clears charging patterns, calls the
 * cleanAppData hook, closes the connection and refreshes the passed-in views. After that, even
 * when no data came back, it sends FacebookController its action and dismiss messages, asks the
 * activity to connect again and finishes the activity unless the intent's previous_section extra
 * equals f_settings/s_main.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.charging.ChargingController;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.CircleImageView;

/**
 * Takes a username and yields the raw response array; a null result skips every local update but
 * not the steps at the end of onPostExecute2.
 */
public class GetAnotherDataUserTask extends BaseAsyncTask<String, Void, Object[]> {

	/**
	 * Every view and dialog field may be null; each one is checked before it is used.
	 */
	Dialog dialog;
	
	EditText emailView;
	
	EditText usernameView;
	
	AppController appController;
	
	CircleImageView imageProfile;
	
	LinearLayout facebookButton;
	
	public GetAnotherDataUserTask(CommonAbstractActivity activity, EditText emailView, EditText usernameView, CircleImageView imageProfile, LinearLayout facebookButton, Dialog dialog) {
		super(activity);
		this.emailView = emailView;
		this.usernameView = usernameView;
		this.imageProfile = imageProfile;
		this.facebookButton = facebookButton;
		this.dialog = dialog;
		appController = AppController.getInstance();
	}

	@Override
	protected int getProgressResource() {
		return R.string.c_load_data_progress_title;
	}

	@Override
	protected Object[] doInBackground2(String... params) throws Exception {
		// execute needs at least one argument; only the first is sent.
		return appController.send_cmd_get_user_data_associated(params[0]);
	}

    @Override
    protected void onPostExecute2(Object[] result) {
        if(result != null) {
            // Index order is fixed: 0 username, 1 password, 2 nickname, 3 email, 4 avatar bytes, 5
            // Facebook id, 6 Twitter id, 7 profile version, 8 signature; elements 0 to 3 must be
            // non-null because toString is called on them.
            String username = result[0].toString();
            String password = result[1].toString();
            String nickname = result[2].toString();
            String email = result[3].toString();
            byte[] avatarImg = (byte[]) result[4];

            Uri newAvatarUri = null;

            if (result[4] != null) {
                // A failure while saving leaves newAvatarUri null, so the stored avatar preference
                // stays as it was and the image view below is cleared.
                try {
                    newAvatarUri = ImageUtils.saveProfileAvatarImage((byte[]) result[4], activity);
                } catch(Exception e){
                    //do nothing
                }
                if (newAvatarUri != null) {
                    String newAvatarUriString = newAvatarUri.toString();
                    PreferencesUtils.setProfileAvatarImage(activity, newAvatarUriString);
                }
            }
            final String facebookId = (String) result[5];
            final String twitterId = (String) result[6];
            // Element 7 must be a non-null Long, because it is unboxed to build the new Long.
            Long profileVersion = new Long((Long)result[7]);
            final String emailSignature = (String)result[8];

            PreferencesUtils.setUsernamePassword(activity, username, password);
            PreferencesUtils.setNickname(activity, nickname);
            PreferencesUtils.setFacebookId(activity, facebookId);
            PreferencesUtils.setTwitterId(activity, twitterId);
            PreferencesUtils.setLongPreferenceValue(activity, "Profile", profileVersion);
            PreferencesUtils.setPreferenceValue(activity, "Signature", emailSignature);

            // The username is also stored as userIdentifier; the mail preference is written only
            // when Utils.isStringVoid is false for the email, so otherwise the earlier value
            // stays.
            PreferencesUtils.setPreferenceValue(activity, "userIdentifier", username);
            if (!Utils.isStringVoid(email)) {
                PreferencesUtils.setPreferenceValue(activity, "mail", email);
            }

            ChargingController.getInstance().clearChargingPatterns();

            cleanAppData();

            // Runs after all new credentials are stored and before launchConnectTask at the end.
            AppController.getInstance().closeConnection();

            if (usernameView != null) {
                usernameView.setText(nickname);
            }
            if (emailView != null) {
                emailView.setText(email);
            }
            if (imageProfile != null) {
                // Setting null first makes the view reload even when the new URI equals the
                // current one.
                imageProfile.setImageURI(null);
                imageProfile.setImageURI(newAvatarUri);
            }
            if (facebookButton != null) {
                facebookButton.setEnabled(false);
                facebookButton.setBackground(activity.getResources().getDrawable(R.drawable.facebook_off_btn));
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // Runs whether or not result was null, so callers always get both messages and a new
        // connect task.
        FacebookController controller = FacebookController.getInstance();
        controller.sendActionMessage();
        controller.sendDialogDismissMessage();
        activity.launchConnectTask();
        // The activity finishes when previous_section is missing or differs from
        // f_settings/s_main; only that exact value keeps it open.
        if(activity.getIntent().getStringExtra("previous_section")!=null){
            if(!activity.getIntent().getStringExtra("previous_section").equals("f_settings/s_main")){
                activity.finish();
            }
        }else{
            activity.finish();
        }
    }
	
	/**
	 * Hook that runs after preferences are written and before the connection closes; empty here,
	 * so subclasses can override it to clear other data.
	 */
	protected void cleanAppData(){}

}
