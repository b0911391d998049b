/*
 * Fragment holding a share overlay with five icons. Each icon passes the current title and url,
 * with the host activity, to its FCBUtils share helper. show() reveals the frame and the
 * fragment's root view, and tapping the mask hides both again. show() needs onCreateView to have
 * run, because frameShare and getView() are only set then.
 */
package com.dalnoren.mcclient.FCBWorld.util;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.FCBWorld.R;

public class ShareLayout extends Fragment {

	/**
	 * Read when an icon is tapped, not when the listeners are set, so setUrl may be called before
	 * or after the view exists; until it is called both are null.
	 */
	private String title;
	private String url;
	private FrameLayout frameShare;

	private ImageView shareFBIcon;
	private ImageView shareTWIcon;
	private ImageView shareGMIcon;
	private ImageView shareWpIcon;
	private ImageView shareLineIcon;

	private View sharing_mask;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.share_layout, container,
				false);

		recoverViews(view);

		return view;
	}

	/**
	 * Recupera las vistas del layout
	 */
	private void recoverViews(View view) {

		frameShare = (FrameLayout) view.findViewById(R.id.share_frame);

		sharing_mask = view.findViewById(R.id.sharing_mask);
		sharing_mask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the frame as well as the whole root view, so show() has to make both
				// visible again.
				frameShare.setVisibility(View.GONE);
				ShareLayout.this.getView().setVisibility(View.GONE);
			}
		});

		shareFBIcon = (ImageView) view.findViewById(R.id.article_share_fb_img);
		shareTWIcon = (ImageView) view
				.findViewById(R.id.article_share_twitter_img);
		shareGMIcon = (ImageView) view
				.findViewById(R.id.article_share_mail_img);
		shareWpIcon = (ImageView) view.findViewById(R.id.article_share_wp_img);
		shareLineIcon = (ImageView) view
				.findViewById(R.id.article_share_line_img);

		shareFBIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FCBUtils.shareWithFacebook(getActivity(), title, url);
			}
		});
		shareTWIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FCBUtils.shareWithTwitter(getActivity(), title, url);
			}
		});
		shareGMIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FCBUtils.shareWithGmail(getActivity(), title, url);
			}
		});
		shareWpIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FCBUtils.shareWithWhatsApp(getActivity(), title, url);
			}
		});
		shareLineIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FCBUtils.shareWithLine(getActivity(), title, url);
			}
		});
	}

	public void show() {
		frameShare.setVisibility(View.VISIBLE);
		getView().setVisibility(View.VISIBLE);
	}

	/**
	 * Stores both values without touching the view; they apply from the next share tap.
	 */
	public void setUrl(String title, String url) {
		this.title = title;
		this.url = url;
	}

}
