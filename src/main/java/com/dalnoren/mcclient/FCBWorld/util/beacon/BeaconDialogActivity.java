package com.dalnoren.mcclient.FCBWorld.util.beacon;

import android.support.v4.app.FragmentActivity;

/**
 * Declares no members of its own; behaves exactly as a FragmentActivity.
 */
public class BeaconDialogActivity extends FragmentActivity {
}
