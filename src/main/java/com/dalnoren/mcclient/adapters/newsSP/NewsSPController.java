/*
 * Fetches the club's news pages and the news configuration on background threads, then passes the
 * results to the registered handlers: MSG_NEWS_HOME with a parsed NewsList, or
 * MSG_NEWS_CONFIGURATION with the raw JSONObject. The controller also holds one NewsList that
 * screens store and read back through setNewsList and getNewsList. clearCache resets that list to
 * empty. The fetches do not write into it.
 */
package com.dalnoren.mcclient.adapters.newsSP;

import com.dalnoren.mcclient.CommonAppMessagesI;
import android.net.Uri;
import android.util.Log;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;

import org.json.JSONArray;
import org.json.JSONObject;

/** The club's news from its server: the screens get message 520 with a page, 515 with the configuration. */
public class NewsSPController extends CommonAbstractDataController {

	private static final String LOG_TAG = "NewsSPController";

	private static final NewsSPController instance = new NewsSPController();

	public static NewsSPController getInstance() {
		return instance;
	}

	private NewsList newsList = new NewsList();

	private NewsSPController() {
		super();
	}

	public NewsList getNewsList() {
		return newsList;
	}

	public void setNewsList(NewsList newsList) {
		this.newsList = newsList;
	}

	public void clearCache() {
		newsList = new NewsList();
	}

	private String get(String url) throws Exception {
		// Reads the whole body that the app controller returns for the URL and decodes it as
		// UTF-8.
		return new String(appController.getServerResourceInput(url).getData(), "UTF-8");
	}

	private static Uri.Builder url(String baseUrl, String path, String brand, String operatorId, String language) {
		// baseUrl and path are joined as plain text, so a baseUrl ending in a slash gives a double
		// slash before the path; Uri.Builder encodes the three query values.
		return Uri.parse(baseUrl + path).buildUpon().appendQueryParameter("brand", brand).appendQueryParameter("operatorId", operatorId)
				.appendQueryParameter("language", language);
	}

	public void getNews(final String brand, final String operatorId, final String language, final int page, final String baseUrl,
			final String category) {
		// With no server URL nothing is fetched and no handler is told.
		if (baseUrl == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String u = url(baseUrl, "/news", brand, operatorId, language).appendQueryParameter("page", String.valueOf(page))
							.appendQueryParameter("category", category).build().toString();
					// The body must be an object holding a "news" array; anything else throws and
					// is only logged, so on failure the handlers get no message at all.
					JSONArray array = new JSONObject(get(u)).getJSONArray("news");
					NewsList list = new NewsList();
					for (int i = 0; i < array.length(); i++) {
						list.getNewsList().add(new NewItemList(array.getJSONObject(i)));
					}
					// This runs on the worker thread, not the main thread.
					notifyHandlers(composeMessage(CommonAppMessagesI.MSG_NEWS_HOME, list));
				} catch (Exception e) {
					Log.e(LOG_TAG, "News not read", e);
				}
			}
		}).start();
	}

	public void getNewsConfiguration(final String brand, final String operatorId, final String language, final String baseUrl) {
		if (baseUrl == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String u = url(baseUrl, "/configuration", brand, operatorId, language).build().toString();
					// The configuration is passed on as the parsed JSON object, with no model
					// built from it.
					notifyHandlers(composeMessage(CommonAppMessagesI.MSG_NEWS_CONFIGURATION, new JSONObject(get(u))));
				} catch (Exception e) {
					Log.e(LOG_TAG, "News configuration not read", e);
				}
			}
		}).start();
	}
}
