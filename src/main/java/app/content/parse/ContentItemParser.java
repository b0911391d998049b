/*
 * Turns a JSON object into a ContentItem subclass chosen by its "type" string, with Gson doing the
 * field mapping. Playlists and articles get a second pass: their nested "coverItem" or "leadMedia"
 * object goes back through parseItem, so nested items also get their concrete class. Parse
 * failures print a stack trace and yield null instead of throwing.
 */
package app.content.parse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.drametor.entities.content.bio.BioItem;
import com.drametor.entities.content.generic.ContentItem;
import com.drametor.entities.content.news.ArticleItem;
import com.drametor.entities.content.photo.PhotoItem;
import com.drametor.entities.content.playlist.PlaylistItem;
import com.drametor.entities.content.promo.PromoItem;
import com.drametor.entities.content.video.VideoItem;

public class ContentItemParser
{
	public static ContentItem parseItem(JsonObject jsonObjectRequest)
	{
		// A missing or JSON-null "type" leaves this null, so the method returns null without
		// attempting any parse.
		String type = null;
		if (jsonObjectRequest.has("type") && !jsonObjectRequest.get("type").isJsonNull()) {
			type = jsonObjectRequest.get("type").getAsString();
		}
		if (type != null) {
			switch (type) {
				// Pick the content class from the item's "type" field.
				case "playlist":
					return parsePlaylist(jsonObjectRequest);
				case "text":
					return parseArticle(jsonObjectRequest);
				case "video":
					return parseGenericObject(jsonObjectRequest, VideoItem.class);
				case "photo":
					return parseGenericObject(jsonObjectRequest, PhotoItem.class);
				case "bio":
					return parseGenericObject(jsonObjectRequest, BioItem.class);
				case "promo":
					return parseGenericObject(jsonObjectRequest, PromoItem.class);
				// An unlisted type such as "audio" still parses, but only into the base
				// ContentItem fields.
				default:
					return parseGenericObject(jsonObjectRequest, ContentItem.class);
			}
		}
		return null;
	}

	private static <T> T parseGenericObject(JsonObject jsonObjectRequest, Class<T> contentClass)
	{
		try {
			// Any exception Gson throws while mapping is caught below and becomes a null result.
			return new Gson().fromJson(jsonObjectRequest, contentClass);
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static ContentItem parsePlaylist(JsonObject jsonObjectRequest)
	{
		try {
			PlaylistItem playlistItem = new Gson().fromJson(jsonObjectRequest, PlaylistItem.class);

			if (jsonObjectRequest.has("coverItem")) {
				JsonElement coverItemElement = jsonObjectRequest.get("coverItem");
				if (!(coverItemElement instanceof JsonNull)) {
					// Replaces whatever Gson put in coverItem with the subclass named by the
					// nested object's own "type". A non-object value makes getAsJsonObject throw,
					// and the whole playlist then comes back null.
					playlistItem.coverItem = parseItem(jsonObjectRequest.get("coverItem").getAsJsonObject());
				}
			}

			return playlistItem;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static ContentItem parseArticle(JsonObject jsonObjectRequest)
	{
		try {
			ArticleItem articleItem = new Gson().fromJson(jsonObjectRequest, ArticleItem.class);

			if (jsonObjectRequest.has("leadMedia")) {
				JsonElement leadMediaElement = jsonObjectRequest.get("leadMedia");
				if (!(leadMediaElement instanceof JsonNull)) {
					// Same recursive re-parse for leadMedia; a nested object without a "type"
					// leaves leadMedia null.
					articleItem.leadMedia = parseItem(jsonObjectRequest.get("leadMedia").getAsJsonObject());
				}
			}

			return articleItem;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
