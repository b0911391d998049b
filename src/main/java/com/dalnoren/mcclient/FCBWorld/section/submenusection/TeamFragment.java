/*
 * Lists the members of one team in order-number order and keeps the local member table in step
 * with the members service. The team comes from the "teamId" string extra of the host intent, and
 * is -1 when that extra is absent or empty. For the DataListFCBFragment base, getRequestObject
 * builds the members request. manageData upserts each downloaded Member once update has merged it
 * with the stored row of the same memberId. getDataFromDB reads the team's members back, and
 * TeamListAdapter draws the fragment's dataList as rows in alternating colours that open the
 * player detail screen.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.DataListFCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Member;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerListByObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.sub.PlayerDetailActivity;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;

public class TeamFragment extends DataListFCBFragment<Member> {

	/**
	 * Team whose members are requested and stored, with -1 meaning no id was passed.
	 */
	private int teamId;
	private static String SCREEN_NAME = "/plantilla/";

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		
	    // Unlike ResultsFragment, the id is parsed only after the base view is built. A
	    // non-numeric extra makes parseInt throw NumberFormatException.
	    teamId = -1;
	    
	    String teamIdV = getActivity().getIntent().getExtras().getString("teamId");
	    
	    
	    if(teamIdV != null && !teamIdV.isEmpty()){
	    	
	    	teamId = Integer.parseInt(teamIdV); 
	    }
	    	    
		return view;
	}
	
	@Override
	protected int getViewResId() {
		return R.layout.fragment_team;
	}
	
	@Override
	protected int getListViewResId() {
		return R.id.team_list_view; 
	}
	
	@Override
	public void onStart() {
		super.onStart();
		setHeading(R.string.team_members);
		// The screen name is the fixed prefix plus the sport name for teamId.
		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME + FCBUtils.getAnalyticsSportNameByTeamId(teamId));
		
	}

	@Override
	protected BaseAdapter createListAdapter() {
		return new TeamListAdapter(getActivity(), 0);
	}

	
	@Override
	protected Dao<Member, ?> getDao() throws SQLException {
		return getDatabaseHelper().getMemberDao();
	}

	@Override
	protected FCBRequestObject<Member> getRequestObject() {
		// The anonymous TypeToken subclass keeps List<Member> at runtime, so the handler can parse
		// the list under the "members" key.
		Type listType = new TypeToken<List<Member>>() {
		}.getType();
		
		FCBResponseHandlerListByObject<Member> responseHandler = new FCBResponseHandlerListByObject<Member>(listType, "members");
		
		// getMembers takes the season before the language, the reverse of the order getGames uses
		// in ResultsFragment.
		return FCBServiceManager.getMembers(
				teamId, FCBUtils.getCurrentSeason(),
				FCBUtils.getSelectedLanguage(), responseHandler);
	}

	
	
	/**
	 * update merges each downloaded member, and a single createOrUpdate call then saves it, so no
	 * separate insert path is needed here.
	 */
	protected void manageData(Member data) throws SQLException {
		
		
		
		
		getDao().createOrUpdate( update(data) );
		
		
	}
	
	/**
	 * Returns the row to save for a downloaded member, or null for a null member. The stored row
	 * is looked up by memberId alone. If none exists, the downloaded member is returned with
	 * teamId set; otherwise the listed fields are copied onto the stored row. Since teamId is
	 * overwritten too and there is one row per memberId, a member listed under a second team moves
	 * to it. For example, member 12 saved for team 1 and later listed for team 2 ends with teamId
	 * 2.
	 */
	private Member update(Member member) throws SQLException{
		
		if(member == null){
			
			return null;
			
		}else{
		
		        // The raw Dao cast lets queryForId accept the int memberId, which getDao's
		        // wildcard id type would reject.
		        Member dbMember = (Member) ((Dao) getDao()).queryForId(member.getMemberId());
		        
		     
		        if(dbMember == null){
		        	  member.setTeamId(teamId);
		        	  return member;
		        }else{
		        	
					  dbMember.setTeamId(teamId);
					  dbMember.setCoach(member.isCoach());
					  dbMember.setDorsal(member.getDorsal());
					  dbMember.setMemberId(member.getMemberId());
					  dbMember.setName(member.getName());
					  dbMember.setPosition(member.getPosition());
					  dbMember.setShortName(member.getShortName());
					  dbMember.setUrl(member.getUrl());
					  dbMember.setThumbnail(member.getThumbnail());
					  dbMember.setOrderNumber(member.getOrderNumber());
					  
					  return dbMember;
		        	
		        }
		}
		
	}

	@Override
	protected List<Member> getDataFromDB() throws SQLException {

		QueryBuilder<Member, Integer> qb = (QueryBuilder<Member, Integer>) getDao().queryBuilder();
		// Only rows tagged with this teamId are read, so members that update has moved to another
		// team drop out of this list.
		qb.where().eq("teamId", teamId);
		qb.orderBy("orderNumber", true);  
		return qb.query();
	}
	
	protected void setEmptyView() {
        	      
	}
    
	protected String getServicePath() {
		
		return "get_members.php";
	}
	
	/**
	 * Like the results adapter, this row adapter ignores ArrayAdapter's own items and draws from
	 * the fragment's dataList.
	 */
	private class TeamListAdapter extends ArrayAdapter<String> {

		private LayoutInflater inflater;

		public TeamListAdapter(Context context, int resource) {
			super(context, resource);
			inflater = getActivity().getLayoutInflater();
		}

		/**
		 * Cached child views of one row, stored on the row with setTag.
		 */
		private class ViewHolder {
			ImageView image;
			TextView txtPosition;
			TextView txtDorsalName;
			RelativeLayout teamLayout;
		}

		public int getCount() {

			return dataList.size();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {

				convertView = inflater.inflate(R.layout.team_row, parent,
						false);
				holder = new ViewHolder();
				holder.teamLayout = (RelativeLayout)convertView.findViewById(R.id.team_row_layout); 
				holder.image = (ImageView) convertView.findViewById(R.id.team_player_image);
				holder.txtDorsalName = (TextView) convertView.findViewById(R.id.team_player_dorsal_name);
				holder.txtPosition = (TextView) convertView.findViewById(R.id.team_player_position);
							
			
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Member member = dataList.get(position);
			// A null entry hides the row.
			if (member != null) {
				convertView.setVisibility(View.VISIBLE);
				
				// Even positions (0, 2, 4...) get the pair colour and odd ones the odd colour. The
				// colour is set on every bind because a recycled row keeps the colour of its last
				// position.
				holder.teamLayout.setBackgroundColor(getResources().getColor(((position % 2) == 0)? R.color.team_player_pair_position: R.color.team_player_odd_position));
				
				
				
				// The thumbnail loads with the inherited imageOptions, which this class never sets
				// itself.
				ImageLoader.getInstance().displayImage(member.getThumbnail(),holder.image, imageOptions);
				holder.txtDorsalName.setText(member.getShortName());
				holder.txtPosition.setText(member.getPosition());
				
				 // The listener is bound again on every bind, so a recycled row opens the member
				 // it now shows. teamId goes in as a string, matching how these fragments read
				 // that extra.
				 holder.teamLayout.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
					        intent.putExtra("teamId",String.valueOf(member.getTeamId()));
					        intent.putExtra("memberId",member.getMemberId());
							startActivity(intent);
							getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
						}
					
				});
			} else {
				convertView.setVisibility(View.GONE);
			}
			return convertView;
		}
	}

	
	
}
