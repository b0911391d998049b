/*
 * Fetches URLs over HttpURLConnection through a disk cache shared by all callers. The static cache
 * and user agent are built once by init, which every open call runs first under a lock. open looks
 * up a cache entry keyed by method and URL and returns it directly while fresh. Otherwise it sends
 * a request carrying the stored Date and Etag as conditional headers, reuses the entry on a 304,
 * and on a 200 writes the body into the cache and returns a stream read back from it. Thread
 * interruption is checked between steps and surfaces as InterruptedException.
 */
package tv.tok.net;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tv.tok.AppConfig;
import tv.tok.cache.DiskCache;
import tv.tok.utils.IoUtils;

public class HttpClient {

	public static enum Method {GET, POST};
	private static final String TAG = AppConfig.LOG_TAG + ".HttpClient";
		
	/**
	 * Guards the one-time setup in init so concurrent first calls build the cache and user agent
	 * only once.
	 */
	private static final Object LOCK = new Object();
	
	private static boolean initialized = false;
	private static DiskCache cache = null;
	private static String userAgent = null;
	
	/**
	 * Read only when init creates the cache, so changing it after the first open has no effect.
	 */
	public static long cacheSize = 15 * 1024 * 1024; // 15 MB
	/**
	 * Copied into staleAge each time an HttpRequestOptions is constructed, so changes affect only
	 * options created afterwards.
	 */
	public static long defaultStaleTime = 30L * 24L * 60L * 60L * 1000L; // 30 days
	
	public static class HttpRequestOptions {
		public Method method = Method.GET;
		public Map<String, String> params = null;
		public Map<String, String> headers = null;
		public boolean useCache = true;
		public boolean allowNetwork = true;
		/**
		 * Entries younger than maxAge are served with no network contact; -1 skips this check.
		 * Entries older than staleAge are dropped instead of revalidated; -1 keeps entries of any
		 * age.
		 */
		public long maxAge = 1 * 60 * 1000L; // 1 minute
		public long staleAge = defaultStaleTime;
	}
	
	/**
	 * After the first successful run, later calls return at once on the initialized flag.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static void init(Context ctx) {
		
		synchronized(LOCK) {
			
			if (HttpClient.initialized) {
				return;
			}

			// get app identity information
			String codename = null;
			String version = null;
			PackageManager pm = ctx.getPackageManager();
			String packageName = ctx.getPackageName();
			try {
				// If the metadata bundle or key is absent, the exception is caught and codename
				// stays null, so no suffix is added to the user agent.
				ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA); 
				Bundle aimd = ai.metaData;
				codename = aimd.getString("app_codename");
			} 
			catch (Throwable t) {
				t.printStackTrace();
			}
			// The version is looked up only when a codename exists, since the suffix needs both.
			if (codename != null) {
				try {
					PackageInfo pi = pm.getPackageInfo(packageName, 0);
					version = pi.versionName;
				}
				catch (PackageManager.NameNotFoundException e) {
				}
				catch (Throwable t) {
					t.printStackTrace();
				}
			}
			
			// determine default user agent
			// api level 17 and up: conveniently available from webkit
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				try {
					userAgent = WebSettings.getDefaultUserAgent(ctx);
				} catch (Throwable t) {
				}
			}
			// otherwise: must retrieve it from a webview
			if (userAgent == null) {
				// Creating a WebView needs a Looper on the calling thread, so one is prepared when
				// missing.
				if (Looper.myLooper() == null) {
					Looper.prepare();
				}
				userAgent = new WebView(ctx).getSettings().getUserAgentString();
			}
			
			// append app identity information to user agent string
			if ((codename != null) && (version != null)) {
				// For example, codename "app" and version "2.1" append " app/2.1".
				userAgent += " " + codename + "/" + version;
			}
			
			// initialize http cache
			cache = new DiskCache(ctx, "toktv-http-client", cacheSize);
			
			// Set last, so an exception earlier leaves it false and the next open retries the
			// whole setup.
			HttpClient.initialized = true;
		}
	}
	
	
	/**
	 * Uses default options: GET, cache enabled, one-minute freshness and the default stale time.
	 */
	public static InputStream open(Context ctx, String url) throws InterruptedException, IOException {
		return open(ctx, url, new HttpRequestOptions());
	}
	
	
	/**
	 * Returns a stream over the cached body, or null when allowNetwork is false and no fresh entry
	 * was found; any status other than 200 or 304 throws IOException.
	 */
	public static InputStream open(Context context, String url, HttpRequestOptions httpOpts) throws InterruptedException, IOException {

		init(context);
		
		final long now = System.currentTimeMillis();
		
		// Built from the method name and the url argument as passed in, before any parameters are
		// appended.
		final String cacheKey = httpOpts.method.name() + " " + url;
		Log.d(TAG, "Request: " + cacheKey);
		
		DiskCache.CacheEntry cacheEntry = null;
		if (httpOpts.useCache) {
			try {
				cacheEntry = cache.get(cacheKey);
			} catch (IOException x) {
				x.printStackTrace();
				// An unreadable entry is removed so the request proceeds as a cache miss.
				cache.remove(cacheKey);
			}
		}
		
		checkInterrupted();
		
		// check if found cache entry is still valid
		if (cacheEntry != null) {
			
			Log.d(TAG, "Cache entry found for \"" + cacheKey + "\"");
			
			// if it is fresh, no need to contact server
			if (httpOpts.maxAge > -1) {
				// For example, an entry stored 30000 ms ago with maxAge 60000 gives 30000 <=
				// 60000, so it is returned without a request.
				long cacheEntryAge = now - cacheEntry.getTimestamp();
				if (cacheEntryAge <= httpOpts.maxAge) {
					Log.d(TAG, "No request will be performed, using fresh cache contents");
					return cacheEntry.getInputStream();
				}
			}
			
			// check if it is too old to use
			if ((httpOpts.staleAge > -1) && ((now - cacheEntry.getTimestamp()) > httpOpts.staleAge)) {
				Log.d(TAG, "Cache entry found, but it is discarded since too old");
				IoUtils.closeQuietly(cacheEntry.getInputStream());
				cacheEntry = null;
			}
			else {
				Log.d(TAG, "Cache entry found, but its validity has to be checked with the server");
			}
		}
		
		String urlEncodedParams = null;
		
		// Keys and values are UTF-8 form-encoded in map iteration order; for example, key a with
		// value "x y" becomes "a=x+y".
		if ((httpOpts.params != null) && (httpOpts.params.size() > 0)) {
			StringBuffer s = new StringBuffer();
			for (Map.Entry<String, String> en : httpOpts.params.entrySet()) {
				if (s.length() > 0) {
					s.append('&');
				}
				s.append(URLEncoder.encode(en.getKey(), "UTF-8"));
				s.append('=');
				s.append(URLEncoder.encode(en.getValue(), "UTF-8"));
			}
			urlEncodedParams = s.toString();			
		}
		
		// if GET, then parameters must be directly in url
		if ((urlEncodedParams != null) && Method.GET.equals(httpOpts.method)) {
			// A URL with no '?' gets "?params", one ending in '?' gets the params directly, and
			// one with an existing query gets "&params".
			int q = url.indexOf('?');
			if (q == -1) {
				url = url + "?" + urlEncodedParams;
			}
			else if (q == (url.length() - 1)) {
				url = url + urlEncodedParams;
			}
			else {
				url = url + "&" + urlEncodedParams;
			}
		}
		
		checkInterrupted();
		
		// Any found entry that was not fresh is not served here.
		if ( ! httpOpts.allowNetwork) {
			return null;
		}
	
		// create connection to url
		HttpURLConnection.setFollowRedirects(true);
		HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
		connection.setConnectTimeout(30 * 1000);
		connection.setReadTimeout(30 * 1000);
		connection.setRequestMethod(httpOpts.method.name());
		
		// set content acceptable language
		Locale language = Locale.getDefault();
		String languageStr = language.getLanguage();
		if ((languageStr != null) && (languageStr.length() > 0)) {
			String country = language.getCountry();
			if ((country != null) && (country.length() > 0)) {
				// For example, locale en_US gives "en-US,en;q=0.8"; with no country only "en" is
				// sent.
				languageStr += "-" + country.toUpperCase(language) + "," + language.getLanguage() + ";q=0.8";
			}
			connection.setRequestProperty("Accept-Language", languageStr);
		}
		
		// set user agent
		connection.setRequestProperty("User-Agent", userAgent);
		
		// set caching-related headers if a cache entry has been found, even if we want fresh data
		// doing so will increase the chance for server to reply with a 304 Not Modified response, thus allowing 
		// to use cache while avoiding the larger (and slower) download transfer
		if (cacheEntry != null) {
			Map<String,String> cacheEntryHeaders = cacheEntry.getHeaders();
			if (cacheEntryHeaders != null) {
				String s;
				
				s = cacheEntryHeaders.get("Date");
				if (s != null) {
					connection.setRequestProperty("If-Modified-Since", s);
					Log.d(TAG, "Client request If-Modified-Since header value: " + s);
				}
				
				s = cacheEntryHeaders.get("Etag");
				if (s != null) {
					connection.setRequestProperty("If-None-Match", s);
					Log.d(TAG, "Client request If-None-Match header value: " + s);
				}
			}
		}
		
		// ask server to be revalidated even if it may be returning cached data from proxies / http gateways
		connection.setRequestProperty("Cache-Control", "max-age=0");
	
		// Set after the defaults, so a caller header with the same name replaces the one set
		// above.
		if ((httpOpts.headers != null) && (httpOpts.headers.size() > 0)) {
			for (Map.Entry<String, String> en : httpOpts.headers.entrySet()) {
				connection.setRequestProperty(en.getKey(), en.getValue());
			}
		}
		
		if (urlEncodedParams != null) {
			// POST parameters go in the form body rather than the URL; opening the output stream
			// commits the request headers.
			if (Method.POST.equals(httpOpts.method)) {
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				BufferedWriter requestBody = null;
				try {
					requestBody = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
					requestBody.write(urlEncodedParams);
					requestBody.flush();
				}
				finally {
					IoUtils.closeQuietly(requestBody);
				}
			}
		}
		
		checkInterrupted();
		
		// Blocks until the server answers or the 30-second timeouts expire.
		final int status = connection.getResponseCode();
		
		if (cacheEntry != null) {
			// cache entry has been revalidated by server, so use it
			if (status == 304) {
				Log.d(TAG, "Cache entry has been validated by the server, using cached contents");
				cacheEntry.touch();
				return cacheEntry.getInputStream();
			}
			Log.d(TAG, "Cache entry has not been validated by the server, new contents will be downloaded");
		}
		
		// Any response other than 304 discards the old entry's stream before a replacement is
		// written.
		if (cacheEntry != null) {
			IoUtils.closeQuietly(cacheEntry.getInputStream());
		}
		
		// For example, a 404 closes the error stream, disconnects and throws IOException "response
		// code 404".
		if (status != 200) {
			IoUtils.closeQuietly(connection.getErrorStream());
			connection.disconnect();
			throw new IOException("response code " + status);
		}
		
		// get response date and entity tag headers
		String date = connection.getHeaderField("Date");
		String etag = connection.getHeaderField("Etag");
		Log.d(TAG, "Server response Date header value: " + date);
		Log.d(TAG, "Server response Etag header value: " + etag);
		
		// Only Date and Etag are stored, since those are what later conditional requests send
		// back.
		Map<String,String> cacheEntryHeaders = new HashMap<String, String>();
		if (date != null) {
			cacheEntryHeaders.put("Date", date);
		}
		if (etag != null) {
			cacheEntryHeaders.put("Etag", etag);
		}
		
		InputStream contentStream = null;
		OutputStream cacheEntryStream = null;
		try {
			contentStream = connection.getInputStream();
			// The body goes straight into a new cache entry under the same key; the network stream
			// itself is never handed to the caller.
			cacheEntryStream = cache.put(cacheKey, cacheEntryHeaders);
			IoUtils.copy(contentStream, cacheEntryStream);
		}
		catch (InterruptedException x) {
			throw x;
		}
		catch (Exception x) {
			Log.w(TAG, "error while reading response body", x);
			throw (IOException)new IOException("error while reading response body").initCause(x);
		}
		finally {
			IoUtils.closeQuietly(contentStream);
			IoUtils.closeQuietly(cacheEntryStream);
		}
		
		Log.d(TAG, "Cache entry has been created or updated for " + cacheKey);
		
		try {
			checkInterrupted();
		}
		catch (InterruptedException x) {
			throw x;
		}
		
		// The entry just written is read back so the caller always receives a cache stream; a
		// failed read becomes an IOException.
		try {
			cacheEntry = cache.get(cacheKey);
			return cacheEntry.getInputStream();
		}
		catch (Exception x) {
			x.printStackTrace();
			throw new IOException("unable to retrieve fresh cache entry!");
		}
	}
	
	/**
	 * Thread.interrupted clears the flag, so each interruption is reported once.
	 */
	private static void checkInterrupted() throws InterruptedException {
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
	}
	
}
