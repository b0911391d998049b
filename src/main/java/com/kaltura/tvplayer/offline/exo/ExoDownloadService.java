/*
 * Service subclass that lazily creates one static manager object and then shares it.
 */
package com.kaltura.tvplayer.offline.exo;

import O8.m_2;

import android.content.Context;

import o3.a_2;

public class ExoDownloadService extends m_2 {
	public static a_2 downloadManager;
	
	/**
	 * Synchronized so two concurrent first calls cannot build two managers; later contexts are
	 * ignored.
	 */
	public synchronized static a_2 getDownloadManager(Context context) {
		if (downloadManager == null) {
			downloadManager = new a_2(context);
		} 
		return downloadManager;
	}
}
