/*
 * Empty subclass of FragmentActivity that adds no behavior of its own.
 */
package com.dalnoren.mcclient.FCBWorld.util.beacon;

import androidx.fragment.app.FragmentActivity;

public class BeaconDialogActivity extends FragmentActivity {
}
