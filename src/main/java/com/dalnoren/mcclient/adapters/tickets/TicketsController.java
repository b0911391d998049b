package com.dalnoren.mcclient.adapters.tickets;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ticket shops and their tickets, asked of the server and kept. */
public class TicketsController extends CommonAbstractDataController {

	/** A ticket of a shop: its name, description and price. */
	public static class Ticket {

		private final String name;
		private final String description;
		private final String price;

		public Ticket(String name, String description, String price) {
			this.name = name;
			this.description = description;
			this.price = price;
		}

		public String getTicketName() { return name; }
		public String getDescription() { return description; }
		public String getTicketPrice() { return price; }
	}

	private static final TicketsController instance = new TicketsController();

	public static TicketsController getInstance() {
		return instance;
	}

	private List<TicketsShopConfVO> shops;

	private final Map<String, List<Ticket>> tickets = new HashMap<String, List<Ticket>>();

	private TicketsController() {
		super();
	}

	public List<TicketsShopConfVO> getShops() {
		return shops;
	}

	public TicketsShopConfVO getShop(String id) {
		if (shops != null) {
			for (TicketsShopConfVO shop : shops) {
				if (shop.getId().equals(id)) {
					return shop;
				}
			}
		}
		return null;
	}

	public List<Ticket> getTickets(String shopId) {
		return tickets.get(shopId);
	}

	/** Command 6001 answers one row per shop: id, label, icon URL, URL. Without an answer the list is empty. */
	public List<TicketsShopConfVO> send_GetShops() {
		List<TicketsShopConfVO> list = new ArrayList<TicketsShopConfVO>();
		Command response;
		try {
			response = appController.sendCommand((short) 6001, new Object[0][]);
		} catch (GProtocolException e) {
			android.util.Log.w("TicketsController", "Shops not read: " + e.getMessage());
			return list;
		}
		for (Object[] row : response.getData()) {
			list.add(new TicketsShopConfVO((String) row[0], (String) row[1], (String) row[2], (String) row[3]));
		}
		shops = list;
		return list;
	}

	/** Command 6002 answers one row per ticket of the shop: name, description, price. Without an answer the list is empty. */
	public List<Ticket> send_GetTickets(String shopId) {
		List<Ticket> list = new ArrayList<Ticket>();
		Command response;
		try {
			response = appController.sendCommand((short) 6002, new Object[][] { { shopId } });
		} catch (GProtocolException e) {
			android.util.Log.w("TicketsController", "Tickets not read: " + e.getMessage());
			return list;
		}
		for (Object[] row : response.getData()) {
			list.add(new Ticket((String) row[0], (String) row[1], String.valueOf(row[2])));
		}
		tickets.put(shopId, list);
		return list;
	}

	public void clearCache() {
		shops = null;
		tickets.clear();
	}
}
