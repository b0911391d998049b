package com.dalnoren.mcclient.FCBWorld.util.beacon;

/**
 * Declares no fields or methods, so its instances carry no state.
 */
public class FcbBeaconService {
}
