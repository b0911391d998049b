/*
 * Builds the full-screen circular menu and keeps one instance of it in the session variables, so
 * later openings of this screen reuse the same view instead of rebuilding it. The first opening
 * wires a delegate and a data source that share one messaging-protocol utility, asks for the
 * services to be refreshed and schedules an automatic hide. Later openings make the stored view
 * visible, rebind it to the current activity and detach it from its old parent. onResume plays a
 * zoom-in animation on it, and the other overrides turn off the title, background, ads and
 * navigation-change reporting.
 */
package com.dalnoren.mcclient.activities.menu;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.menu.MPServicesMenuDataSource;

public class MenuActivity extends AbstractActivity {

	private static final String LOG_TAG = "MenuActivity";

	public static final String INITIATED_APP_INTENT_PARAM = "appInitiated";

	public static final String CURRENT_SECTION_INTENT_PARAM = "currentSection";

	public static final String MENU_SESSION_VAR_NAME = "menuControl";

	/**
	 * Assigned in generateConcreteContent, either newly built or taken from the session, and
	 * animated again in onResume.
	 */
	private CircularMenu menu;

	// Set once the screen has been finished; if it is started again afterwards it finishes itself
	boolean invalidScreenFlag = false;

	@Override
	protected View generateConcreteContent() {
		Intent intent_ = getIntent();

		String currentSection = intent_.getStringExtra(CURRENT_SECTION_INTENT_PARAM);

		menu = (CircularMenu) getSessionVariables().get(MENU_SESSION_VAR_NAME);

		// Null only on the first opening in a session; after that the configured menu is reused
		// and only rebound.
		if (menu == null) {
			menu = new CircularMenu(this);

			CommonMessagingProtocolUtils mpUtils = new CommonMessagingProtocolUtils(this);
			
			// The delegate and the data source both receive the same mpUtils instance.
			menu.registerMenuDelegate(new FCBWorldServicesMenuDelegate(this, mpUtils));
			menu.registerMenuDataSource(new MPServicesMenuDataSource(mpUtils));
			
			// request to refresh the services
			menu.refreshServices();
			
			
			getSessionVariables().put(MENU_SESSION_VAR_NAME, menu);

			// This is used for that when appears menu, if not user press any button,
			// it hides itself
			dataHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// Runs five seconds after the menu is first built; if a submenu is open by
					// then, the menu stays visible.
					if (!menu.isSubMenuShown()) {
						menu.hideMenu();
					}
				}

			}, 5000);

		}else{
			menu.setVisibility(View.VISIBLE);
			menu.setCurrentActivity(this);
			
			// In case when menu is in inner section
			if ("f_home/s_main".equals(currentSection)) {
				// Only the section value f_home/s_main resets the menu to its main services
				// circle; any other or missing section leaves the menu as it was.
				menu.showMainServicesCirlce();
			}

			ViewGroup parent = (ViewGroup) menu.getParent();
			// An Android view can have only one parent, so the reused menu is detached from the
			// previous screen's layout before it is returned as this screen's content.
			if (parent == null) {
				Log.i(LOG_TAG, "OK. The menu hasn't parent");
			} else {
				Log.i(LOG_TAG, "generateConcreteContent() Removing the menu from the parent");
				parent.removeView(menu);
			}

		}

		return menu;

	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(LOG_TAG, this.toString() + " invalidScreenFlag is " + invalidScreenFlag);
		if (invalidScreenFlag){
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//playing animation
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_enter);
		menu.startAnimation(animation);
	}

	
	public void finish(){
		super.finish();
		Log.i(LOG_TAG, this.toString() + " setting invalidScreenFlag to true");
		invalidScreenFlag = true;
		Log.i(LOG_TAG, this.toString() + " invalidScreenFlag is " + invalidScreenFlag + " in finish");
	}
	
	
	
	@Override
	protected boolean showTitle() {
		return false; 
	}

	@Override
	protected boolean drawBackground() {
		return false;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	protected boolean showBottomAd() {
		return false;
	}

	@Override
	protected boolean showTopAd() {
		return false;
	}

	@Override
	protected String getSectionName() {
		return "|MENU";
	}

	@Override
	protected String getNavigationPath() {
		return "MENU";
	}

	@Override
	protected boolean sendNavigationChange() {
		return false;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "menu";
	}
}
