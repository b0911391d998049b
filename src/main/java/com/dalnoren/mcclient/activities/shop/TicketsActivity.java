/*
 * Shows ticket sales channels in four fixed panels: national phone, international phone, official
 * web shop and a second web shop. Shop data comes from the shared TicketsController. If the
 * controller already has shops, the panels are filled right away. Otherwise GetShopsTask fetches
 * them in the background and then fills them. Each shop label holds a title on its first line and
 * an optional description on the second. Phone buttons open the dialer, and web panels open the
 * shop URL in a browser.
 */
package com.dalnoren.mcclient.activities.shop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.tickets.TicketsController;
import com.dalnoren.mcclient.adapters.tickets.TicketsShopConfVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

public class TicketsActivity extends AbstractActivity {
	
	/**
	 * Keys used to look up each shop in the controller; TOUR_SHOP is used by the tour screen.
	 */
	public static final String NATIONAL_PHONE_SHOP = "nationalPhone";
	public static final String INTERNATIONAL_PHONE_SHOP = "internationalPhone";
	public static final String SERVICAIXA_SHOP = "servicaixa";
	public static final String OFFICIAL_WEB_SHOP = "tickets";
	public static final String TOUR_SHOP = "tour";
	
	/**
	 * Shared singleton, so shops fetched here are also visible to other screens that use the
	 * controller.
	 */
	protected TicketsController shopController = TicketsController.getInstance();
		
	private LinearLayout nationalPhonePanel = null;
	private LinearLayout internationalPhonePanel = null;
	private LinearLayout officialWebPanel = null;
	private LinearLayout serviCaixaPanel = null;
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.tickets_title);
	}

	@Override
	protected View generateConcreteContent() {
		LinearLayout mainContainer = (LinearLayout) View.inflate(this, com.dalnoren.mcclient.R.layout.tickets_screen_layout, null);
		LinearLayout panel = (LinearLayout) mainContainer.findViewById(R.id.mainPanel);
		nationalPhonePanel = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.R.id.nationalPhonePanel);
		internationalPhonePanel = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.R.id.internationalPhonePanel);
		officialWebPanel = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.R.id.officialWebPanel);
		serviCaixaPanel = (LinearLayout) panel.findViewById(com.dalnoren.mcclient.R.id.serviCaixaPanel);
		
		// Only checks whether a list exists; individual shops may still be missing and are handled
		// in updateContent.
		List<TicketsShopConfVO> conf = shopController.getShops();
		if (conf!=null) {
			updateContent();
		}
		else {
			new GetShopsTask(this).execute();
		}
		
		return mainContainer;
	}

	@Override
	protected String getNavigationPath() {
		return "f_tickets/s_main";
	}
	
	/**
	 * Runs the shop fetch off the UI thread with a progress message, then fills the panels.
	 */
	public class GetShopsTask extends BaseAsyncTask<Void, Void, List<TicketsShopConfVO>> {
		
		public GetShopsTask(AbstractActivity activity) {
			super(activity);
		}
		
		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected List<TicketsShopConfVO> doInBackground2(Void... params) {
			
			// The returned list is not used; updateContent reads each shop back from the
			// controller by key.
			return shopController.send_GetShops();
			
		}
		
		@Override
		protected void onPostExecute2(List<TicketsShopConfVO> result) {
			// Runs after the fetch.
			updateContent();
		}
		
		
	}

	private void updateContent() {
		// The national phone shop is required: without it an error toast is shown and no panel is
		// filled.
		final TicketsShopConfVO nationalPhoneShop = shopController.getShop(NATIONAL_PHONE_SHOP);
		
		if (nationalPhoneShop==null) {
			Toast.makeText(this, getString(R.string.c_no_data_error_msg), Toast.LENGTH_SHORT).show();
		}
		else {
			ImageView natinalPhoneIconView = (ImageView) nationalPhonePanel.findViewById(com.dalnoren.mcclient.R.id.ticketIcon);
			resManager.setImageForSource(nationalPhoneShop.getIconUrl(), natinalPhoneIconView);
			Button nationalPhoneCallView = (Button) nationalPhonePanel.findViewById(com.dalnoren.mcclient.R.id.callButton);
			nationalPhoneCallView.setText(nationalPhoneShop.getLabel());
			nationalPhoneCallView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Open the dialer with the shop phone number
					String url = "tel:" + nationalPhoneShop.getLabel();
					// ACTION_DIAL only opens the dialer with the number filled in, so no call
					// permission is needed.
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					startActivity(intent);				
				}
			});
			
			// Shop
			final TicketsShopConfVO internationalPhoneShop = shopController.getShop(INTERNATIONAL_PHONE_SHOP); 
			if (internationalPhoneShop != null) {
			// Example: a label "900 123 456\nFrom abroad" gives the number "900 123 456" on the
			// button and "From abroad" as the visible comment.
			String[] shopTexts = internationalPhoneShop.getLabel().split("\n");
			// The first line of the label is the phone number, an optional second line is a comment
			final String internationalPhoneNumber = shopTexts[0];
			ImageView internationalPhoneIconView = (ImageView) internationalPhonePanel.findViewById(com.dalnoren.mcclient.R.id.ticketIcon);
			resManager.setImageForSource(internationalPhoneShop.getIconUrl(), internationalPhoneIconView);
			Button internationalPhoneCallView = (Button) internationalPhonePanel.findViewById(com.dalnoren.mcclient.R.id.callButton);
			// Only the first line is used as the dial number, so the comment never reaches the
			// tel: URI.
			internationalPhoneCallView.setText(shopTexts[0]);
			// The comment view is made visible only when a second line exists.
			if (shopTexts.length>1) {
				TextView internationalPhoneCommentView = (TextView) internationalPhonePanel.findViewById(com.dalnoren.mcclient.R.id.ticketDescription);
				internationalPhoneCommentView.setText(shopTexts[1]);
				internationalPhoneCommentView.setVisibility(View.VISIBLE);
			}
			
			internationalPhoneCallView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Open the dialer with the shop phone number
					String url = "tel:" + internationalPhoneNumber;
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					startActivity(intent);
				}
			});
			}
			

			// Shop
			final TicketsShopConfVO webShop = shopController.getShop(OFFICIAL_WEB_SHOP); 
			
			if (webShop != null) {
			ImageView webIconView = (ImageView) officialWebPanel.findViewById(com.dalnoren.mcclient.R.id.ticketIcon);
			resManager.setImageForSource(webShop.getIconUrl(), webIconView);
			
			// The first label line is the panel title and the optional second line its
			// description.
			String[] shopTexts = webShop.getLabel().split("\n");
			
			TextView webShoptitleView = (TextView) officialWebPanel.findViewById(com.dalnoren.mcclient.R.id.ticketName);
			webShoptitleView.setText(shopTexts[0]);
			if (shopTexts.length>1) {
				TextView ticketDescriptionView = (TextView) officialWebPanel.findViewById(com.dalnoren.mcclient.R.id.ticketDescription);
				ticketDescriptionView.setText(shopTexts[1]);
			}
			
			// The whole panel is clickable, not just a button.
			officialWebPanel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Open the shop page
					launchWebBrowser(webShop.getUrl());
				}
			});
			}
			
			
			// Shop
			final TicketsShopConfVO serviCaixaShop = shopController.getShop(SERVICAIXA_SHOP);
			
			if (serviCaixaShop != null) {
			ImageView serviCaixaIconView = (ImageView) serviCaixaPanel.findViewById(com.dalnoren.mcclient.R.id.ticketIcon);
			resManager.setImageForSource(serviCaixaShop.getIconUrl(), serviCaixaIconView);
			
			// Uses the same title and description split as the web shop.
			String[] shopTexts = serviCaixaShop.getLabel().split("\n");
			TextView serviCaixaTitleView = (TextView) serviCaixaPanel.findViewById(com.dalnoren.mcclient.R.id.ticketName);
			serviCaixaTitleView.setText(shopTexts[0]);
			if (shopTexts.length>1) {
				TextView serviCaixaDescriptionView = (TextView) serviCaixaPanel.findViewById(com.dalnoren.mcclient.R.id.ticketDescription);
				serviCaixaDescriptionView.setText(shopTexts[1]);
			}
			
			serviCaixaPanel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Open the shop page
					launchWebBrowser(serviCaixaShop.getUrl());
				}
			});
			}
		}
		
	}

}
