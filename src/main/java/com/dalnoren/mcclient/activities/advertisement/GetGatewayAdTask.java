package com.dalnoren.mcclient.activities.advertisement;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.util.BaseAsyncTask;

/**
 * Fetches the image of an ad through the ad gateway; the receiver gets the rule, or on failure a
 * rule with no image and the gateway's error.
 */
public class GetGatewayAdTask extends BaseAsyncTask<AdServerRule, Void, AdServerRule> {

	/** Told what the gateway answered for an ad of a destination. */
	public interface GatewayAdReceiver {

		void showReceivedGatewayAd(AdServerRule adServerRule, int destination, int remoteErrorCode, String adServerError);
	}

	private final GatewayAdReceiver receiver;

	private final int destination;

	private AdServerRule requested;

	public GetGatewayAdTask(CommonAbstractActivity activity, GatewayAdReceiver receiver, int destination) {
		super(activity);
		this.receiver = receiver;
		this.destination = destination;
	}

	@Override
	protected AdServerRule doInBackground2(AdServerRule... params) throws Exception {
		requested = params[0];
		AppController.getInstance().getServerResourceInput(requested.getImageUrl());
		return requested;
	}

	@Override
	protected void onPostExecute2(AdServerRule rule) {
		receiver.showReceivedGatewayAd(rule, destination, 0, null);
	}

	@Override
	protected void processError(Exception ex) {
		AdServerRule noImage = new AdServerRule(requested.getServiceName(), destination, null, null, 0);
		receiver.showReceivedGatewayAd(noImage, destination, -1, ex.getMessage());
	}
}
