/*
 * Gives the screens one shared entry point to the FotoMatch service. getPromotionImages fetches a
 * page of pictures on a background thread and parses the JSON into Picture objects. Back on the
 * activity's UI thread, it appends search results to searchedPictures and notifies the registered
 * handlers with message 40, carrying the page. The promotion itself is read from a JSON string
 * kept in preferences, and the two adapters render thumbnails through the resources manager and
 * comments as plain text views.
 */
package com.dalnoren.mcclient.adapters.fotomatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The FotoMatch service: the current promotion and its pictures, read from the FotoMatch server; message 40 tells the screens of new pictures. */
public class FotoMatchController extends CommonAbstractDataController {

	private static final FotoMatchController instance = new FotoMatchController();

	public static FotoMatchController getInstance() {
		return instance;
	}

	/** A picture of a promotion. */
	public static class Picture {

		private final String id;
		private final String url;
		private final String thumbnailUrl;
		private final String user;
		private final int likes;

		public Picture(JSONObject json) {
			// For absent fields, optString without a default gives "" for id and user, the null
			// defaults leave url and thumbnailUrl null, and optInt gives 0 likes.
			id = json.optString("id");
			url = json.optString("url", null);
			thumbnailUrl = json.optString("thumbnailUrl", null);
			user = json.optString("user");
			likes = json.optInt("likes");
		}

		public String getId() { return id; }
		public String getUrl() { return url; }
		public String getThumbnailUrl() { return thumbnailUrl; }
		public String getUser() { return user; }
		public int getLikes() { return likes; }
	}

	/** A list of pictures, as a search or a page gives them. */
	public static class Pictures {

		/**
		 * Created once and never replaced; getPictures returns this live list, so callers add to
		 * it in place.
		 */
		private final List<Picture> pictures = new ArrayList<Picture>();

		public List<Picture> getPictures() {
			return pictures;
		}
	}

	/** The pictures' thumbnails. */
	public static class GalleryImagesAdapter extends AbstractListAdapter {

		private final Context context;

		private final ResourcesManagerI resManager;

		public GalleryImagesAdapter(Context context, List<Picture> pictures, ResourcesManagerI resManager) {
			super(pictures);
			this.context = context;
			this.resManager = resManager;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused only if it is already an ImageView. The reused view gets
			// the new thumbnail, and the manager's per-view key makes any older load for it be
			// dropped.
			ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
			resManager.setImageForSource(((Picture) elements.get(position)).getThumbnailUrl(), view);
			return view;
		}
	}

	/** The comments of a picture. */
	public static class CommentsListAdapter extends AbstractListAdapter {

		private final Context context;

		public CommentsListAdapter(Context context, List<String> comments) {
			super(comments);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
			view.setText((String) elements.get(position));
			return view;
		}
	}

	/** The page of the last search; a new search starts again at 1. */
	public int pageSearched = 1;

	/**
	 * Filled only on the UI thread, by search results from getPromotionImages; being final, it is
	 * never replaced, only added to.
	 */
	public final Pictures searchedPictures = new Pictures();

	private FotoMatchController() {
		super();
	}

	/** The promotion kept from the FotoMatch server. */
	public Promotion getCurrentPromotion() {
		// With no context yet, or no kept JSON, this gives a default Promotion rather than null.
		String json = context == null ? null : PreferencesUtils.getStringPreference(context, "promotionJson");
		return json != null ? Promotion.jsonToPromotion(json) : new Promotion();
	}

	/** Lets the user take a picture or pick one; the activity gets it with the request code. */
	public void startCameraOrGalleryDialog(final Activity activity, final int requestCode) {
		new AlertDialog.Builder(activity).setItems(new CharSequence[] { "Camera", "Gallery" }, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Item 0 is the camera capture and item 1 the gallery pick; either result comes
				// back to the activity's onActivityResult with the given requestCode.
				Intent intent = which == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
						: new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(intent, requestCode);
			}
		}).show();
	}

	/**
	 * Reads a page of the promotion's pictures from the FotoMatch server ("search" results go to
	 * searchedPictures); message 40 tells the screens.
	 */
	public void getPromotionImages(final String serverUrl, final int promotionId, final String brand, final String username,
			final String nick, final String userFilter, final int page, final String type, final String search, final String order,
			final Activity activity, ResourcesManagerI resManager) {
		// A null server URL ends the call silently, with no thread and no message.
		if (serverUrl == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Uri.Builder url = Uri.parse(serverUrl + "/images").buildUpon().appendQueryParameter("promotionId", String.valueOf(promotionId))
							.appendQueryParameter("brand", brand).appendQueryParameter("page", String.valueOf(page))
							.appendQueryParameter("type", type).appendQueryParameter("search", search).appendQueryParameter("order", order);
					if (username != null) {
						url.appendQueryParameter("username", username);
					}
					if (userFilter != null) {
						url.appendQueryParameter("user", userFilter);
					}
					// The body is decoded as UTF-8 and must be a JSON object with an "images"
					// array; anything else throws and lands in the catch below.
					String body = new String(appController.getServerResourceInput(url.build().toString()).getData(), "UTF-8");
					JSONArray array = new JSONObject(body).getJSONArray("images");
					final List<Picture> pictures = new ArrayList<Picture>();
					for (int i = 0; i < array.length(); i++) {
						pictures.add(new Picture(array.getJSONObject(i)));
					}
					// The shared fields and the handlers are touched only on the UI thread, never
					// from this worker.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if ("search".equals(type)) {
								// Search pages are appended rather than replaced, so page 2 adds
								// to page 1; other types leave searchedPictures alone and only
								// send the message.
								searchedPictures.getPictures().addAll(pictures);
								pageSearched = page;
							}
							notifyHandlers(composeMessage(40, pictures));
						}
					});
				} catch (Exception e) {
					// On any failure the error is only logged and no message 40 is sent, so
					// screens waiting for pictures get nothing.
					Log.w("FotoMatchController", "Pictures not read: " + e.getMessage());
				}
			}
		}).start();
	}
}
