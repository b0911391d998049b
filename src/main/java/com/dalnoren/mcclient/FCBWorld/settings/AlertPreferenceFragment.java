/*
 * Declares an empty class, annotated for API level 11, with no members.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.annotation.TargetApi;

@TargetApi(11) public class AlertPreferenceFragment{
}
