/*
 * Turns a messaging-protocol packet into an alert dialog, and runs the action that the user picks.
 * createMPDialog marks the packet showed through the shared MessagingProtocolController. Each
 * button's listener dismisses the dialog and then calls executeAction. executeAction marks the
 * packet showed again and routes the action through the ServicesManagerI: to the activity intent
 * that the action's data resolves to, or else to a new box activity. getUnshowedCount reads the
 * count for one box from the same controller.
 */
package com.dalnoren.mcclient.activities.messagingProtocol;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import com.dalnoren.mcclient.ServicesManagerI;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;
import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

import java.util.List;

/** Shows messaging-protocol packets and runs their actions. */
public class CommonMessagingProtocolUtils {

	private final Context context;

	public CommonMessagingProtocolUtils(Context context) {
		this.context = context;
	}

	/** A dialog with the packet's title and text, and one button per action (at most three). */
	public Dialog createMPDialog(final MPPacketV1_0 packet, final ServicesManagerI servicesManager) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(packet.getTitle());
		builder.setMessage(packet.getText());
		List<Action> actions = packet.getActions();
		// The loop stops after the third action, because the builder has only the positive,
		// negative and neutral slots. With no actions, the dialog has no buttons at all.
		for (int i = 0; i < actions.size() && i < 3; i++) {
			final Action action = actions.get(i);
			DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					executeAction(packet, action, null, servicesManager);
				}
			};
			if (i == 0) {
				builder.setPositiveButton(action.getLabel(), listener);
			} else if (i == 1) {
				builder.setNegativeButton(action.getLabel(), listener);
			} else {
				builder.setNeutralButton(action.getLabel(), listener);
			}
		}
		// The packet is marked when the dialog is built, not when it is shown, so a dialog that is
		// created but never displayed still counts as seen.
		MessagingProtocolController.getInstance().markShowed(packet);
		return builder.create();
	}

	/** Opens the service that the action names (a service of the menu), else the box that it names. */
	public void executeAction(MPPacketV1_0 packet, Action action, ViewGroup view, ServicesManagerI servicesManager) {
		MessagingProtocolController.getInstance().markShowed(packet);
		// With a null manager nothing opens, but the packet has still been marked showed just
		// above.
		if (servicesManager != null) {
			// An action with null data skips the lookup. When the lookup finds no intent, the else
			// branch opens a box for the action instead.
			Intent service = action.getData() == null ? null : servicesManager.getIntentForPrefixedService(action.getData());
			if (service != null) {
				context.startActivity(service);
			} else {
				servicesManager.startNewBoxActivity(action, packet);
			}
		}
	}

	public int getUnshowedCount(String boxId) {
		return MessagingProtocolController.getInstance().getUnshowedCount(boxId);
	}
}
