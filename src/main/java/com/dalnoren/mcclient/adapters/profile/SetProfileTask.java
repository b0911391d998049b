/*
 * Sends profile changes to the server, stores them in local preferences, then pushes the updated
 * subscriber details to ShoutController's bridge. Parameters are, in order, nickname, email, image
 * URI string and Facebook id; empty strings are sent to the server as null. On success it shows a
 * toast and, only when a bridge exists, sends it a map of subscriber info and finishes the
 * activity under the same previous_section rule as the other profile tasks. Error code 4001 shows
 * the server's message in a dialog; this class shows no dialog for other codes.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.shout.ShoutController;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SetProfileTask extends BaseAsyncTask<Object, Void, Void> {
	
	public SetProfileTask(CommonAbstractActivity activity) {
		super(activity);
	}

	public void execute(String username, String imageUriString, Editable text) {}

	@Override
	protected int getProgressResource() {
		return R.string.profile_update_progress;
	}

	@Override
	protected Void doInBackground2(Object... params) throws Exception {
		String nick = null, email = null, facebookEmail = null;
		byte[] imageByteArray = null;
		// Parameters 0 to 2 must be non-null because toString is called on them; only parameter 3
		// is checked for null.
		if (params[0].toString().compareTo("") != 0) {
			nick = params[0].toString();
		}
		if (params[1].toString().compareTo("") != 0) {
			email = params[1].toString();
		}
		if (params[2].toString().compareTo("") != 0) {
			String stringImageUri = params[2].toString();
			Uri imageUri = new File(stringImageUri).exists() ? Uri.fromFile(new File(stringImageUri)) : Uri.parse(stringImageUri);
			// Decodes the full image and re-encodes it to bytes on this background thread.
			imageByteArray = ImageUtils.bitmapToByteArray(MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri));
		}
		if (params[3] != null && params[3].toString().compareTo("") != 0) {
			facebookEmail = params[3].toString();
		}
		long profileVersion = AppController.getInstance().send_cmd_set_profile(nick, email, imageByteArray, facebookEmail, null);
		PreferencesUtils.setProfileVersion(activity, profileVersion);
		// Preferences get the raw parameters, empty strings included, not the nulls sent to the
		// server; these casts need String arguments.
		PreferencesUtils.setNickname(activity, (String) params[0]);
		PreferencesUtils.setProfileAvatarImage(activity, (String) params[2]);
		PreferencesUtils.setEmail(activity, (String) params[1]);
		
		// The Facebook id preference is overwritten only when an id was given.
		if (facebookEmail != null) {
			PreferencesUtils.setFacebookId(activity, facebookEmail);
		}
		
		return null;
	}

	@Override
	protected void onPostExecute2(Void result) {
		Toast t = Toast.makeText(activity, activity.getResources().getString(R.string.profile_update_succesfully), Toast.LENGTH_SHORT);
		t.show();
		ShoutController controller = ShoutController.getInstance();
		// Without a bridge the activity stays open after the toast.
		if (controller.getShoutIntegrationBridge() != null) {
			Map<String, String> map = new HashMap<String, String>();
			String email = PreferencesUtils.getEmail(activity);
			// An empty email is left out of the map; getEmail must not return null.
			if (!email.equals("")) {
				map.put("email", email);
			}
			map.put("nickname", PreferencesUtils.getNickname(activity));
			map.put("facebookId", FacebookController.getInstance().getFacebookUserId());
			map.put("twitterId", PreferencesUtils.getTwitterId(activity));
			String appLanguage = CommonUtils.getAppLanguage(activity);
			map.put("languageCode", appLanguage);
			String signature = PreferencesUtils.getStringPreference(activity, "Signature");
			map.put("signature", signature);
			map.put("partnerSubscriberId", PreferencesUtils.getUsername(activity));
			controller.getShoutIntegrationBridge().updateSubscriberInfo(map);
			if(activity.getIntent().getStringExtra("previous_section")!=null){
	        	if(!activity.getIntent().getStringExtra("previous_section").equals("f_settings/s_main")){
	            	activity.finish();
	            }
	        }else{
	        	activity.finish();
	        }
		}		
	}
	
	@Override
	protected void processResponseError(GPResponseException response){
		// Only error code 4001 gets a dialog, showing the server's message.
		if (response.getErrorCode() == 4001){
			activity.myShowDialog(activity.createErrorDialog(response.getMsg()));
		}
	}

}
