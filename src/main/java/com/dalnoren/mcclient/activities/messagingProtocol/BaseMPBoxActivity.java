/*
 * Lists the titles of the packets that MessagingProtocolController holds for one box. refresh
 * rebuilds the packet list and the adapter's titles in the same order, so a tapped row's position
 * picks its packet, which CommonMessagingProtocolUtils turns into a dialog. The screen subscribes
 * through a BoxHandlerFilter for this box and refreshes on each add message. Without a box id it
 * lists nothing and registers no controller.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.mp.BoxHandlerFilter;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.util.ArrayList;
import java.util.List;

/** A messaging-protocol box (the "box_id" extra: inbox, charging ...): its messages; a message opens as a dialog with its actions. */
public class BaseMPBoxActivity extends AbstractActivity {

	/**
	 * Runs in parallel to the adapter's titles: index i in both refers to the same packet.
	 */
	private final List<MPPacketV1_0> packets = new ArrayList<MPPacketV1_0>();

	private ArrayAdapter<String> adapter;

	private String boxId;

	@Override
	protected View generateConcreteContent() {
		boxId = getIntent().getStringExtra("box_id");
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				myShowDialog(new CommonMessagingProtocolUtils(BaseMPBoxActivity.this).createMPDialog(packets.get(position),
						getServiceManagerInstance()));
			}
		});
		refresh();
		return list;
	}

	private void refresh() {
		// Both lists are cleared before refilling, so repeated refreshes add no duplicate rows and
		// the positions stay aligned.
		packets.clear();
		adapter.clear();
		if (boxId != null) {
			packets.addAll(MessagingProtocolController.getInstance().getPackets(boxId));
		}
		for (MPPacketV1_0 packet : packets) {
			adapter.add(packet.getTitle());
		}
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return boxId == null ? null
				: new ControllerTuple[] { new ControllerTuple(MessagingProtocolController.getInstance(), new BoxHandlerFilter(boxId)) };
	}

	/** Message 110: a packet arrived in the box. */
	@Override
	protected void handleDataMessage(Message msg) {
		if (msg.what == MSG_MP_ADD) {
			refresh();
		}
	}

	@Override
	protected String getSectionNameForHeader() {
		// Prefers the parent_title extra; otherwise the box id itself is the header, which may be
		// null.
		return getIntent().getStringExtra("parent_title") != null ? getIntent().getStringExtra("parent_title") : boxId;
	}

	@Override
	protected String getNavigationPath() {
		// For example, box inbox gives f_mp/s_inbox.
		return "f_mp/s_" + boxId;
	}
}
