/*
 * Fills a match detail panel with the city, stadium, capacity, TV channels and referee, using the
 * noData string for missing values. setMatch stores a non-null match and writes the views at once
 * only while the fragment is resumed; otherwise onResume writes them, after onCreateView has
 * looked up the TextViews.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.Locale;

public class MatchInfoFragment extends FCBFragment implements IGameDetailSection{
	
	private static final String SECTION_SCREEN_NAME = "fitxa";
	
	private OnTouchListener touchListener;
	
	private TextView cityText;
	private TextView estadiumText;
	private TextView capacityText;
	private TextView channelsText;
	private TextView refereeText;
	private Match match;
		
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(
				R.layout.fragment_game_detail_info, container, false);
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
	
	private void recoverComponents(View view){
		
		this.cityText = (TextView) view.findViewById(R.id.match_detail_info_cityvalue);
		this.estadiumText = (TextView) view.findViewById(R.id.match_detail_info_estadiumvalue);
		this.capacityText = (TextView) view.findViewById(R.id.match_detail_info_capacityvalue);
		this.channelsText = (TextView) view.findViewById(R.id.match_detail_info_channelsvalue);
		this.refereeText = (TextView) view.findViewById(R.id.match_detail_info_refereevalue);

		if(this.touchListener!=null){
			view.setOnTouchListener(this.touchListener);
		}
	
	}
	
	@Override
	public void setMatch(Match match) {
		// A null match is ignored, and the previous match stays in place.
		if (match != null){
			this.match = match;
			if(this.isResumed()){
				fillData();
			}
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
		}
	}
	
	@Override
	public void setOnTouchListener(OnTouchListener onTouchListener) {
		this.touchListener = onTouchListener;		
	}

	@Override
	public boolean isSectionVisible(Match matchData) {
		// Shown for every match, whatever its status.
		return true;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (this.match != null) {
			fillData();
		} 
	}

	private void fillData() {
		if (this.match != null){
			String empty = getResources().getString(R.string.noData);
			// Each plain field passes noData as the fallback value to FCBUtils.nvlEmpty.
			this.cityText.setText(FCBUtils.nvlEmpty(this.match.getCity(), empty));
			this.estadiumText.setText(FCBUtils.nvlEmpty(this.match.getStadium(), empty));
			// A capacity of "5000" is shown as "5000", a space and the viewers string in
			// lowercase; a null or empty capacity shows noData.
			if(this.match.getStadiumCapacity() != null && !this.match.getStadiumCapacity().isEmpty()){
				this.capacityText.setText(this.match.getStadiumCapacity() + " " + this.getResources().getString(R.string.viewers).toLowerCase(Locale.getDefault()));
			} else{
				this.capacityText.setText(empty);
			}
			this.channelsText.setText(FCBUtils.nvlEmpty(this.match.getTv(),empty));
			this.refereeText.setText(FCBUtils.nvlEmpty(this.match.getReferee(), empty));
		}
		
	}
}
