package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Member;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

/**
 * The player detail profile fragment
 */
public class PlayerProfileDetailFragment extends FCBFragment {

	/**
	 * Analytics category shared by the web, Facebook and Twitter taps; the action names the
	 * network and the label is the member's short name.
	 */
	private static final String SOCIAL_EVENT_PREFIX = "anar-xarxa-social";
	private TextView player_dorsal;
	private TextView player_short_name;
	private TextView player_position;
	private TextView player_birth;
	private TextView player_weight;
	private TextView player_height;
	private TextView player_profile;
	private ImageView web_img;
	private ImageView fb_img;
	private ImageView twitter_img;
	private Member member;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_member_data_sheet, container, false);

		// Must run before onActivityCreated, since populate writes to every field found here.
		recoverComponents(view);

		return view;
	}

	/**
	 * Find the view components
	 * 
	 * @param view
	 */
	private void recoverComponents(final View view) {

		player_dorsal = (TextView) view.findViewById(R.id.player_dorsal);
		player_short_name = (TextView) view.findViewById(R.id.player_short_name);
		player_position = (TextView) view.findViewById(R.id.player_position);
		player_birth = (TextView) view.findViewById(R.id.player_birth);
		player_weight = (TextView) view.findViewById(R.id.player_weight);
		player_height = (TextView) view.findViewById(R.id.player_height);
		player_profile = (TextView) view.findViewById(R.id.player_profile);
		// Without this, links inside the HTML technical profile would be shown but would not
		// respond to taps.
		player_profile.setMovementMethod(LinkMovementMethod.getInstance());
		web_img = (ImageView) view.findViewById(R.id.player_web_icon);
		fb_img = (ImageView) view.findViewById(R.id.player_fb_icon);
		twitter_img = (ImageView) view.findViewById(R.id.player_twitter_icon);
	}

	/**
	 * Sets the selected member
	 * @param member
	 */
	public void setMember(Member member) {
		// Read only once, by onActivityCreated; setting it later does not refresh the views.
		this.member = member;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		populate(member);
	}

	/**
	 * Populates the view data
	 * @param member
	 */
	private void populate(final Member member) {

		// A null member leaves every text and icon as inflated, with no click listeners.
		if (member != null) {
			//Not data string
			final String noData = getActivity().getResources().getString(R.string.noData);

			//Set dorsal
			player_dorsal.setText(member.getDorsal()!=null? member.getDorsal().toString():"");
			//Set shortname
			player_short_name.setText(FCBUtils.nvlEmpty(member.getShortName(), noData));
			
			//Set position
			if (member.isCoach()) {
				player_position.setText(R.string.Trainer);
			} else {
				player_position.setText(FCBUtils.nvlEmpty(member.getPosition(), noData));
			}
			
			//Set birthday and birthplace
			player_birth.setText(FCBUtils.nvlEmpty(member.getBirthday(), noData) + " | " + FCBUtils.nvl(member.getBirthplace(), noData));
			
			//Set weight
			player_weight.setText(FCBUtils.nvlEmpty(member.getWeight(), noData));
			
			//Set height
			player_height.setText(FCBUtils.nvlEmpty(member.getHeight(), noData));
			
			//Set technical profile
			player_profile.setText(!FCBUtils.nvl(member.getTechnicalProfile(), "").isEmpty() ? Html.fromHtml(member.getTechnicalProfile()) : noData);

			// A null or empty website shows the plain icon and attaches no listener, so tapping it
			// does nothing.
			if (!FCBUtils.nvl(member.getWebsite(), "").isEmpty()) {
				//Set web icon
				web_img.setImageResource(R.drawable.web_icon_blue);
				
				//Assign intent to image
				web_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The URL is read from the member at tap time, not when the listener was
						// attached.
						goToWeb(member.getWebsite());
					}
				});
			} else {
				web_img.setImageResource(R.drawable.web_icon);
			}
			// Same rule as the website icon: null or empty means the plain icon and no listener.
			if (!FCBUtils.nvl(member.getFacebook(), "").isEmpty()) {
				//Set fb icon
				fb_img.setImageResource(R.drawable.fb_icon_blue);
				
				//Assign intent to image
				fb_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goToFacebook(member.getFacebook());
					}
				});
			} else {
				fb_img.setImageResource(R.drawable.fb_icon);
			}
			// Same rule as the website icon: null or empty means the plain icon and no listener.
			if (!FCBUtils.nvl(member.getTwitter(), "").isEmpty()) {
				//Set twittter icon
				twitter_img.setImageResource(R.drawable.twitter_icon_blue);
				
				//Assign intent to image
				twitter_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						goToTwitter(member.getTwitter());
					}
				});
			} else {
				twitter_img.setImageResource(R.drawable.twitter_icon);
			}
		}
	}

	/**
	 * Opens an web browser with the specified URL
	 * @param websiteUrl
	 */
	private void goToWeb(final CharSequence websiteUrl) {
		// The event is tracked only for a non-null URL, and before the browser opens.
		if (websiteUrl != null) {
			//Track event to Analytics
			MyApplication.setAnalyticsEvent(SOCIAL_EVENT_PREFIX, "web", member.getShortName());
			goToUrl(websiteUrl.toString());
		}
	}

	/**
	 * Opens an web browser with the specified URL
	 * @param facebookUrl
	 */
	private void goToFacebook(final CharSequence facebookUrl) {
		if (facebookUrl != null) {
			//Track event to Analytics
			MyApplication.setAnalyticsEvent(SOCIAL_EVENT_PREFIX, "facebook", member.getShortName());
			goToUrl(facebookUrl.toString());
		}
	}

	/**
	 * Opens an web browser with the specified URL
	 * @param twitterUrl
	 */
	private void goToTwitter(final CharSequence twitterUrl) {
		if (twitterUrl != null) {
			//Track event to Analytics
			MyApplication.setAnalyticsEvent(SOCIAL_EVENT_PREFIX, "twitter", member.getShortName());
			goToUrl(twitterUrl.toString());
		}
	}

	/**
	 * Opens an web browser with the specified URL
	 * @param url
	 */
	private void goToUrl(final String url) {
		if (url != null) {
			String finalUrl = url;

			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				finalUrl = "http://" + url;
			}
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
			startActivity(browserIntent);
		}
	}
}
