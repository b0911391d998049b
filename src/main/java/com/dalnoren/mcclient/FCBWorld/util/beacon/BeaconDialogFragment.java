/*
 * Empty subclass of DialogFragment that adds no behavior of its own.
 */
package com.dalnoren.mcclient.FCBWorld.util.beacon;

import androidx.fragment.app.DialogFragment;

public class BeaconDialogFragment extends DialogFragment {
}
