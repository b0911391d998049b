package com.dalnoren.mcclient.adapters.mp;

import android.os.Message;

import com.dalnoren.mcclient.adapters.HandlerFilterI;
import com.dalnoren.messaging.model.MPPacketV1_0;

/** Lets through the messaging-protocol messages whose packet belongs to one box ("inbox", "charging", "dialog"). */
public class BoxHandlerFilter implements HandlerFilterI {

	private final String boxId;

	public BoxHandlerFilter(String boxId) {
		this.boxId = boxId;
	}

	@Override
	public boolean mustHandle(Message msg) {
		if (msg.obj instanceof MPPacketV1_0) {
			return boxId.equals(((MPPacketV1_0) msg.obj).getBoxId());
		}
		return msg.obj instanceof String && boxId.equals(msg.obj);
	}
}
