/*
 * Shows a match's goals, cards and substitutions as three expanded groups, where each row pairs a
 * local-team event with the visitor-team event at the same index. Both setMatch and onStart pass
 * the match's MatchEvent to populate, which sorts each kind of event into a local list and a
 * visitor list held by the fragment. The inner EventAdapter reads those six lists every time it
 * binds a row, so populate clears and refills them before calling notifyDataSetChanged. A match
 * set before the view exists is kept in the match field and applied again in onStart, because
 * populate does nothing until recoverComponents has created the adapter.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Card;
import com.dalnoren.mcclient.FCBWorld.model.Change;
import com.dalnoren.mcclient.FCBWorld.model.Goal;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.MatchEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchEventsFragment extends FCBFragment implements
		IGameDetailSection {

	private static final String SECTION_SCREEN_NAME = "events";

	/**
	 * Ordinals 0, 1 and 2 are the group positions returned by getGroup, and they must match the
	 * order of the headers built in onCreateView.
	 */
	public enum TYPE {
		GOAL, CARD, CHANGE;
	}

	private OnTouchListener touchListener;

	private ExpandableListView eventsListView;
	private String[] headers;
	private EventAdapter expandableAdapter;

	/**
	 * These six lists are shared with EventAdapter: populate refills them, and the adapter indexes
	 * them by child position.
	 */
	private List<Goal> localGoals = new ArrayList<Goal>();
	private List<Goal> visitorGoals = new ArrayList<Goal>();

	private List<Card> localCards = new ArrayList<Card>();
	private List<Card> visitorCards = new ArrayList<Card>();

	private List<Change> localChanges = new ArrayList<Change>();
	private List<Change> visitorChanges = new ArrayList<Change>();
	private Match match;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The headers are built before recoverComponents runs, so getGroupCount, which returns
		// headers.length, already reports three groups when the list is attached.
		headers = new String[] { getResources().getString(R.string.Goals),
				getResources().getString(R.string.Cards),
				getResources().getString(R.string.Changes) };

		View view = inflater.inflate(R.layout.fragment_game_detail_events,
				container, false);
		this.recoverComponents(view);
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Adds one entry only when the superclass left the bundle empty, so the saved state is
		// never an empty Bundle.
		if (outState.isEmpty()) {
			outState.putBoolean("bug:fix", true);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Builds the screen path on each start, e.g. local A and visitor B give
		// "/resultats/futbol/A - B/events", then binds the stored match again, since setMatch may
		// have run before the adapter existed.
		if (this.match != null) {
			String matchPath = "/resultats/futbol/" + match.getLocalTeamName()
					+ " - " + match.getVisitorTeamName();
			MyApplication.setAnalyticsScreenVisit(matchPath + "/"
					+ SECTION_SCREEN_NAME);
			if (this.match.getEvent() != null) {
				populate(this.match.getEvent().getEvent());
			}
		}
	}

	protected void recoverComponents(View view) {
		this.eventsListView = (ExpandableListView) view
				.findViewById(R.id.game_detail_event_listview);
		// The list starts hidden, and populate shows it only once at least one event has been
		// sorted.
		this.eventsListView.setVisibility(ExpandableListView.INVISIBLE);
		this.expandableAdapter = new EventAdapter(this.getActivity(), 0);
		// Once attached, getChildrenCount already reports one row per group; the expandGroup calls
		// below rely on getGroupCount being 3.
		this.eventsListView.setAdapter(this.expandableAdapter);
		// Expand all groups
		this.eventsListView.expandGroup(0);
		this.eventsListView.expandGroup(1);
		this.eventsListView.expandGroup(2);

		// The listener is applied only if setOnTouchListener ran before the view was created; a
		// later call just stores it.
		if (this.touchListener != null) {
			view.setOnTouchListener(this.touchListener);
		}
	}

	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		this.touchListener = onTouchListener;
	}

	@Override
	public void setMatch(Match match) {
		this.match = match;
		// While the adapter is still null, populate ignores this data, and onStart makes the same
		// call again later.
		if (match.getEvent() != null) {
			populate(match.getEvent().getEvent());
		}
	}

	/**
	 * A null event or an adapter that doesn't exist yet only hides the list, and only when the
	 * list view exists.
	 */
	private void populate(MatchEvent event) {
		if (event != null && this.expandableAdapter != null) {

			boolean isEmpty = true;
			// Clearing first keeps repeated calls, such as setMatch followed by onStart, from
			// adding duplicate rows.
			this.resetData();

			// Local-visitor type 1 marks the local team
			if (event.getGoals() != null && event.getGoals().size() > 0) {
				Iterator<Goal> iterGoal = event.getGoals().iterator();
				while (iterGoal.hasNext()) {
					Goal goal = iterGoal.next();
					// Any value other than 1 counts as visitor, so 0 and 2 both go to the visitor
					// list.
					if (1 == goal.getLocalVisitorType()) {
						this.localGoals.add(goal);
						isEmpty = false;
					} else {
						this.visitorGoals.add(goal);
						isEmpty = false;
					}
				}
			}

			if (event.getCards() != null && event.getCards().size() > 0) {
				Iterator<Card> iterCard = event.getCards().iterator();
				while (iterCard.hasNext()) {
					Card evt = iterCard.next();
					if (1 == evt.getLocalVisitorType()) {
						this.localCards.add(evt);
						isEmpty = false;
					} else {
						this.visitorCards.add(evt);
						isEmpty = false;
					}
				}
			}

			if (event.getChanges() != null && event.getChanges().size() > 0) {
				Iterator<Change> iterChange = event.getChanges().iterator();
				while (iterChange.hasNext()) {
					Change evt = iterChange.next();
					if (1 == evt.getLocalVisitorType()) {
						this.localChanges.add(evt);
						isEmpty = false;
					} else {
						this.visitorChanges.add(evt);
						isEmpty = false;
					}
				}
			}

			// isEmpty stays true only when all three collections are null or empty.
			if (isEmpty) {
				this.eventsListView.setVisibility(ExpandableListView.INVISIBLE);
			} else {
				this.eventsListView.setVisibility(ExpandableListView.VISIBLE);
			}

			// After the lists change, the expanded groups recount their rows through
			// getChildrenCount.
			this.expandableAdapter.notifyDataSetChanged();
		} else {
			if (this.eventsListView != null) {
				this.eventsListView.setVisibility(ExpandableListView.INVISIBLE);
			}
		}

	}

	private void resetData() {
		this.localGoals.clear();
		this.visitorGoals.clear();
		this.localCards.clear();
		this.visitorCards.clear();
		this.localChanges.clear();
		this.visitorChanges.clear();

	}

	@Override
	public boolean isSectionVisible(Match matchData) {
		// This section is shown only for status values 1 and 2.
		return 1 == matchData.getStatus() || 2 == matchData.getStatus();
	}

	/**
	 * Turns the six lists into three groups; the child row at index i holds the i-th local and
	 * i-th visitor event of that group, and either side may be null.
	 */
	private class EventAdapter extends BaseExpandableListAdapter {

		/**
		 * Set when the adapter is constructed, so getActivity must be non-null at that moment;
		 * recoverComponents builds the adapter during onCreateView.
		 */
		private LayoutInflater inflater = getActivity().getLayoutInflater();

		/**
		 * Both arguments are unused; the inflater comes from the enclosing fragment's activity.
		 */
		public EventAdapter(Context context, int resourceId) {
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public Pair<?, ?> getChild(int groupPosition, int childPosititon) {
			TYPE type = getGroup(groupPosition);
			Pair<?, ?> pair = null;
			Object localEvent;
			Object visitorEvent;
			switch (type) {
			case GOAL:
				localEvent = null;
				visitorEvent = null;
				if (MatchEventsFragment.this.localGoals.size() > childPosititon) {
					localEvent = MatchEventsFragment.this.localGoals
							.get(childPosititon);
				}
				if (MatchEventsFragment.this.visitorGoals.size() > childPosititon) {
					visitorEvent = MatchEventsFragment.this.visitorGoals
							.get(childPosititon);
				}
				pair = new Pair<Goal, Goal>((Goal) localEvent, (Goal) visitorEvent);
				break;
			case CARD:
				localEvent = null;
				visitorEvent = null;
				if (MatchEventsFragment.this.localCards.size() > childPosititon) {
					localEvent = MatchEventsFragment.this.localCards
							.get(childPosititon);
				}
				if (MatchEventsFragment.this.visitorCards.size() > childPosititon) {
					visitorEvent = MatchEventsFragment.this.visitorCards
							.get(childPosititon);
				}
				pair = new Pair<Card, Card>((Card) localEvent, (Card) visitorEvent);
				break;
			case CHANGE:
				localEvent = null;
				visitorEvent = null;
				if (MatchEventsFragment.this.localChanges.size() > childPosititon) {
					localEvent = MatchEventsFragment.this.localChanges
							.get(childPosititon);
				}
				if (MatchEventsFragment.this.visitorChanges.size() > childPosititon) {
					visitorEvent = MatchEventsFragment.this.visitorChanges
							.get(childPosititon);
				}
				pair = new Pair<Change, Change>((Change) localEvent, (Change) visitorEvent);
				break;
			default:
				break;
			}
			return pair;
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			TYPE type = getGroup(groupPosition);
			int count = 0;
			switch (type) {
			case GOAL:
				count = Math.max(MatchEventsFragment.this.localGoals.size(),
						MatchEventsFragment.this.visitorGoals.size());
				break;
			case CARD:
				count = Math.max(MatchEventsFragment.this.localCards.size(),
						MatchEventsFragment.this.visitorCards.size());
				break;
			case CHANGE:
				count = Math.max(MatchEventsFragment.this.localChanges.size(),
						MatchEventsFragment.this.visitorChanges.size());
				break;
			default:
				break;
			}
			return Math.max(count, 1);
		}

		@Override
		public int getGroupCount() {
			// Always 3, one group for each header.
			return headers.length;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {

			return false;
		}

		@Override
		public TYPE getGroup(int position) {
			// Position must be within 0..2, the range getGroupCount allows; a larger index would
			// overrun TYPE.values().
			return TYPE.values()[position];
		}

		private class GroupViewHolder {
			private TextView groupText;
			private View separator;
		}

		@Override
		public View getGroupView(int position, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupViewHolder holder;
			TYPE type = getGroup(position);
			// A holder with cached view lookups is created only for a freshly inflated view;
			// recycled views reuse the holder stored in their tag.
			if (convertView == null) {
				holder = new GroupViewHolder();
				convertView = inflater.inflate(R.layout.event_group, parent,
						false);
				holder.groupText = (TextView) convertView
						.findViewById(R.id.game_detail_event_group_text);
				holder.separator = convertView
						.findViewById(R.id.game_detail_event_group_separator);
				convertView.setTag(holder);
			} else {
				holder = (GroupViewHolder) convertView.getTag();
			}

			// The first group, GOAL, hides its separator, while CARD and CHANGE show one.
			if (type.equals(TYPE.GOAL)) {
				holder.separator.setVisibility(View.INVISIBLE);
			} else {
				holder.separator.setVisibility(View.VISIBLE);
			}

			holder.groupText.setText(this.getHeaderByType(type));
			convertView.setClickable(true);

			return convertView;
		}

		private class ViewHolder {
			ImageView localImg;
			TextView localPlayer;
			TextView localMinute;
			ImageView visitorImg;
			TextView visitorPlayer;
			TextView visitorMinute;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			TYPE type = getGroup(groupPosition);
			Pair<?, ?> data = getChild(groupPosition, childPosition);
			ViewHolder holder;

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.event_row, parent, false);
				holder.localImg = (ImageView) convertView
						.findViewById(R.id.game_detail_local_event_img);
				holder.localPlayer = (TextView) convertView
						.findViewById(R.id.game_detail_local_event_player);
				holder.localMinute = (TextView) convertView
						.findViewById(R.id.game_detail_local_event_minute);
				holder.visitorImg = (ImageView) convertView
						.findViewById(R.id.game_detail_visitor_event_img);
				holder.visitorPlayer = (TextView) convertView
						.findViewById(R.id.game_detail_visitor_event_player);
				holder.visitorMinute = (TextView) convertView
						.findViewById(R.id.game_detail_visitor_event_minute);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Object local = data.first;
			Object visitor = data.second;
			// This is the filler row from the minimum of 1 in getChildrenCount; GONE hides it.
			if (local == null && visitor == null) {
				convertView.setVisibility(View.GONE);
			} else {
				convertView.setVisibility(View.VISIBLE);
				// Both sides are reset to hidden and blank first, so a recycled row doesn't keep
				// the icon or text of the event it showed before; each side that has an event is
				// then filled and shown.
				setLocalVisible(holder, false);
				setVisitorVisible(holder, false);

				if (type.equals(TYPE.GOAL)) {
					if (local != null) {
						Goal goal = (Goal) local;
						holder.localImg.setImageResource(R.drawable.ball_live);
						holder.localPlayer.setText(goal.getPlayer());
						// The minute gets a trailing apostrophe, so 45 becomes "45'".
						holder.localMinute.setText(goal.getMinute() + "'");
						setLocalVisible(holder, true);
					}
					if (visitor != null) {
						Goal goal = (Goal) visitor;
						holder.visitorImg.setImageResource(R.drawable.ball_live);
						holder.visitorPlayer.setText(goal.getPlayer());
						holder.visitorMinute.setText(goal.getMinute() + "'");
						setVisitorVisible(holder, true);
					}
				} else if (type.equals(TYPE.CARD)) {
					if (local != null) {
						Card card = (Card) local;
						// A card type equal to "yellow" uses the yellow card icon, and any other
						// value uses the red one.
						holder.localImg
								.setImageResource(card.getCardType().equals(
										"yellow") ? R.drawable.yellowcard
										: R.drawable.redcard);
						holder.localPlayer.setText(card.getPlayer());
						holder.localMinute.setText(card.getMinute() + "'");
						setLocalVisible(holder, true);
					}
					if (visitor != null) {
						Card card = (Card) visitor;
						holder.visitorImg
								.setImageResource(card.getCardType().equals(
										"yellow") ? R.drawable.yellowcard
										: R.drawable.redcard);
						holder.visitorPlayer.setText(card.getPlayer());
						holder.visitorMinute.setText(card.getMinute() + "'");
						setVisitorVisible(holder, true);
					}
				} else {
					if (local != null) {
						Change change = (Change) local;
						holder.localImg.setImageResource(R.drawable.change_live);
						// The player going out and the player coming in appear on two lines in
						// different font colors; Html.fromHtml turns the markup into styled spans.
						String changeText = "<font color='#d44725'>"
								+ change.getPlayerOut() + "</font><br/>"
								+ "<font color='#719660'>" + change.getPlayerIn()
								+ "</font>";
						holder.localPlayer.setText(Html.fromHtml(changeText),
								TextView.BufferType.SPANNABLE);
						holder.localMinute.setText(change.getMinute() + "'");
						setLocalVisible(holder, true);
					}
					if (visitor != null) {
						Change change = (Change) visitor;
						holder.visitorImg
								.setImageResource(R.drawable.change_live);
						String changeText = "<font color='#d44725'>"
								+ change.getPlayerOut() + "</font><br/>"
								+ "<font color='#719660'>" + change.getPlayerIn()
								+ "</font>";
						holder.visitorPlayer.setText(Html.fromHtml(changeText),
								TextView.BufferType.SPANNABLE);
						holder.visitorMinute.setText(change.getMinute() + "'");
						setVisitorVisible(holder, true);
					}
				}
			}
			return convertView;
		}

		/**
		 * Only the icon's visibility changes; hiding also blanks both texts, while showing leaves
		 * the texts as the caller set them, so callers fill the texts before passing true.
		 */
		private void setLocalVisible(ViewHolder holder, boolean visible) {
			holder.localImg
					.setVisibility(visible ? ImageView.VISIBLE
							: ImageView.INVISIBLE);
			if (!visible) {
				holder.localPlayer.setText("");
				holder.localMinute.setText("");
			}

		}

		private void setVisitorVisible(ViewHolder holder, boolean visible) {
			holder.visitorImg
					.setVisibility(visible ? ImageView.VISIBLE
							: ImageView.INVISIBLE);
			if (!visible) {
				holder.visitorPlayer.setText("");
				holder.visitorMinute.setText("");
			}
		}

		private String getHeaderByType(TYPE type) {
			// Maps each type to the localized header at the index of its ordinal, and returns an
			// empty string only for a type the switch doesn't handle.
			String header = "";
			switch (type) {
			case GOAL:
				header = headers[0];
				break;
			case CARD:
				header = headers[1];
				break;
			case CHANGE:
				header = headers[2];
				break;
			default:
				break;
			}
			return header;
		}

	}
}
