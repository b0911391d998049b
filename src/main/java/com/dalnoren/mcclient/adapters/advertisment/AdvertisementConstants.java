package com.dalnoren.mcclient.adapters.advertisment;

/** Where an advertisement goes on a screen. */
public interface AdvertisementConstants {

	int AD_DESTINATION_TOP = 1;

	int AD_DESTINATION_BOTTOM = 2;

	int AD_DESTINATION_SPLASH = 3;
}
