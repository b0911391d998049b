/*
 * Handles Parse push notifications for the app. The library base calls onPushReceive when a push
 * arrives and onPushOpen when its notification is tapped. Both read the push's JSON payload from
 * the KEY_PUSH_DATA extra through small getters. Each getter parses that payload again and returns
 * null on any parse error or missing key. onPushReceive drops pushes for the game currently on
 * screen. onPushOpen picks a screen by the payload's type and starts it in a fresh task, or starts
 * InitalActivity while FCBUtils.appHasBeenConfigured() is false.
 */
package com.dalnoren.mcclient.FCBWorld.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.dalnoren.mcclient.FCBWorld.InitalActivity;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.section.WebViewActivity;
import com.dalnoren.mcclient.FCBWorld.section.sub.ArticleDetailActivity;
import com.dalnoren.mcclient.FCBWorld.section.submenusection.NextMatchesActivity;
import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class FCBParseBroadcastReceiver extends ParsePushBroadcastReceiver {

	/**
	 * Values of the payload's "type" field. onPushOpen compares them case-sensitively with equals,
	 * and any other type opens nothing.
	 */
	private static final String ARTICLE_TYPE = "ARTICLE";
	private static final String CALENDAR_TYPE = "CALENDAR";
	private static final String URL_TYPE = "URL";
	private static final String MATCH_TYPE = "MATCH";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A push may be the first of this version to run: its application and push service
		// are set up first.
		MyApplication.getContext();
		super.onReceive(context, intent);
	}

	@Override
	public void onPushOpen(Context context, Intent intent) {
		// The open is reported to Parse analytics before routing, so it is reported even when the
		// type is unknown and no screen is launched.
		ParseAnalytics.trackAppOpenedInBackground(intent);

		String type = getType(intent);

		// A null type opens no screen; it comes from missing extras, a missing payload, unparsable
		// JSON or no "type" key.
		if (type != null) {
			if (type.equals(MATCH_TYPE)) {
				Integer gameId = getGameId(intent);
				if (gameId != null) {
					// Opens the match only when it isn't the one already visible: with game 42 on
					// screen, a tap on a push for 42 does nothing, while one for 43 launches its
					// detail.
					if (MyApplication.getCurrentGameIdVisible() == null
							|| !MyApplication.getCurrentGameIdVisible().equals(
									gameId)) {
						// Hay que abrir el detalle del partido
						launchGameActivity(context, gameId);
					}
				}
			} else if (type.equals(URL_TYPE)) {
				String url = getUrl(intent);
				if (url != null) {
					launchWebViewActivity(context, url);
				}
			} else if (type.equals(CALENDAR_TYPE)) {
				// CALENDAR pushes need no payload fields; the launcher adds the fixed team id
				// itself.
				launchNextMachesActivity(context);
			} else if (type.equals(ARTICLE_TYPE)) {
				// Both article_id and scope_id must be present, otherwise getArticleData returns
				// null and nothing opens.
				Pair<String, String> articleData = getArticleData(intent);
				if (articleData != null) {
					launchArticleActivity(context, articleData.first,
							articleData.second);
				}
			}
		}
	}

	/**
	 * Lanza la actividad de visualización de la web.
	 * 
	 * @param context
	 * @param url
	 */
	private void launchWebViewActivity(Context context, String url) {
		// Falls back to InitalActivity when the app hasn't been configured; the URL extra is
		// attached either way.
		Class<? extends Activity> destination = null;
		if (FCBUtils.appHasBeenConfigured()) {
			destination = WebViewActivity.class;
		} else {
			destination = InitalActivity.class;
		}
		Intent i = new Intent(context, destination);
		i.putExtra("webview_url", url);
		// FLAG_ACTIVITY_CLEAR_TASK exists from API 11 and only takes effect together with
		// FLAG_ACTIVITY_NEW_TASK; it clears the existing task so the launched screen becomes its
		// root. NEW_TASK is required because a broadcast receiver's context is not an activity.
		if (Build.VERSION.SDK_INT >= 11) {
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/**
	 * Lanza la actividad de detalle para un partido concreto.
	 * 
	 * @param applicationContext
	 * @param gameId
	 */
	private void launchGameActivity(Context applicationContext, Integer gameId) {
		if (gameId != null) {
			Class<? extends Activity> destination = null;
			if (FCBUtils.appHasBeenConfigured()) {
				// The game screen class comes from FCBUtils.chooseGameDetailActivity instead of
				// being fixed here.
				destination = FCBUtils.chooseGameDetailActivity();
			} else {
				destination = InitalActivity.class;
			}
			Intent i = new Intent(applicationContext, destination);
			i.putExtra("gameId", gameId);
			// teamId is always the string "1", and isFromNotification tells the target activity it
			// was opened from a push.
			i.putExtra("teamId", String.valueOf(1));
			i.putExtra("isFromNotification", true);
			// Same task flags and reasons as in launchWebViewActivity.
			if (Build.VERSION.SDK_INT >= 11) {
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			applicationContext.startActivity(i);
		}
	}

	/**
	 * Lanza la vista de próximos partidos.
	 * 
	 * @param context
	 */
	private void launchNextMachesActivity(Context context) {
		Class<? extends Activity> destination = null;
		if (FCBUtils.appHasBeenConfigured()) {
			destination = NextMatchesActivity.class;
		} else {
			destination = InitalActivity.class;
		}
		Intent i = new Intent(context, destination);
		i.putExtra("teamId", String.valueOf(1));
		i.putExtra("isFromNotification", true);
		if (Build.VERSION.SDK_INT >= 11) {
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/**
	 * Lanza la actividad ArticleDetailActivity para un articulo concreto.
	 * 
	 * @param applicationContext
	 * @param articleId
	 * @param scope
	 */
	private void launchArticleActivity(Context applicationContext,
			String articleId, String scope) {
		// Only articleId is null-checked. Both ids are sent as ints, so "12" becomes 12, while a
		// non-numeric value such as "abc" makes Integer.parseInt throw NumberFormatException out
		// of this method before anything launches.
		if (articleId != null) {
			Class<? extends Activity> destination = null;
			if (FCBUtils.appHasBeenConfigured()) {
				destination = ArticleDetailActivity.class;
			} else {
				destination = InitalActivity.class;
			}
			Intent i = new Intent(applicationContext, destination);

			i.putExtra("articleId", Integer.parseInt(articleId));
			i.putExtra("scope", Integer.parseInt(scope));
			i.putExtra("isFromNotification", true);
			if (Build.VERSION.SDK_INT >= 11) {
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			applicationContext.startActivity(i);
		}
	}

	/**
	 * Método onPushReceive para evitar recibir notificaciones del partido
	 * que se está mostrando actualmente.
	 */
	@Override
	protected void onPushReceive(Context context, Intent intent) {
		Integer gameId = getGameId(intent);
		// A push with no game_id makes getGameId log and return null, so it is always passed on.
		// One whose game_id matches the visible game, such as 42 with 42 on screen, is dropped
		// before the base class handles it.
		if (gameId == null || MyApplication.getCurrentGameIdVisible() == null
				|| MyApplication.getCurrentGameIdVisible().intValue() != gameId.intValue()) {
			super.onPushReceive(context, intent);
		}
	}

	/**
	 * Recupera el tipo de mensaje del json que viene en el intent.
	 * 
	 * @param i
	 * @return
	 */
	private String getType(Intent i) {
		Bundle extras = i.getExtras();
		if (extras != null) {
			// KEY_PUSH_DATA is the base class's extra holding the push JSON as text. A parse
			// failure and a missing key both end in the catch, which logs the raw JSON and lets
			// the method return null.
			String jsonData = extras.getString(KEY_PUSH_DATA);
			if (jsonData != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonData);
					return jsonObj.getString("type");
				} catch (JSONException e) {
					Log.e("FCB",
							"Error al deserializar el json de parse ["
									+ jsonData + "] : " + e.getMessage());
				}
			}
		}

		return null;
	}

	/**
	 * Recupera la URL del json que viene en el intent.
	 * 
	 * @param i
	 * @return
	 */
	private String getUrl(Intent i) {
		Bundle extras = i.getExtras();
		if (extras != null) {
			// Same parsing and null results as getType, reading the "url" key.
			String jsonData = extras.getString(KEY_PUSH_DATA);
			if (jsonData != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonData);
					return jsonObj.getString("url");
				} catch (JSONException e) {
					Log.e("FCB",
							"Error al deserializar el json de parse ["
									+ jsonData + "] : " + e.getMessage());
				}
			}
		}

		return null;
	}

	/**
	 * Recupera los datos del articulo del json que viene en el intent.
	 * 
	 * @param i
	 * @return
	 */
	private Pair<String, String> getArticleData(Intent i) {
		Bundle extras = i.getExtras();
		if (extras != null) {
			String jsonData = extras.getString(KEY_PUSH_DATA);
			if (jsonData != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonData);
					// Both keys are read inside one try, so if either is missing the whole result
					// is null. Otherwise first holds the article id and second the scope id, both
					// as text.
					String articleId = jsonObj.getString("article_id");
					String scope = jsonObj.getString("scope_id");
					return new Pair<String, String>(articleId, scope);
				} catch (JSONException e) {
					Log.e("FCB",
							"Error al deserializar el json de parse ["
									+ jsonData + "] : " + e.getMessage());
				}
			}
		}

		return null;
	}

	/**
	 * Recupera el gameId del json que viene en el intent.
	 * 
	 * @param i
	 * @return
	 */
	private Integer getGameId(Intent i) {
		Bundle extras = i.getExtras();
		if (extras != null) {
			String jsonData = extras.getString(KEY_PUSH_DATA);
			if (jsonData != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonData);
					// getInt also accepts a numeric string such as "42". A non-numeric or missing
					// value throws JSONException, and the method then returns null.
					int gameId = jsonObj.getInt("game_id");
					return gameId;
				} catch (JSONException e) {
					Log.e("FCB",
							"Error al deserializar el json de parse ["
									+ jsonData + "] : " + e.getMessage());
				}
			}
		}

		return null;
	}
}
