package com.dalnoren.mcclient.FCBWorld;

/**
 * The value must be the application package followed by ".permission.C2D_MESSAGE".
 */
public final class Manifest {
	public static final class permission {
		/**
		 * Permission Required for receiving GCM message
		 */
		public static final String C2D_MESSAGE = "com.dalnoren.mcclient.FCBWorld.permission.C2D_MESSAGE";
	}
}
