/*
 * Shows one image of a pager as a full page, with previous and next arrows laid over it. The
 * caller must call setUrl before the fragment resumes, because onResume loads whatever url holds
 * at that moment through the shared ImageLoader. The arrow setters, firstOne and lastOne all touch
 * views made in onCreateView, so they work only once the view exists.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ArticleImgViewPageFragment extends Fragment {

	private ImageView imageView;
	private DisplayImageOptions options;
	private String url;
	private ImageView prevImg;
	private ImageView nextImg;
	
	/**
	 * Inflates the page layout and keeps the image view and both arrows in fields. options is
	 * built here, so onResume always finds it set.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.noted_article_fragment, container, false);
		
		imageView = (ImageView) layout.findViewById(R.id.article_noted_image);
		prevImg = (ImageView) layout.findViewById(R.id.article_image_viewpager_prev);
		nextImg = (ImageView) layout.findViewById(R.id.article_image_viewpager_next);
		options = FCBUtils.createDefaultImageOptions();
		return layout;
	}
	
	public void setOnPreviousClickListener(View.OnClickListener listener) {
		prevImg.setOnClickListener(listener);
	}

	public void setOnNextClickListener(View.OnClickListener listener) {
		nextImg.setOnClickListener(listener);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Loads again on every resume, so a url changed by setUrl after the first display shows
		// the next time the page resumes; if setUrl was never called, url is null here.
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
	
	public void setUrl(String urlString) {
		url = urlString;
		
	}
	/**
	 * Hides the next arrow, which the pager does on the final page so there is nothing to tap past
	 * the end.
	 */
	public void lastOne() {
		nextImg.setVisibility(View.GONE);
	}
	
	public void firstOne() {
		prevImg.setVisibility(View.GONE);
	}
	

}
