/*
 * Feeds a fixed list of ready-made views to a ViewPager: the page at a position is the list entry
 * there, and that view also serves as the page's key object.
 */
package com.dalnoren.mcclient.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Pages of the welcome dialog, one view each. */
public class WelcomePageAdapter extends PagerAdapter {

	private final List<View> views;

	public WelcomePageAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		// The view is added when its page is shown and removed again in destroyItem, since a view
		// can sit in only one parent at a time.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
