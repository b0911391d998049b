/*
 * Shows the user's notification settings as a column of switches, fetched from Roster when the
 * activity resumes and saved back when the user leaves. settings and switches are parallel lists
 * filled by showSettings and compared index by index in saveOrExit. The loaded and loading flags
 * keep onResume from requesting the settings twice. Rows are revealed one after another by chained
 * slide-in animations.
 */
package tv.tok.profile;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.tok.AppConfig;
import tv.tok.BaseActivity;
import tv.tok.LoadingDialog;
import tv.tok.R;
import tv.tok.utils.HtmlUtils;
import tv.tok.utils.ViewUtils;
import tv.tok.xmpp.Roster;
import tv.tok.xmpp.providers.NotificationSettingsProvider.NotificationSetting;

public class NotificationsActivity extends BaseActivity {

	static final String TAG = AppConfig.LOG_TAG + ".Notifications";
	
	/**
	 * Kept in the same order as switches, so index i of each refers to the same setting.
	 */
	private List<NotificationSetting> settings;
	private List<Switch> switches;
	/**
	 * Set only after a non-empty list arrives; until then saveOrExit compares nothing.
	 */
	boolean loaded;
	/**
	 * True while a settings request is pending, so onResume does not start another one.
	 */
	boolean loading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (shouldAbort()) {
			return;
		}
		
		loaded = false;
		
		setContentView(R.layout.toktv_activity_notifications);
		
		ImageView backButton = (ImageView)findViewById(R.id.toktv_actionbar_back);
		backButton.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_actionbar_fg), PorterDuff.Mode.MULTIPLY));
		backButton.setOnClickListener(new BackClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (shouldAbort()) {
			return;
		}
		
		// Requests settings only if none have arrived and no request is pending.
		if ( ! loaded && ! loading) {
			loadSettings();
		}
	}
	
	@Override
	public void onBackPressed() {
		saveOrExit();
	}
	
	/**
	 * Exits at once when nothing changed or nothing was loaded. Otherwise it sends the state of
	 * every switch, not only the changed ones, and exits after the server acknowledges.
	 */
	final void saveOrExit() {
		
		// check if settings have changed
		boolean dirty = false;
		if (loaded) {
			// Stops at the first mismatch; for example, one switch flipped from on to off marks
			// the screen dirty.
			for (int i=0, ii=settings.size(); i<ii; ++i) {
				boolean oldv = settings.get(i).enabled;
				boolean newv = switches.get(i).isChecked();
				if (oldv != newv) {
					dirty = true;
					break;
				}
			}
		}
		
		if (dirty) {
			Map<String,Boolean> data = new HashMap<String,Boolean>();
			for (int i=0, ii=settings.size(); i<ii; ++i) {
				boolean newv = switches.get(i).isChecked();
				data.put(settings.get(i).key, newv);
			}
			saveSettings(data, new Runnable() {
				@Override
				public void run() {
					exitWithAnimation();
				}
			});
		}
		else {
			exitWithAnimation();
		}
	}
	
	final void exitWithAnimation() {
		finish();
		overridePendingTransition(R.anim.toktv_profile_activity_back_in, R.anim.toktv_profile_activity_back_out);
	}
	
	@SuppressLint("InflateParams")
	final void showSettings(List<NotificationSetting> settings) {
		LinearLayout options_container = (LinearLayout)findViewById(R.id.options_container);
		this.settings = settings;
		switches = new ArrayList<Switch>();
		List<View> animatedViews = new ArrayList<View>();
		for (NotificationSetting setting : settings) {
			// inflate with a root attaches the row and returns the new FrameLayout holding it,
			// which is what gets added to the container.
			View view = getLayoutInflater().inflate(R.layout.toktv_activity_notifications_row, new FrameLayout(this));
			((TextView)view.findViewById(R.id.label)).setText(HtmlUtils.toPlainText(setting.label).trim());
			Switch sw = (Switch)view.findViewById(R.id.notification_switch);
			sw.setChecked(setting.enabled);
			view.setVisibility(View.INVISIBLE);
			options_container.addView(view);
			animatedViews.add(view);
			switches.add(sw);
		}
		// Only the first row's animation is started here; each later row is started by the
		// previous one.
		if (settings.size() > 0) {
			animateRowAt(animatedViews, 0);
		}
	}
	
	/**
	 * Each row becomes visible when its animation starts, and the next row starts when it ends,
	 * stopping after the last index.
	 */
	private void animateRowAt(final List<View> views, final int pos) {
		final View view = views.get(pos);
		ViewUtils.startAnimation(this, view, R.anim.toktv_notifications_row_slide_in, new AnimationListener() {
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
				if (pos < (views.size() - 1)) {
					animateRowAt(views, pos + 1);
				}
			}
		});
	}
	
    private void loadSettings() {
    	final ProgressDialog pd = new LoadingDialog(this);
    	pd.setCancelable(true);
    	// Cancelling the loading dialog closes the screen instead of leaving it empty.
    	pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
    	pd.show();
    	loading = true;
    	Roster.getInstance().requestNotificationSettings(new Roster.NotificationSettingsCallback() {
			public void dispatchNotificationSettings(List<NotificationSetting> data) {
				pd.dismiss();
				loading = false;
				// A null or empty reply shows a generic error toast and closes the screen.
				if ((data == null) || (data.size() == 0)) {
	    			Toast.makeText(NotificationsActivity.this, R.string.unexpected_error_msg, Toast.LENGTH_LONG).show();
	    			finish();
				}
				else {
					loaded = true;
					showSettings(data);
				}
			}
		});
    }
    
    private void saveSettings(Map<String,Boolean> data, final Runnable done) {
    	final ProgressDialog pd = new LoadingDialog(this);
    	pd.show();
    	Roster.getInstance().saveNotificationSettings(data, new Roster.NotificationAcknowledgeCallback() {
			// On success the screen closes with the back animation; on failure it shows the
			// server's text, or a generic message when empty, and stays open.
			public void dispatchAcknowledgeCallback(boolean done_, String text) {
				pd.dismiss();
				if (done_) {
					exitWithAnimation();
				}
				else {
					if ((text == null) || (text.length() == 0)) {
						text = getString(R.string.unexpected_error_msg);
					}
					Toast.makeText(NotificationsActivity.this, text, Toast.LENGTH_LONG).show();
				}
			}
		});
    }
	
    
}
