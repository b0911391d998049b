/*
 * Keeps the messaging-protocol packets in one process-wide instance, at most one per packet id,
 * and hands out per-box copies of them. addPacket replaces any packet that has the same id and
 * then tells the registered handlers about the new packet. getPackets copies the box's packets
 * while holding the list's lock, so callers can loop over the copy without the lock. Shown ids are
 * kept apart from the packets, so a replacement for an id already marked still counts as shown.
 */
package com.dalnoren.mcclient.adapters.mp;

import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.util.ArrayList;
import java.util.List;

/** The messaging-protocol boxes (inbox, charging, dialog): keeps their packets and tells the screens (message 110). */
public class MessagingProtocolController extends CommonAbstractDataController {

	private static final MessagingProtocolController instance = new MessagingProtocolController();

	public static MessagingProtocolController getInstance() {
		return instance;
	}

	private final List<MPPacketV1_0> packets = new ArrayList<MPPacketV1_0>();

	private final List<String> shownIds = new ArrayList<String>();

	private MessagingProtocolController() {
		super();
	}

	/** Keeps the packet, in place of one with its id (a new session sends the boxes again). */
	public void addPacket(MPPacketV1_0 packet) {
		synchronized (packets) {
			// Walks backwards so that a removal does not shift entries still to be checked; every
			// match is removed, not only the first.
			for (int i = packets.size() - 1; i >= 0; i--) {
				if (packets.get(i).getId().equals(packet.getId())) {
					packets.remove(i);
				}
			}
			packets.add(packet);
		}
		// Handlers are told after the lock is released, when the list already holds the packet.
		notifyHandlers(composeMessage(CommonAppMessagesI.MSG_MP_ADD, packet));
	}

	public List<MPPacketV1_0> getPackets(String boxId) {
		List<MPPacketV1_0> result = new ArrayList<MPPacketV1_0>();
		synchronized (packets) {
			for (MPPacketV1_0 packet : packets) {
				if (boxId.equals(packet.getBoxId())) {
					result.add(packet);
				}
			}
		}
		return result;
	}

	public int getUnshowedCount(String boxId) {
		int count = 0;
		for (MPPacketV1_0 packet : getPackets(boxId)) {
			// Example: a box holding ids a, b and c, with only b marked, counts 2.
			if (!shownIds.contains(packet.getId())) {
				count++;
			}
		}
		return count;
	}

	public void markShowed(MPPacketV1_0 packet) {
		if (!shownIds.contains(packet.getId())) {
			shownIds.add(packet.getId());
		}
	}
}
