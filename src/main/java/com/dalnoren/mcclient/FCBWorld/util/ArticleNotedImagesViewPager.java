/*
 * A ViewPager that shows a list of images, one ArticleImgViewPageFragment per image. setUrlList
 * replaces the shared imageUrlList and tells the adapter to rebuild; the inner adapter reads that
 * same list for its page count and for each page's url. Each new page gets its arrows wired in a
 * one-shot pre-draw callback, since the fragment's views exist only after it is attached. Those
 * arrows move the pager one step back or forward.
 */
package com.dalnoren.mcclient.FCBWorld.util;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dalnoren.mcclient.FCBWorld.model.UrlImage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArticleNotedImagesViewPager extends ViewPager {

	private ArticleImgViewPagerAdapter mPagerAdapter;
	private List<UrlImage> imageUrlList;

	public ArticleNotedImagesViewPager(Context context) {
		this(context, null);
	}

	/**
	 * The adapter takes its fragment manager from context, so the view must be inflated with a
	 * FragmentActivity context. In the layout editor this setup is skipped, and the adapter and
	 * list stay null.
	 */
	public ArticleNotedImagesViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {

			this.mPagerAdapter = new ArticleImgViewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
			imageUrlList = new ArrayList<UrlImage>();
			this.setAdapter(mPagerAdapter);			
		}
	}

	/**
	 * Copies the collection into its own list instead of keeping it, so later changes to urls do
	 * not reach the pager. A null collection leaves the list empty, giving zero pages.
	 */
	public void setUrlList(Collection<UrlImage> urls) {
		imageUrlList.clear();
		if (urls != null) {
			imageUrlList.addAll(urls);
		}
		mPagerAdapter.notifyDataSetChanged();
	}

	private class ArticleImgViewPagerAdapter extends FragmentStatePagerAdapter {

		public ArticleImgViewPagerAdapter(final FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(final int position) {
			Fragment f;

			if (imageUrlList.size() == 0) {
				f = null;
			} else {
				final ArticleImgViewPageFragment pageFragment = new ArticleImgViewPageFragment();
				pageFragment.setUrl(imageUrlList.get(position).getUrlImage());
				f = pageFragment;
				// Wire the navigation arrows once the page is about to be drawn
				getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					
					@Override
					public boolean onPreDraw() {
						pageFragment.setOnNextClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// position is the page this listener was built for, so the arrow
								// on page 2 goes to page 3, whatever the current item is.
								setCurrentItem(position+1);
							}
						});
						pageFragment.setOnPreviousClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								setCurrentItem(position-1);
							}
						});
						
						// With a single image, position 0 is also the last index, so both arrows
						// end up hidden.
						if (position == 0) {
							pageFragment.firstOne();
						}
						
						if (position == imageUrlList.size()-1){
							pageFragment.lastOne();
						}
						
						// Removed after its first run so each page is wired only once; returning
						// false cancels this one draw pass.
						getViewTreeObserver().removeOnPreDrawListener(this);
						return false;
					}
				});
			}

			return f;
		}
		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager recreate every page after notifyDataSetChanged, so a
			// new url list never leaves old fragments showing.
			return POSITION_NONE;
		}
		
		@Override
		public int getCount() {
			return imageUrlList.size();
		}
	}
}
