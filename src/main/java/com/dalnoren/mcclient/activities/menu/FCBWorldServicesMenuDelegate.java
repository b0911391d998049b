/*
 * Turns a circular-menu selection into navigation. The home entry brings HomeActivity back to the
 * front, and other entries run the first action of the item's messaging packet against the tapped
 * view. The adapterView argument is not read.
 */
package com.dalnoren.mcclient.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalnoren.mcclient.FCBWorldServicesManager;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.menu.ServiceMenuItem;
import com.dalnoren.mcclient.menu.ServicesMenuDelegate;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

public class FCBWorldServicesMenuDelegate implements ServicesMenuDelegate{
	
	private Context context;
	private CommonMessagingProtocolUtils utils;
	
	public FCBWorldServicesMenuDelegate(Context context, CommonMessagingProtocolUtils utils){
		this.context = context;
		this.utils = utils;
	}

	@Override
	public void onSelectMenu(AdapterView<?> adapterView, View view, ServiceMenuItem menuItem) {
		
		if (CircularMenu.HOME_MENU_OPTION.equals(menuItem.getBox())){
			Intent intent = new Intent(this.context, HomeActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task and removes
			// the activities above it, instead of stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			context.startActivity(intent);
			
		} else {
			MPPacketV1_0 packet = menuItem.getMpPacket();
			
			// Items with no packet, or with an empty action list, do nothing when selected.
			if ( (packet!= null) && (packet.getActions().size()>0)){
				
				Action action = packet.getActions().get(0);
				
				// The view is cast to ViewGroup. CircularMenu passes its inflated LinearLayout
				// icon, which satisfies this cast.
				utils.executeAction(packet,
						action, (ViewGroup) view,
						new FCBWorldServicesManager(context));

				Toast.makeText(context, "Screen for " + menuItem.getBox(),
						Toast.LENGTH_LONG);
				
			}
		}

	}

}
