/*
 * Declares the app's cloud-to-device messaging permission name as a string constant.
 */
package com.dalnoren.mcclient;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.dalnoren.mcclient.FCBWorld.permission.C2D_MESSAGE";
	}
}
