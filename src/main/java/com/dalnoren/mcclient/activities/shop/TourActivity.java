/*
 * Shows the tour product: a full-width image, a title and description from the shop label, a buy
 * button, and one row per ticket with name and price. The shop and its tickets come from the
 * shared TicketsController under the tour key. If either is not cached, a background task fetches
 * only the missing part, then the screen is filled.
 */
package com.dalnoren.mcclient.activities.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.tickets.TicketsController;
import com.dalnoren.mcclient.adapters.tickets.TicketsShopConfVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;

import java.util.List;

public class TourActivity extends AbstractActivity {
	
	protected TicketsController shopController = TicketsController.getInstance();
	
	private LinearLayout panel;
	/**
	 * Cached at build time to decide what must be fetched; updateContent reloads both from the
	 * controller.
	 */
	TicketsShopConfVO tourShop;
	List<TicketsController.Ticket> tickets;
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.tour_title);
	}
	
	@Override
	protected View generateConcreteContent() {
		panel = (LinearLayout) View.inflate(this, R.layout.tour_screen_layout, null);
		
		tourShop = shopController.getShop(TicketsActivity.TOUR_SHOP);
		tickets = shopController.getTickets(TicketsActivity.TOUR_SHOP);
		
		if ((tourShop!=null) && (tickets!=null)) {
			updateContent();
		} 
		else {
			// Fetches shops only when the tour shop is missing and tickets only when the list is
			// missing, then fills the screen on completion.
			new BaseAsyncTask<Void, Void, Void>(this) {

				@Override
				protected int getProgressResource() {
					return com.facebook.android.R.string.c_load_data_progress_title;
				}
				
				@Override
				protected Void doInBackground2(Void... params) throws Exception {
					if (tourShop == null) {
						shopController.send_GetShops();
					}
					if (tickets == null) {
						// Load the tour tickets
						shopController.send_GetTickets(TicketsActivity.TOUR_SHOP);
					}
					return null;
				}
				
				@Override
				protected void onPostExecute2(Void result) {
					updateContent();
				}
				
			}.execute();
		}

		return panel;
	}

	private void updateContent() {
		// Read again because the background fetch may have just filled the controller.
		tourShop = shopController.getShop(TicketsActivity.TOUR_SHOP);
		
		ImageView tourIconView = (ImageView) panel.findViewById(R.id.tourIcon);
				
		int margin = getResources().getDimensionPixelSize(com.facebook.android.R.dimen.screen_horizontal_padding);
		// Example: a 1080 px wide screen with 48 px padding gives 1080 - 96 = 984 px.
		int imageWidth = getScreenMetrics().widthPixels-(2*margin);
		
		// The image never expires from the resource cache and is sized to the computed width.
		resManager.setImageForSource(tourShop.getIconUrl(), tourIconView, new InfiniteExpiration(), -1, imageWidth);
		// The first label line is the title and the optional second line the description.
		String[] shopTexts = tourShop.getLabel().split("\n");
		TextView tourTitleView = (TextView) panel.findViewById(R.id.tourTitle);
		tourTitleView.setText(shopTexts[0]);
		if (shopTexts.length>1) {
			TextView tourDescriptionView = (TextView) panel.findViewById(R.id.tourDescription);
			tourDescriptionView.setText(shopTexts[1]);
		}

		Button buyButton = (Button) panel.findViewById(R.id.buyButton);
		buyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Open the shop page
				launchWebBrowser(tourShop.getUrl());
			}
		});
		
		LinearLayout ticketsListView = (LinearLayout) panel.findViewById(R.id.ticketsList);
		// Ticket rows are added only when a list exists; with none, only the shop details are
		// shown.
		tickets = shopController.getTickets(TicketsActivity.TOUR_SHOP);
		if (tickets!=null) {
			int i = 1;
			for (TicketsController.Ticket ticket : tickets) {
				LinearLayout ticketView = (LinearLayout) View.inflate(this, R.layout.tour_ticket_layout, null);
				TextView ticketNameView = (TextView) ticketView.findViewById(R.id.ticketName);
				ticketNameView.setText(ticket.getTicketName());
				TextView ticketPriceView = (TextView) ticketView.findViewById(R.id.ticketPrice);
				ticketPriceView.setText(ticket.getTicketPrice());
				
				// i counts from 1, so it equals the list size only on the last row, which hides
				// its separator; with 3 tickets, the third row has none.
				if (i == tickets.size()) {
					ticketView.findViewById(R.id.separatorLine).setVisibility(View.GONE);
				}
				
				ticketsListView.addView(ticketView);
				i++;
			}
		}
	}

	
	@Override
	protected String getNavigationPath() {
		return "f_musseum/s_main";
	}
	
	/**
	 * Fetches all shops in the background, then refills the tour screen.
	 */
	public class GetShopsTask extends BaseAsyncTask<Void, Void, List<TicketsShopConfVO>> {
		
		public GetShopsTask(AbstractActivity activity) {
			super(activity);
		}
		
		@Override
		protected int getProgressResource() {
			return com.facebook.android.R.string.c_load_data_progress_title;
		}
	
		@Override
		protected List<TicketsShopConfVO> doInBackground2(Void... params) {
			
			return shopController.send_GetShops();
			
		}
		
		@Override
		protected void onPostExecute2(List<TicketsShopConfVO> result) {
			updateContent();
		}
		
		
	}

}
