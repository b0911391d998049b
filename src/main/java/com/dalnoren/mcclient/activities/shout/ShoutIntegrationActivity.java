package com.dalnoren.mcclient.activities.shout;

/** The screen that buys the Shout webapp's paid items for it. */
public interface ShoutIntegrationActivity {

	void purchase(String productId, String payload);
}
