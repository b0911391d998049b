/*
 * Shows a match's line-ups as a two-group expandable list, starters then substitutes, with the
 * local and visitor player side by side in each row. The match arrives through setMatch. The list
 * can only be built once onCreateView has found the list view and filled the header texts, so
 * fillData checks for the match, the list view and the activity, and it is retried from
 * onActivityCreated and onStart. initAdapter sorts the members by type into four lists and keys
 * them by header text into a local map and a visitor map. The inner adapter then pairs the two
 * maps row by row.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.LineUpMember;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineupFragment extends FCBFragment implements IGameDetailSection {

	private ExpandableListView lineUpStartersListView;
	private String[] headers;
	private LineUpAdapter expandableAdapter;
	private Match match;
	private View.OnTouchListener touchListener;
	private static final String SECTION_SCREEN_NAME = "alineacions";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_game_detail_lineup,
				container, false);

		recoverComponents(view);

		// Filled before any fillData can pass its checks, because those checks need the list view
		// found just above. initAdapter uses these texts both as group titles and as map keys, so
		// the two strings must differ or the substitutes list would replace the starters.
		headers = new String[] {
				this.getResources().getString(R.string.Starters),
				this.getResources().getString(R.string.Substitutes) };

		return view;
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (savedInstanceState.isEmpty()) {
			// Keeps the saved bundle non-empty
			savedInstanceState.putBoolean("bug:fix", true);
		}

	}

	@Override
	public boolean isSectionVisible(Match matchData) {
		// Visible from one hour before the match date onward, and only with at least one line-up
		// member. For example, a match dated 20:00 shows from 19:00 but not at 18:59. A null
		// shifted date hides the section.
		Date hourPreviousMatch = DateUtil.addHoursToDate(matchData.getMatchDate(), -1);
		return (hourPreviousMatch!=null && !new Date().before(hourPreviousMatch))
				&& (matchData.getLineUps() != null && (matchData.getLineUps().size() > 0));
	}

	private void recoverComponents(View view) {
		lineUpStartersListView = (ExpandableListView) view.findViewById(R.id.game_detail_lineup_listview);
		// The listener is attached only if setOnTouchListener ran before the view was created;
		// setting it later does not reach this view.
		if(touchListener != null) {
			view.setOnTouchListener(touchListener);	
		}
	}
	
	@Override
	public void setOnTouchListener(View.OnTouchListener touchListener) {
		this.touchListener = touchListener;

	}
	
	@Override
	public void setMatch(Match match) {
		this.match = match;
		// If the view does not exist yet, fillData does nothing and onActivityCreated or onStart
		// builds the list later.
		fillData();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if(match != null){
			// Screen path is the shared prefix, the two team names and the section, e.g.
			// "/resultats/futbol/A - B/alineacions" for teams A and B.
			MyApplication.setAnalyticsScreenVisit(SCREEN_NAME + match.getLocalTeamName() + " - " + match.getVisitorTeamName() + "/" + SECTION_SCREEN_NAME);
		}
		// Runs on every start, so the adapter is rebuilt from the current match each time the
		// fragment starts.
		fillData();
	}

	private void fillData() {
		// The match supplies the data, the list view (and the headers filled with it) must exist,
		// and the adapter takes its inflater from the activity.
		if (match != null && lineUpStartersListView != null && getActivity() != null) {
			initAdapter();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (expandableAdapter == null) {
			fillData();
		}
	}
	
	private void initAdapter() {
		List<LineUpMember> localLineUp = new ArrayList<LineUpMember>();
		List<LineUpMember> localSubs = new ArrayList<LineUpMember>();
		List<LineUpMember> visitorLineUp = new ArrayList<LineUpMember>();
		List<LineUpMember> visitorSubs = new ArrayList<LineUpMember>();
		int type;
		// Types 1 and 2 go to the local starters and substitutes, and 3 and 4 to the visitor's;
		// any other type is dropped. Order within each list follows getLineUps().
		for (LineUpMember member : match.getLineUps()) {
			type = member.getType();
			switch (type) {
			case 1:
				localLineUp.add(member);
				break;
			case 2:
				localSubs.add(member);
				break;
			case 3:
				visitorLineUp.add(member);
				break;
			case 4:
				visitorSubs.add(member);
				break;
			default:
				break;
			}
		}
		
		Map<String, List<LineUpMember>> mapLocal = new HashMap<String, List<LineUpMember>>();
		mapLocal.put(headers[0], localLineUp);
		mapLocal.put(headers[1], localSubs);

		// Both maps share the same header keys, so one group title looks up that group on each
		// side.
		Map<String, List<LineUpMember>> mapVisitor = new HashMap<String, List<LineUpMember>>();
		mapVisitor.put(headers[0], visitorLineUp);
		mapVisitor.put(headers[1], visitorSubs);
		
		this.expandableAdapter = new LineUpAdapter(getActivity(), 0, headers, mapLocal, mapVisitor);
		this.lineUpStartersListView.setAdapter(expandableAdapter);
		lineUpStartersListView.expandGroup(0);
		lineUpStartersListView.expandGroup(1);
		this.expandableAdapter.notifyDataSetChanged();
	}
	

	/**
	 * Each child row is a Pair of the local and visitor member at the same index within a group,
	 * with the shorter side padded with null. Ids are the plain group and child positions.
	 */
	private class LineUpAdapter extends BaseExpandableListAdapter {
		
	    private Map<String, List<LineUpMember>> local;
	    private Map<String, List<LineUpMember>> visitor;
	    private String[] headerTitles;
	    
		private LayoutInflater inflater;

		public LineUpAdapter(Context context, int groupLayout,
				String[] listDataHeader,
				Map<String, List<LineUpMember>> listChildDataLocal,
				Map<String, List<LineUpMember>> listChildDataVisitor) {
			this.headerTitles = listDataHeader;
			this.local = listChildDataLocal;
			this.visitor = listChildDataVisitor;
			this.inflater = LineupFragment.this.getActivity().getLayoutInflater();

		}
		
		public boolean hasStableIds() {
			return true;
		}
		@Override
		public String getGroup(int groupPosition) {
			return this.headerTitles[groupPosition];
		}

		@Override
		public Pair<LineUpMember,LineUpMember> getChild(int groupPosition, int childPosititon) {

			Pair<LineUpMember,LineUpMember> localVisitorChild;
	        String group = getGroup(groupPosition);
			// An index past the end of one side yields null for that side. With 11 local and 9
			// visitor substitutes, child 10 is (local member, null).
			localVisitorChild = new Pair<LineUpMember,LineUpMember>(local.get(group).size() > childPosititon ? local.get(group).get(childPosititon) : null ,
														visitor.get(group).size() > childPosititon ? visitor.get(group).get(childPosititon) : null);
			return localVisitorChild;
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
			String group = getGroup(groupPosition);
			// The row count is the longer side, so no member is left out: 11 and 9 give 11 rows.
			return Math.max(local.get(group).size(), visitor.get(group).size());
		}

		@Override
		public int getGroupCount() {
			return this.headerTitles.length;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
				ViewGroup parent) {
			String headerTitle = getGroup(groupPosition);
			GroupViewHolder holder;
			// A new row is inflated once and its views are cached in a GroupViewHolder tag;
			// recycled rows reuse that tag.
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.lineup_row_group, parent, false);

				holder = new GroupViewHolder();
				holder.detailHeaderLayout = ((LinearLayout) convertView.findViewById(R.id.match_detail_lineups_header_layout));
				holder.gameDetailLineUpText = ((TextView) convertView.findViewById(R.id.game_detail_lineup_text));
				holder.groupLocalTeam = (TextView) convertView.findViewById(R.id.match_detail_lineups_local_team);
				holder.groupVisitorTeam = (TextView) convertView.findViewById(R.id.match_detail_lineups_visitor_team);
				convertView.setTag(holder);
			} else {
				holder = (GroupViewHolder) convertView.getTag();
			}
			holder.gameDetailLineUpText.setText(headerTitle);
			// Only the first group shows the team-name header. Visibility is set in both branches
			// because a recycled row may come from the other group.
			if(groupPosition == 0){
				holder.detailHeaderLayout.setVisibility(LinearLayout.VISIBLE);
				holder.groupLocalTeam.setText(match.getLocalTeamName());
				holder.groupVisitorTeam.setText(match.getVisitorTeamName());
			}
			else{
				holder.detailHeaderLayout.setVisibility(LinearLayout.GONE);
			}
			// A clickable row consumes its own taps, so tapping a header does not reach the list's
			// group click handling and both groups stay expanded.
			convertView.setClickable(true);
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.lineup_row, parent,
						false);
				holder = new ViewHolder();
				holder.layout = (LinearLayout) convertView
						.findViewById(R.id.lineup_layout);
				holder.localName = (TextView) convertView
						.findViewById(R.id.lineup_local_name);
				holder.localDorsal = (TextView) convertView
						.findViewById(R.id.lineup_local_dorsal);
				holder.visitorName = (TextView) convertView
						.findViewById(R.id.lineup_visitor_name);
				holder.visitorDorsal = (TextView) convertView
						.findViewById(R.id.lineup_visitor_dorsal);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Pair<LineUpMember,LineUpMember> lineUps = getChild(groupPosition, childPosition);
			LineUpMember localMember = lineUps.first;
			LineUpMember visitorMember = lineUps.second;
			
			// A row with neither member is hidden. The other branch sets VISIBLE again, since a
			// recycled row may have been hidden before.
			if(localMember == null && visitorMember == null){
				convertView.setVisibility(View.GONE);
			}
			else{
				convertView.setVisibility(View.VISIBLE);
				String emptyString = getResources().getString(R.string.noData);

				// Even child positions get the pair colour and odd ones the odd colour, giving
				// alternating row backgrounds within each group.
				holder.layout
						.setBackgroundResource(childPosition % 2 == 0 ? R.color.match_detail_lineups_listview_pair_bg
								: R.color.match_detail_lineups_listview_odd_bg);
				// A missing side shows blank text. A present member with no name falls back to the
				// noData text through nvlEmpty, and a null dorsal also shows noData.
				holder.localName
						.setText(localMember != null ? FCBUtils.nvlEmpty(
								localMember.getName(), emptyString) : "");
				holder.localDorsal
						.setText(localMember != null ? (localMember.getDorsal() != null ? String
								.valueOf(localMember.getDorsal()) : emptyString)
								: "");
				holder.visitorName
						.setText(visitorMember != null ? FCBUtils.nvlEmpty(
								visitorMember.getName(), emptyString) : "");
				holder.visitorDorsal
						.setText(visitorMember != null ? (visitorMember.getDorsal() != null ? String
								.valueOf(visitorMember.getDorsal()) : emptyString)
								: "");
			}
			
			return convertView;
		}

		/**
		 * Caches the row's views on its tag, so findViewById runs only when a row is first
		 * inflated.
		 */
		private class ViewHolder {
			LinearLayout layout;
			TextView localName;
			TextView localDorsal;
			TextView visitorName;
			TextView visitorDorsal;
		}
		
		private class GroupViewHolder {
			TextView groupLocalTeam;
			TextView groupVisitorTeam;
			LinearLayout detailHeaderLayout;
			TextView gameDetailLineUpText;
		}
	}
}
