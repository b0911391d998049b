/*
 * Builds the services menu entries for a box from the packets that MessagingProtocolController
 * holds for it. Each entry takes its packet's title and opens the box named by the data of the
 * packet's first action. Its badge counts the unshown packets of that target box. A packet without
 * actions gets no target and a badge of 0.
 */
package com.dalnoren.mcclient.menu;

import com.dalnoren.mcclient.activities.messagingProtocol.CommonMessagingProtocolUtils;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.util.ArrayList;
import java.util.List;

/** The services menu from the messaging-protocol boxes: one entry per packet of the box. */
public class MPServicesMenuDataSource implements ServicesMenuDataSourceI {

	private final CommonMessagingProtocolUtils utils;

	public MPServicesMenuDataSource(CommonMessagingProtocolUtils utils) {
		this.utils = utils;
	}

	@Override
	public List<ServiceMenuItem> getMenuItems(String box) throws Exception {
		List<ServiceMenuItem> items = new ArrayList<ServiceMenuItem>();
		MessagingProtocolController controller = MessagingProtocolController.getInstance();
		for (MPPacketV1_0 packet : controller.getPackets(box)) {
			ServiceMenuItem item = new ServiceMenuItem();
			item.setTitle(packet.getTitle());
			item.setBox(packet.getActions().isEmpty() ? null : packet.getActions().get(0).getData());
			item.setMpPacket(packet);
			// Example: a target box holding 3 packets, one of them marked shown, gives a badge of
			// 2.
			item.setElements(item.getBox() == null ? 0 : controller.getUnshowedCount(item.getBox()));
			items.add(item);
		}
		return items;
	}
}
