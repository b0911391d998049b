/*
 * Shows up to three classification tables in a swipeable pager, with a row of text buttons that
 * mirror and drive the pager. The team id comes from the launching intent as a string and is
 * handed to ClassificationPageAdapter, which supplies the pages and their titles. Page 0 is
 * refreshed once just before the pager first draws. After that, each page selection updates the
 * buttons' selected state and refreshes the newly shown page. Buttons for pages the adapter lacks
 * are hidden.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.ClassificationPageAdapter;

public class ClassificationFragment extends FCBFragment {

	private ClassificationPageAdapter adapter;
	private ViewPager viewPager;
	/**
	 * Buttons for pages 0, 1 and 2 in that order; the selected state marks the page currently
	 * shown.
	 */
	private TextView classif_league_button;
	private TextView classif_coup_button;
	private TextView classif_champ_button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_classification,
				container, false);
		classif_league_button = (TextView) view
				.findViewById(R.id.classif_league_button);
		// Page 0 is the pager's starting page, so its button starts out selected.
		classif_league_button.setSelected(true);
		classif_coup_button = (TextView) view
				.findViewById(R.id.classif_coup_button);
		classif_champ_button = (TextView) view
				.findViewById(R.id.classif_champ_button);

		// Stays -1 when the intent has no teamId string or an empty one; a non-numeric value makes
		// parseInt throw NumberFormatException.
		int teamId = -1;
		String teamIdV = getActivity().getIntent().getExtras()
				.getString("teamId");
		if (teamIdV != null && !teamIdV.isEmpty()) {
			teamId = Integer.parseInt(teamIdV);
		}

		adapter = new ClassificationPageAdapter(getActivity(), viewPager,
				teamId);
		viewPager = (ViewPager) view.findViewById(R.id.classif_pager);
		// Runs a single time: it refreshes the first page just before the pager's first frame,
		// then unregisters itself so later frames do not refresh again. Returning false cancels
		// that one draw pass.
		viewPager.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						((ClassificationPageAdapter.IClassification) adapter.getItem(0)).refresh();
						final ViewTreeObserver obs = viewPager
								.getViewTreeObserver();
						obs.removeOnPreDrawListener(this);
						return false;
					}
				});
		// Selects the button that matches the new page, clears the other two, then refreshes that
		// page's content.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				classif_league_button.setSelected(position == 0);
				classif_coup_button.setSelected(position == 1);
				classif_champ_button.setSelected(position == 2);
				((ClassificationPageAdapter.IClassification) adapter.getItem(position)).refresh();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		viewPager.setAdapter(adapter);

		classif_league_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(0);
			}
		});

		classif_coup_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(1);
			}
		});

		classif_champ_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(2);
			}
		});

		// Must run after the adapter exists, because it reads the page count and the titles from
		// it.
		configureView();

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Done in onStart, so the heading is set again each time the fragment becomes visible.
		setHeading(R.string.Classifications);
	}

	/**
	 * Hides the buttons for missing pages: a count of 2 hides only the third button, and a count
	 * of 1 hides the second and third. Titles are still requested for positions 0 to 2 whatever
	 * the count.
	 */
	private void configureView() {
		if (adapter.getCount() < 3) {
			classif_champ_button.setVisibility(View.GONE);
		}
		if (adapter.getCount() < 2) {
			classif_coup_button.setVisibility(View.GONE);
		}
		classif_league_button.setText(adapter.getPageTitle(0));
		classif_coup_button.setText(adapter.getPageTitle(1));
		classif_champ_button.setText(adapter.getPageTitle(2));
	}
}
