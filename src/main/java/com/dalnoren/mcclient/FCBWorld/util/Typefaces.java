package com.dalnoren.mcclient.FCBWorld.util;

import android.content.Context;
import android.graphics.Typeface;

import com.dalnoren.mcclient.FCBWorld.MyApplication;

import java.util.Hashtable;

public class Typefaces {

	public static final String TITILLIUM_SEMIBOLD_UPRIGHT = "Titillium-SemiboldUpright.otf";

	/**
	 * Static cache keyed by asset path, shared by every caller and never emptied.
	 */
	private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

	private static Typefaces INSTANCE;

	/**
	 * Constructor por defecto privado. Para obtener un Typefaces usar
	 * <code>getInstance()</code>
	 */
	private Typefaces() {
	}

	/**
	 * Crea una instancia de Typefaces.
	 */
	private static final synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new Typefaces();
		}
	}

	/**
	 * Retorna la instancia de Typefaces.
	 * 
	 * @return
	 */
	public static final Typefaces getInstance() {
		// This first check is unsynchronized. createInstance re-checks under the lock, so only one
		// instance is ever built.
		if (INSTANCE == null) {
			createInstance();
		}

		return INSTANCE;
	}

	/**
	 * Obtiene una Typeface que se encuentra en la ruta especificada en assets.
	 * 
	 * @param context
	 * @param assetPath
	 * @return
	 */
	public synchronized Typeface getTypeface(Context context, String assetPath) {
		// The method is synchronized, so two threads cannot both load the same path. Each asset is
		// created once.
		if (!cache.containsKey(assetPath)) {
			Typeface t = Typeface.createFromAsset(context.getAssets(),
					assetPath);
			cache.put(assetPath, t);
		}
		return cache.get(assetPath);
	}

	/**
	 * Obtiene una Typeface que se encuentra en la ruta especificada en assets,
	 * usando el contexto de la aplicación.
	 * 
	 * @param assetPath
	 * @return
	 */
	public synchronized Typeface getTypeface(String assetPath) {
		// Uses the application context and shares the same cache as the overload above.
		return getTypeface(MyApplication.getContext(), assetPath);
	}
}
