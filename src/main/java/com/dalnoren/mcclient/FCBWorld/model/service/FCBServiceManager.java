/*
 * Builds an FCBRequestObject for each server endpoint. Each factory fills a RequestParams with the
 * query fields, names a PHP script relative to FCBServiceClient's base URL and attaches the
 * caller's response handler, whose subclass decides how the JSON is parsed. Building sends
 * nothing: the caller passes the result to send for a GET or to sendPost for a POST, and may first
 * change its path, params or handler. Most Integer arguments are turned into strings with
 * toString, so a null one throws NullPointerException before any request exists.
 */
package com.dalnoren.mcclient.FCBWorld.model.service;

import com.loopj.android.http.RequestParams;
import com.dalnoren.mcclient.FCBWorld.model.App;
import com.dalnoren.mcclient.FCBWorld.settings.RegisterActivity;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

public class FCBServiceManager {

	/** The server of the services; the system property fcb.server points it elsewhere. */
	public static final String SERVER = System.getProperty("fcb.server", "http://203.0.113.10");

	/**
	 * Recuperación de artículos (Métodos get_articles.php y get_article.php)
	 * @param scopeId
	 * @param locale
	 * @param lastRefresh
	 * @param responseHandler
	 * @return
	 */
	public static <DATA> FCBRequestObject<DATA> getArticles(Integer scopeId, String locale, Long lastRefresh, FCBResponseHandler<DATA> responseHandler) {
		// String.valueOf turns a null scopeId into the text "null" rather than throwing, and the
		// single id becomes the scope list of the String overload.
		return getArticles(String.valueOf(scopeId), locale, lastRefresh, responseHandler);
	}

	public static <DATA> FCBRequestObject<DATA> getArticles(String scopeList, String locale, Long lastRefresh, FCBResponseHandler<DATA>  responseHandler) {
		RequestParams params = new RequestParams();
		params.put("scope_id", scopeList);
		// Without a last refresh, the timestamp is put as null. With one, for example 1500, it is
		// sent as "1500".
		params.put("timestamp", lastRefresh != null ? String.valueOf(lastRefresh) : null);
		params.put("lang", locale);
		return new FCBRequestObject<DATA>("get_articles.php", params, responseHandler);
	}
	
	/**
	 * Both scopeId and articleId must be non-null, because toString is called on each.
	 */
	public static <DATA> FCBRequestObject<DATA> getArticle(Integer scopeId, Integer articleId, String locale, FCBResponseHandler<DATA>  responseHandler) {
		RequestParams params = new RequestParams();
		params.put("scope_id", scopeId.toString());
		params.put("id", articleId.toString());
		params.put("lang", locale);
		return new FCBRequestObject<DATA>("get_article.php", params, responseHandler);
	}

	/**
	 * Recuperación de plantilla (Métodos get_members.php y get_member.php)
	 * @return
	 */
	public static <DATA> FCBRequestObject<DATA> getMembers(Integer teamId, String season, String locale, FCBResponseHandler<DATA>  responseHandler) {
		RequestParams params = new RequestParams();
		params.put("team_id", teamId.toString());
		params.put("season", season);
		params.put("lang", locale);
		return new FCBRequestObject<DATA>("get_members.php", params, responseHandler);
	}

	public static <DATA> FCBRequestObject<DATA> getMember(Integer teamId, Integer memberId, String locale, FCBResponseHandler<DATA>  responseHandler) {
		RequestParams params = new RequestParams();
		params.put("team_id", teamId.toString());
		params.put("member_id", memberId.toString());
		params.put("lang", locale);
		return new FCBRequestObject<DATA>("get_member.php", params, responseHandler);
	}

    // ////////////////////////////////////////
    // JORNADA
    // ////////////////////////////////////////

    /**
     * Recuperación de clasificación (Método get_classification.php)
     * @return
     */
    public static <DATA> FCBRequestObject<DATA> getClassification(String season, int competition_id, FCBResponseHandler<DATA>  responseHandler) {
        RequestParams params = new RequestParams();
        params.put("season", season);
        // competition_id is a primitive int, so it cannot be null. The format field is fixed to
        // json for this endpoint only.
        params.put("competition_id", String.valueOf(competition_id));
        params.put("format", "json");
        return new FCBRequestObject<DATA>("get_classification.php", params, responseHandler);
    }


	// ////////////////////////////////////////
	// VIDEO
	// ////////////////////////////////////////

	/**
	 * Recuperación de video
	 * @return
	 */
	public static <DATA> FCBRequestObject<DATA> getVideos(Integer scopeId, String locale, Long lastRefresh, FCBResponseHandler<DATA>  responseHandler) {
		RequestParams params = new RequestParams();
		params.put("scope_id", scopeId.toString());
		params.put("lang", locale);
		params.put("timestamp", lastRefresh != null ? String.valueOf(lastRefresh) : null);
		return new FCBRequestObject<DATA>("get_videos.php", params, responseHandler);
	}

	// ////////////////////////////////////////
	// OPTAS
	// ////////////////////////////////////////

	/**
	 * Recuperación de merge de calendario, resultados y eventos (Métodos get_games.php, get_game.php y get_minuto_opta.php)
	 * @return
	 */
	public static <DATA> FCBRequestObject<DATA> getGames(Integer team_id, String lang, String season, FCBResponseHandler<DATA>  responseHandler ) {
		RequestParams params = new RequestParams();
		params.put("team_id", team_id.toString());
		params.put("lang", lang);
		params.put("season", season);
		return new FCBRequestObject<DATA>("get_games.php", params, responseHandler);
	}

	public static <DATA> FCBRequestObject<DATA> getGame(Integer team_id, Integer game_id, String season, String lang, FCBResponseHandler<DATA>  responseHandler) {
		// team_id, game_id, season and lang are all sent. A null team_id or game_id throws here.
		RequestParams params = new RequestParams();
		params.put("team_id", team_id.toString());
		params.put("game_id", game_id.toString());
		params.put("season", season);
		params.put("lang", lang);
		return new FCBRequestObject<DATA>("get_game.php", params, responseHandler);
	}
	
	public static <DATA> FCBRequestObject<DATA> getMinute(Integer game_id, String lang, FCBResponseHandler<DATA>  responseHandler) {
		RequestParams params = new RequestParams();
		params.put("game_id", game_id.toString());
		params.put("lang", lang);
		return new FCBRequestObject<DATA>("get_minuto_opta.php", params, responseHandler);
	}
	
	// ////////////////////////////////////////
	// APPS
	// ////////////////////////////////////////

	/**
	 * Recuperación de las apps disponibles (Método get_apps.php)
	 * @return
	 */
	public static FCBRequestObject<App> getApps(FCBResponseHandler<App> responseHandler) {
		RequestParams params = new RequestParams();
		// The disp field is fixed for every call, and the element type is pinned to App, unlike
		// the generic factories.
		params.put("disp", "and");
		return new FCBRequestObject<App>("get_apps.php", params, responseHandler);
	}

	/**
	 * 
	 * @param scopeId
	 * @param locale
	 * @param lastRefresh
	 * @param responseHandler
	 * @return
	 */
	public static <DATA> FCBRequestObject<DATA> getGalleries(String scopeId, String locale, Long lastRefresh, FCBResponseHandler<DATA> responseHandler) {
		RequestParams params = new RequestParams();
		// scopeId is a String here and is put unchanged, so a null stays null instead of throwing.
		params.put("scope_id", scopeId);
		params.put("timestamp", lastRefresh != null ? String.valueOf(lastRefresh) : null);
		params.put("lang", locale);
		return new FCBRequestObject<DATA>("get_galleries.php", params, responseHandler);
	}
	
	/**
	 * 
	 * @param scope_id
	 * @param galleryId
	 * @param lang
	 * @param responseHandler
	 * @return
	 */
	public static <DATA> FCBRequestObject<DATA> getGallery(String scope_id , Integer galleryId,  String lang, FCBResponseHandler<DATA> responseHandler) {
		RequestParams params = new RequestParams();
		params.put("scope_id", scope_id);
		params.put("gallery_id", galleryId.toString());
		params.put("lang", lang);
		return new FCBRequestObject<DATA>("get_gallery.php", params, responseHandler);
	}
	
	//send_data
	public static <DATA> FCBRequestObject<DATA> sendRegisterData( RegisterActivity.RegisterData registerData, FCBResponseHandler<DATA> responseHandler){
		
		RequestParams params = new RequestParams();
		params.put("name", registerData.getName());
		params.put("surname", registerData.getSurname());
		params.put("email", registerData.getEmail());
		params.put("token", registerData.getToken());
		// Language comes from the app's selected language rather than from a parameter, and origin
		// is always "android".
		params.put("lang", FCBUtils.getSelectedLanguage());
		params.put("origin", "android");
		params.put("country", registerData.getCountry());
		params.put("bdate", registerData.getBirthDate());
		// The flag is sent as "1" for true and "0" for false.
		params.put("fanspalau", registerData.getFansPalau() ? "1" : "0" );
		// The resp_ fields and autho are added only when getRespName is non-null; autho is the
		// String.valueOf text of getAllowUnderAgeReg.
		if(registerData.getRespName() != null){
			params.put("resp_name", registerData.getRespName());
			params.put("resp_surname", registerData.getRespSurname());
			params.put("resp_id", registerData.getRespId());
			params.put("autho", String.valueOf(registerData.getAllowUnderAgeReg()));
		}
		// Nothing here chooses GET or POST. That depends on whether the caller uses send or
		// sendPost.
		return new FCBRequestObject<DATA>("send_data.php", params, responseHandler);
	}
	
	
	//get_notifications
	/**
	 * Recupera una lista con todas las notificaciones
	 * @param channels
	 * @param responseHandler
	 * @return
	 */
	public static <DATA> FCBRequestObject<DATA> getNotifications(String channels, FCBResponseHandler<DATA> responseHandler){
		RequestParams params = new RequestParams();
		// channels is passed through unchanged as a single string.
		params.put("channels", channels);
		return new FCBRequestObject<DATA>("get_notifications.php", params, responseHandler);
	}
	
	
	/**
	 * Uses the same fields as getGames, but aims at get_module_games.php.
	 */
	public static <DATA> FCBRequestObject<DATA> getModuleMatches(Integer teamId, String lang, String season, FCBResponseHandler<DATA> responseHandler)
	{
		RequestParams params = new RequestParams();
		params.put("team_id", teamId.toString());
		params.put("lang", lang);
		params.put("season", season);
		
		FCBRequestObject<DATA> req = new FCBRequestObject<DATA>("get_module_games.php", params, responseHandler);
		
		return req;
	}
	
	public static <DATA> FCBRequestObject<DATA> getElections(FCBResponseHandler<DATA> responseHandler){
		FCBRequestObject<DATA> req;
		// This URL already holds the server and a CMS query string, so it must not be prefixed
		// with BASE_URL.
		req = new FCBRequestObject<DATA>(SERVER + "/cms/?q=export-apps/json/elecciones", null, responseHandler);
		// setAbsolute(true) makes FCBServiceClient use the path as it is. Without it, the request
		// would go to BASE_URL followed by this full URL.
		req.setAbsolute(true);
		return req;
	}

	/**
	 * Envia la petición a través de get 
	 * @param request
	 */
	public static void send(FCBRequestObject<?> request) {
		// Runs synchronously through the SyncHttpClient, so the handler callbacks fire before this
		// returns. The RequestHandle is discarded.
		FCBServiceClient.get(request);
	}

	/**
	 * Envia la petición a través de post 
	 * @param request
	 */
	public static void sendPost(FCBRequestObject<?> request) {
		// Works like send but as a POST. Its log line leaves the params out.
		FCBServiceClient.post(request);
	}

}
