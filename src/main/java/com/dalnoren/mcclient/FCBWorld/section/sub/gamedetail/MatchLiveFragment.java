/*
 * Shows a match's minute-by-minute live commentary in a ListView. Data reaches the LiveAdapter
 * through populateData by three paths: onStart with the stored match, setMatch while the fragment
 * is resumed, and updateData with a new collection. updateData also writes that collection back
 * onto the match's event, so a later onStart shows it again. Each path gives the adapter its own
 * new ArrayList copy, and the adapter's addAll replaces its list rather than appending, so
 * repeated calls don't duplicate rows.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.MatchLive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MatchLiveFragment extends FCBFragment implements IGameDetailSection{
	
	private static final String SECTION_SCREEN_NAME = "directe";
	
	private OnTouchListener touchListener;

	private ListView liveListview;
	private LiveAdapter liveAdapter;
	private Match match;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(
				R.layout.fragment_game_detail_live, container, false);
		this.recoverComponents(view);
		return view;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState.isEmpty()) {
			outState.putBoolean("bug:fix", true);
		}
	}
	
	protected void recoverComponents(View view){
		
		this.liveListview = (ListView) view.findViewById(R.id.game_detail_live_listview);	
		// The adapter is created here, so populateData can run only after onCreateView; setMatch
		// guards this with isResumed.
		this.liveAdapter = new LiveAdapter(this.getActivity(), 0);
		this.liveListview.setAdapter(this.liveAdapter);
		
		if(this.touchListener!=null){
			view.setOnTouchListener(this.touchListener);
		}
	
	}

	@Override
	public void onStart() {
		super.onStart();
		if (this.match != null) {
			String matchPath = "/resultats/futbol/"
					+ match.getLocalTeamName() + " - "
					+ match.getVisitorTeamName();
			MyApplication.setAnalyticsScreenVisit(matchPath + "/" + SECTION_SCREEN_NAME);
			// Binds the stored match again on each start, which covers a setMatch call that came
			// before the view existed.
			if (this.match.getEvent() != null && this.match.getEvent().getMatchLive() != null)
				this.populateData(new ArrayList<MatchLive>(this.match.getEvent().getMatchLive()));
		}
	}
	
	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		this.touchListener = onTouchListener;		
	}
	
	@Override
	public void setMatch(Match match) {
		this.match = match;
		if (match != null){
			// When the fragment isn't resumed, the match is only stored, and onStart fills the
			// list later.
			if(this.isResumed()){
				if(this.match.getEvent() != null && this.match.getEvent().getMatchLive() != null)
					this.populateData(new ArrayList<MatchLive>(this.match.getEvent().getMatchLive()));
			}
		}
	}
	
	public void updateData(Collection<MatchLive> live){
		// A null collection leaves both the match and the list unchanged.
		if(live!=null){
			if(this.match!=null && this.match.getEvent()!=null){
				this.match.getEvent().setMatchLive(live);
			}
			this.populateData(new ArrayList<MatchLive>(live));
		}
		
	}
	
	private void populateData(List<MatchLive> live){
		this.liveAdapter.addAll(live);
		this.liveAdapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean isSectionVisible(Match matchData) {
		// This section is shown only for status values 1 and 2.
		return 1 == matchData.getStatus() || 2 == matchData.getStatus();
	}

	/**
	 * Keeps its own data list and overrides getCount and addAll, so rows come from that list
	 * rather than from ArrayAdapter's internal storage.
	 */
	private class LiveAdapter extends ArrayAdapter<MatchLive> {

		private List<MatchLive> data = new ArrayList<MatchLive>();
		private LayoutInflater inflater = getActivity().getLayoutInflater();

		public LiveAdapter(Context context, int resource) {
			super(context, resource);
		}
		
		@Override
		public int getCount() {
			return this.data == null ? 0 : this.data.size();
		}
		
		// Replaces the adapter's data with the given list instead of appending
		@Override
		public void addAll(Collection<? extends MatchLive> collection) {
			// The cast needs a List; populateData always passes an ArrayList copy, so the adapter
			// never holds the match's own collection.
			this.data = (List<MatchLive>)collection;
		}
		
		private class ViewHolder {
			ImageView hecho;
			LinearLayout layout;
			TextView frase;
			TextView minute;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.game_detail_live_row,
						parent, false);
				holder = new ViewHolder();
				holder.layout = (LinearLayout) convertView
						.findViewById(R.id.game_detail_live_row_layout);
				holder.minute = (TextView) convertView
						.findViewById(R.id.game_detail_live_row_minuto);
				holder.hecho = (ImageView) convertView
						.findViewById(R.id.game_detail_live_row_hecho);
				holder.frase = (TextView) convertView
						.findViewById(R.id.game_detail_live_row_frase);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			MatchLive liveMinute = this.data.get(position);
			if (liveMinute != null) {
				convertView.setVisibility(View.VISIBLE);

				int res = liveMinute.getDrawableHecho();
				// A negative drawable id means no icon, and GONE also removes the icon's space.
				if(res > -1){
					holder.hecho.setVisibility(View.VISIBLE);
					holder.hecho.setImageResource(res);
				} else{
					holder.hecho.setVisibility(View.GONE);
				}
				
				// Hecho values 33 and 2 each get their own background color; any other value gets
				// white and the value text color.
				if (liveMinute.getHecho() == 33) {
					holder.layout.setBackgroundColor(getResources().getColor(R.color.match_detail_live_start_top_match_bg));
				} else if (liveMinute.getHecho() == 2) {
					holder.layout.setBackgroundColor(getResources().getColor(R.color.match_detail_live_goal_bg));
				} else{
					holder.layout.setBackgroundColor(getResources().getColor(android.R.color.white));
					holder.frase.setTextColor(getResources().getColor(R.color.match_detail_live_value_text));
				}
				
				holder.minute.setText(String.valueOf(liveMinute.getMinuto()
						+ "'"));
				// Frase is parsed as HTML, so any markup in the commentary appears as styled text.
				holder.frase.setText(Html.fromHtml(liveMinute.getFrase()));
				
			} else {
				// A null entry is hidden.
				convertView.setVisibility(View.GONE);
			}
			return convertView;
		}

	}

}
