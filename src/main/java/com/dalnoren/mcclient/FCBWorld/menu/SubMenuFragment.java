/*
 * Shows one sport's submenu. It reads the team id from the host activity's intent, asks
 * MenuCreator for that team's FCBOption entries, and lists them through a MenuAdapter. Tapping an
 * entry either opens its activity, passing scope and team id on as extras, or fires its click
 * listener. onStart titles the screen with the sport name for the same team id.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.List;

public class SubMenuFragment extends FCBFragment {
	private MenuAdapter adapter;
	private ListView appListView;
	int teamId;
	
	@Override
	public View onCreateView(
			LayoutInflater inflater, 
			ViewGroup container,
			Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submenu, container, false);
		 	
        //team id from intent
     	Bundle extras = getActivity().getIntent().getExtras();
 		// teamId must be read here, before loadMenu below uses it. With no extras it stays 0; when
 		// extras exist, the teamId value must parse as a decimal integer.
 		if (extras != null) {
 			teamId = Integer.valueOf(extras.getString("teamId"));
 		}
 	
 		adapter = new MenuAdapter(getActivity());
     	appListView = (ListView) view.findViewById(R.id.submenu_list_view);
     	appListView.setAdapter(adapter);
     	
     	appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				
				if(item instanceof FCBOption){
					FCBOption fcbOp = (FCBOption)item;
					if (fcbOp.getActivity() != null){
						Intent intent = new Intent(getActivity(), fcbOp.getActivity());
						if (fcbOp.getScope() != null && !fcbOp.getScope().isEmpty())
							intent.putExtra("scope", fcbOp.getScope());
						// Team id travels as a string, the same form this fragment reads it back
						// in; negative ids are left out.
						if (fcbOp.getTeamId()>-1)
							intent.putExtra("teamId", String.valueOf(fcbOp.getTeamId()));
						
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
					}else{
						fcbOp.fireClickListener(); 
					}
						
				}
			}
		});
     	
     	loadMenu();
     	
        return view;		
	}
	
	private void loadMenu(){
        List<FCBOption> options = MenuCreator.loadMenuOptions(getResources(), teamId);
    	if (options != null)
    		adapter.addItems(options);
    	
        adapter.notifyDataSetChanged();
	}
	
	 @Override
		public void onStart() {

			super.onStart();
			setHeading(FCBUtils.getSportNameByTeamId(Integer.valueOf(teamId)), "", false);
		}
}
