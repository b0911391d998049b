/*
 * Downloads the Facebook profile picture for a user id and saves it as the new profile image.
 * doInBackground2 asks the Graph API picture endpoint for its JSON description and reads data.url
 * from it. If the JSON is missing or malformed it uses the direct picture URL instead, and
 * ImageUtils saves that image into the app's public image directory. onPostExecute2 shows the
 * file, starts SetProfileTask with the stored nickname, the Facebook id and the file URI, notifies
 * FacebookController and finishes the activity unless previous_section is f_settings/s_main.
 */
package com.dalnoren.mcclient.adapters.profile;

import android.net.Uri;
import android.text.Editable;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.facebook.FacebookController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.util.ImageUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.CircleImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFacebookImageTask extends BaseAsyncTask<String, Void, File> {

	CircleImageView imageProfile;
	
	public GetFacebookImageTask(CommonAbstractActivity activity, CircleImageView imageProfile) {
		super(activity);
		this.imageProfile = imageProfile;
	}

	/**
	 * This three-argument overload does nothing; the task is started through the inherited execute
	 * with a user id.
	 */
	public void execute(String username, String imageUriString, Editable text) {}

	@Override
	protected int getProgressResource() {
		return R.string.register_getting_data;
	}

	@Override
	protected File doInBackground2(String... params) throws Exception {
		// A timeout of 0 means no connect or read limit, so a stalled request blocks this
		// background thread.
		String json = getJSON("https://graph.facebook.com/"+ params[0] + "/picture?width=300&height=300&redirect=false", 0);
		
		String url;
		try {
	        // A null response becomes an empty string, which makes JSONObject throw JSONException,
	        // so the fallback URL is used.
	        url = (new JSONObject(json == null ? "" : json)).getJSONObject("data").getString("url");
	    } catch (JSONException e) {
	    	url = "https://graph.facebook.com/"+ params[0] + "/picture?width=300&height=300";
	    }
  	    // The URL goes to ImageUtils with an mcDirectDw: prefix, and the file it writes into the
  	    // activity's public image directory is returned.
  	    File facebookImageFile = ImageUtils.saveImageToPublicFile("mcDirectDw:" + url, ImageUtils.getPublicDirectoryNameForImages(activity), 1);
		return facebookImageFile;
	}

	/**
	 * Returns the body only for status 200 or 201, with a newline after each line; any other
	 * status, a bad URL or an I/O failure gives null.
	 */
	public String getJSON(String url, int timeout) {
	    HttpURLConnection c = null;
	    try {
	        URL u = new URL(url); 
	        c = (HttpURLConnection) u.openConnection(); 
	        c.setRequestMethod("GET"); 
	        c.setRequestProperty("Content-length", "0"); 
	        c.setUseCaches(false);
	        c.setAllowUserInteraction(false);
	        c.setConnectTimeout(timeout);
	        c.setReadTimeout(timeout); 
	        c.connect(); 
	        int status = c.getResponseCode();

	        switch (status) {
	            case 200:
	            case 201:
	                BufferedReader br = new BufferedReader(new InputStreamReader(c.getInputStream()));
	                try {
	                    StringBuilder sb = new StringBuilder();
	                    String line;
	                    while ((line = br.readLine()) != null) {
	                        sb.append(line+"\n");
	                    }
	                    return sb.toString();
	                } finally {
	                    // The reader is closed before the outer finally disconnects the
	                    // connection.
	                    br.close();
	                }
	        }

	    } catch (MalformedURLException ex) {
	    	
	    } catch (IOException ex) {
	    	
	    } finally {
	        if (c != null) {
	            c.disconnect();
	        }
	    }
	    return null;
	}

    @Override
    protected void onPostExecute2(File facebookFile) {

        // Expects a non-null file, because Uri.fromFile rejects null.
        String imageUriString = Uri.fromFile(facebookFile).toString();

        if(imageProfile!=null){
            imageProfile.setImageURI(Uri.fromFile(facebookFile));
        }
        new SetProfileTask(activity).execute(PreferencesUtils.getNickname(activity), PreferencesUtils.getFacebookId(activity), imageUriString ,PreferencesUtils.getFacebookId(activity));
        FacebookController.getInstance().sendActionMessage();
        FacebookController.getInstance().sendDialogDismissMessage();
        // Same finish rule as the other profile tasks: only previous_section equal to
        // f_settings/s_main keeps the activity open.
        if(activity.getIntent().getStringExtra("previous_section")!=null){
            if(!activity.getIntent().getStringExtra("previous_section").equals("f_settings/s_main")){
                activity.finish();
            }
        }else{
            activity.finish();
        }
    }

}
