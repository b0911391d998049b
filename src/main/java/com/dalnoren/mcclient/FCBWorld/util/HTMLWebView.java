package com.dalnoren.mcclient.FCBWorld.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Clase WebView. Carga contenido HTML y cierra los dialog que se estén
 * mostrando al cargar el HTML (opcional)
 */
public class HTMLWebView extends WebView {

	/**
	 * Variable que guarda la cadena HTML que se ha cargado.
	 */
	private String html;

	/**
	 * Flag para indicar si hay que cerrar los dialogs al cargar la cadena HTML.
	 */
	boolean forceCloseDialogs;

	public HTMLWebView(Context context) {
		this(context, null);
	}

	public HTMLWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * In the layout editor preview the client and settings are skipped.
	 */
	public HTMLWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode()) {
			forceCloseDialogs = true;
			setWebViewClient(new MyWebViewClient());
			getSettings().setJavaScriptEnabled(true);
			getSettings().setDefaultTextEncodingName("utf-8");
		}
	}

	/**
	 * Establece la cadena HTML que se va a cargar y la muestra por pantalla.
	 * 
	 * @param html
	 */
	public void setHtml(String html) {
		this.html = html;
		// There is no base URL, so relative links in the HTML have nothing to resolve against.
		this.loadDataWithBaseURL(null, this.html, "text/html", "UTF-8", null);
	}

	/**
	 * Establece si se fuerza el cierre de los dialogs
	 * 
	 * @param forceCloseDialogs
	 */
	public void setForceCloseDialogs(boolean forceCloseDialogs) {
		this.forceCloseDialogs = forceCloseDialogs;
	}

	@Override
	public void destroy() {
		super.destroy();
		// The stored HTML is released only after the view itself is destroyed.
		this.html = null;
	}

	/**
	 * Clase WebViewClient que abre los enlaces fuera de la vista y cierra los
	 * dialogs (si se ha configurado asi) una vez el HTML se ha cargado por
	 * completo.
	 */
	private class MyWebViewClient extends WebViewClient {

		/**
		 * Every link is handed to an external ACTION_VIEW activity. Returning true keeps this view
		 * on the loaded HTML.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			getContext().startActivity(i);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// This closes the dialog created in onPageStarted. forceCloseDialogs, true by default,
			// is passed along.
			FCBLoadingDialogManager.get().cancelDialog(forceCloseDialogs);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Each page start creates a loading dialog, so every onPageStarted relies on a
			// matching onPageFinished.
			FCBLoadingDialogManager.get().createLoadingDialog(getContext());
		}
	};

}
