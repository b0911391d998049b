/*
 * Keeps the ordered list of match detail sections and tracks which one is current, driving the
 * arrows and labels of the navigation bar. calculateVisibility asks each section whether it
 * applies to a match. next, previous and reorderNavigation then move only among visible sections,
 * and every change of current section is reported through the NavigationHandler. setView must run
 * before any section change, since a change writes to the views it looks up.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.section.sub.GalleryDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class GameDetailNavigation {

	private class NavData {
		int header;
		IGameDetailSection section;
		/**
		 * Set only by calculateVisibility. It is false for every section until then, so the
		 * visible list is empty and next and previous do nothing.
		 */
		boolean visible;

		public NavData(int header, IGameDetailSection section) {
			this.section = section;
			this.header = header;
		}
	}

	private IGameDetailSection currentSection;

	private List<NavData> headerFragments;

	private NavigationHandler handler;

	private TextView currentSectionText;

	private ImageView prevImg;

	private TextView prevText;

	private ImageView nextImg;

	private TextView nextText;

	interface NavigationHandler {
		void onChangeSection(IGameDetailSection section);
	}

	public GameDetailNavigation() {
		createFragments();
	}

	private void createFragments() {
		// Insertion order is the order the user steps through, from Chronicle to Card.
		headerFragments = new ArrayList<NavData>(7);
		headerFragments.add(new NavData(R.string.Chronicle, new MatchCronicaFragment()));
		headerFragments.add(new NavData(R.string.galleries, new GalleryDetailFragment()));
		headerFragments.add(new NavData(R.string.Live, new MatchLiveFragment()));
		headerFragments.add(new NavData(R.string.Events, new MatchEventsFragment()));
		headerFragments.add(new NavData(R.string.Stats, new StatsFragment()));
		headerFragments.add(new NavData(R.string.Line_ups, new LineupFragment()));
		headerFragments.add(new NavData(R.string.Previous, new MatchPreviaFragment()));
		headerFragments.add(new NavData(R.string.Card, new MatchInfoFragment()));
	}

	public void setView(View navView) {
		View.OnClickListener prevListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameDetailNavigation.this.previous();
			}
		};
		View.OnClickListener nextListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameDetailNavigation.this.next();
			}
		};
		prevImg = (ImageView) navView.findViewById(R.id.game_prevImg);
		prevImg.setOnClickListener(prevListener);
		nextImg = (ImageView) navView.findViewById(R.id.game_nextImg);
		nextImg.setOnClickListener(nextListener);
		prevText = (TextView) navView.findViewById(R.id.game_prev_text);
		prevText.setOnClickListener(prevListener);
		nextText = (TextView) navView.findViewById(R.id.game_nextTxt);
		nextText.setOnClickListener(nextListener);
		currentSectionText = (TextView) navView.findViewById(R.id.game_current_section);
	}

	public void calculateVisibility(Match match) {
		if (match != null) {
			List<NavData> visibleFragments = new ArrayList<NavData>();
			for (NavData navData : headerFragments) {
				// Every flag is recomputed, so a section hidden for one match can reappear for
				// another.
				navData.visible = navData.section.isSectionVisible(match);
				if (navData.visible) {
					visibleFragments.add(navData);
				}
			}
			reorderNavigation(visibleFragments);
		}
	}

	public void next() {
		List<NavData> visibleFragments = getVisibleFragments();
		int currentPosition = findCurrentSection(visibleFragments);
		// Example: with visible [Chronicle, Live, Stats] and Live current, position 1 moves to
		// Stats, while Stats at position 2 stays put. If the current section is not visible,
		// position -1 passes this test, and the first visible section is selected.
		if (currentPosition < visibleFragments.size() - 1) {
			setCurrentSection(visibleFragments.get(currentPosition + 1));
			reorderNavigation(visibleFragments);
		}
	}

	public void previous() {
		List<NavData> visibleFragments = getVisibleFragments();
		int currentPosition = findCurrentSection(visibleFragments);
		// Here position -1 fails the test, so previous never moves when the current section is not
		// visible.
		if (currentPosition > 0) {
			setCurrentSection(visibleFragments.get(currentPosition - 1));
			reorderNavigation(visibleFragments);
		}
	}

	private List<NavData> getVisibleFragments() {
		List<NavData> visibleFragments = new ArrayList<NavData>();
		for (NavData navData : headerFragments) {
			if (navData.visible) {
				visibleFragments.add(navData);
			}
		}
		return visibleFragments;
	}

	private void reorderNavigation(List<NavData> visibleFragments) {
		// With no visible section nothing changes, and the arrows and current label keep their old
		// state.
		if (visibleFragments.size() != 0) {
			int currentPosition = findCurrentSection(visibleFragments);
			// When the current section is absent, as on the first load or after it became hidden,
			// the first visible section is selected, which fires the handler. Only a next arrow
			// can then show.
			if (currentPosition == -1) {
				setCurrentSection(visibleFragments.get(0));
				setPreviousSection(null);
				if (visibleFragments.size() > 1) {
					setNextSection(visibleFragments.get(1));
				} else {
					setNextSection(null);
				}
			} else {
				// Otherwise the neighbours of the current position fill the arrows. For example,
				// position 0 of 3 hides prev and shows item 1 as next.
				if (currentPosition > 0) {
					setPreviousSection(visibleFragments.get(currentPosition - 1));
				} else {
					setPreviousSection(null);
				}
				if (visibleFragments.size() > currentPosition + 1) {
					setNextSection(visibleFragments.get(currentPosition + 1));
				} else {
					setNextSection(null);
				}
			}
		}
	}

	/**
	 * Records the section, shows its title and notifies the handler. In GameDetailFragment, that
	 * handler swaps the displayed fragment.
	 */
	private void setCurrentSection(NavData navData) {
		currentSection = navData.section;
		currentSectionText.setText(navData.header);
		if (handler != null) {
			handler.onChangeSection(navData.section);
		}
	}

	private void setPreviousSection(NavData navData) {
		if (navData == null) {
			prevText.setVisibility(View.GONE);
			prevImg.setVisibility(View.GONE);
		} else {
			prevText.setVisibility(View.VISIBLE);
			prevImg.setVisibility(View.VISIBLE);
			prevText.setText(navData.header);
		}
	}

	private void setNextSection(NavData navData) {
		if (navData == null) {
			nextText.setVisibility(View.GONE);
			nextImg.setVisibility(View.GONE);
		} else {
			nextText.setVisibility(View.VISIBLE);
			nextImg.setVisibility(View.VISIBLE);
			nextText.setText(navData.header);
		}
	}

	private int findCurrentSection(List<NavData> visibleData) {
		if (currentSection != null) {
			for (int i = 0; i < visibleData.size(); i++) {
				NavData navData = visibleData.get(i);
				// Sections are matched with equals on the section object.
				if (navData.section.equals(currentSection)) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	public void setNavigationHandler(NavigationHandler handler) {
		this.handler = handler;
	}

}
