/*
 * Shows the side menu built by MenuCreator, launches a row's activity on tap, and keeps scroll
 * state and the selected row in static fields shared by every instance. createMenu must be called
 * once to add the header view, load the adapter and install the click listener. Because this state
 * is static, the menu in the next activity reopens at the same place until resetState clears it.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.R;

public class MenuListView extends ListView {
	
	private static Parcelable stateList;
	private static Integer selectedPosition;
  
	MenuAdapter adapter;
	
	public MenuListView(Context context) {
	    super(context);
	}
	
	public MenuListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
    }
	
	public void createMenu() {
		
		View header = LayoutInflater.from(getContext()).inflate(
				R.layout.menu_header, null);
		addHeaderView(header);
		loadData();
		
		// A row with an activity starts it and finishes the current activity, which must be an
		// FCBActivity or the casts throw; other clickable rows fire their own listener.
		setOnItemClickListener(new OnItemClickListener() { 
		     @Override
		     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		      Object item = parent.getItemAtPosition(position); 
		      
		      if (item instanceof Option) {
		    	  Option op = (Option) item;
		    	  if (op.isClickable()) {
			    	 if (op instanceof FCBOption) {
				    	  FCBOption fcbOp = (FCBOption) op;
				    	  if (fcbOp.getActivity() != null) {
				    		  Intent intent = new Intent(getContext(), fcbOp.getActivity());
				    		  
				    		  // Header rows have an empty scope and team id -1, so only sport rows
				    		  // and sub-options add these extras. teamId goes in as a String, for
				    		  // example "3".
				    		  if (fcbOp.getScope() != null && !fcbOp.getScope().isEmpty()) {
				    			  intent.putExtra("scope", fcbOp.getScope());
				    		  }
				    		  
				    		  if (fcbOp.getTeamId() > -1) {
				    			  intent.putExtra("teamId", String.valueOf(fcbOp.getTeamId()));
				    		  }
				    		  
				              getContext().startActivity(intent);
				              ((FCBActivity)getContext()).overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
				              ((FCBActivity)getContext()).finish();
				    		  
				    	  } else {
				    		  op.fireClickListener();
				    	  }
			    	 } else {
			    		 op.fireClickListener();
			    	 }
		    	  }
		      }
		     }
		});

   }

	private void loadData() {
		if (adapter == null) {	
			adapter = MenuCreator.loadMainMenu(getContext());
		}
		// The adapter is built once per view unless refreshData clears it; with no saved position,
		// row 0 is highlighted.
		adapter.setSelectedIndex(selectedPosition != null ? selectedPosition : 0);
		setAdapter(adapter);
		
		if(stateList != null) {
			onRestoreInstanceState(stateList);
		}
	}
	
	public static void resetState() {
		stateList = null;
		selectedPosition = null;
	}
	
	/**
	 * Passing false forgets the scroll and selection state. Either way the adapter is rebuilt, so
	 * changed sport preferences show up.
	 */
	public void refreshData(boolean tryToRestoreState) {
		 if (!tryToRestoreState) {
		    resetState();
		 }
		 adapter = null;
		 loadData();
	}

 	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				listener.onItemClick(parent, view, pos, id);
				// the list header view takes position 0
				int selectedIndex = pos - 1;
				// This is saved after the caller's listener has run. For example, a tap on list
				// position 3 stores adapter index 2, and a tap on the header view stores -1, which
				// highlights no row.
				stateList = onSaveInstanceState();
				selectedPosition = selectedIndex;
				adapter.setSelectedIndex(selectedIndex);

			}
		});
	}


}
