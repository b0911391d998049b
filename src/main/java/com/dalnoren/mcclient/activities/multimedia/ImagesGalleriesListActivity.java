/*
 * Lists the image galleries of one sport and opens the chosen gallery. The controller turns the
 * sportName extra into a feed URL. With no URL the list is cleared and a no-data toast is shown;
 * otherwise galleries the controller already holds are shown at once, or they are read from the
 * feed in a background task. Each row shows a thumbnail, title and picture count and starts
 * ImagesGalleryActivity with the feed URL, row index and sport name. A new intent with a different
 * sport reloads the list and the header, and the gallery subclasses share the intent keys,
 * controller and sportName.
 */
package com.dalnoren.mcclient.activities.multimedia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapter.multimedia.ImagesGalleryItem;
import com.dalnoren.mcclient.adapter.multimedia.MultimediaController;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.List;

public class ImagesGalleriesListActivity extends AbstractActivity {

	/** Parameter with the url of XML document containing the images galleries */
	public static final String INTENT_EXTRA_RSS_URL = "INTENT_EXTRA_RSS_URL";
	
	/** Parameter with the index of the gallery selected */
	public static final String INTENT_EXTRA_GALLERY_INDEX = "INTENT_EXTRA_GALLERY_INDEX";

	/** Parameter with the index of the image displayed by default */
	public static final String INTENT_EXTRA_GALLERY_IMAGE_INDEX = "INTENT_EXTRA_GALLERY_IMAGE_INDEX";

	private static final String LOG_TAG = "ImagesGalleriesListActivity";


	private static final String MULTIMEDIA_IMAGES_PROPERTY = "multimedia.feeds.images.v2";
	
	// Url of the RSS currently shown
	private String currentRssShown;

	// Reference for the list view
	private ListView list;

	protected MultimediaController controller = MultimediaController.getInstance();

	protected String sportName = null;

	@Override
	protected View generateConcreteContent() {
		LinearLayout mainPanel = (LinearLayout) View.inflate(this, R.layout.multimedia_list_screen_layout, null);
		list = (ListView) mainPanel.findViewById(R.id.itemsList);

		sportName = getIntent().getStringExtra("sportName");

		initScreenContents(sportName);

		return mainPanel;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String newSportName = intent.getStringExtra("sportName");

		Log.i(LOG_TAG, "onNewIntent with sport name :" + newSportName);

		// The names are compared ignoring case, so "Club" after "club" keeps the current list;
		// only a different sport reloads the contents and refreshes the header.
		if (!newSportName.equalsIgnoreCase(sportName)) {
			sportName = newSportName;
			initScreenContents(sportName);

			refreshHeaderSectionName();
		}
	}

	private void initScreenContents(String sportName)
	{
		currentRssShown = controller.getSportRssUrl(MULTIMEDIA_IMAGES_PROPERTY, sportName);

		// Null when the controller gives no URL for this sport; the adapter is cleared so the
		// previous sport's galleries do not stay on screen.
		if (currentRssShown == null) {
			// We cannot load the image galleries without a RSS url
			list.setAdapter(null);
			Toast.makeText(this, getString(com.facebook.android.R.string.c_no_data_error_msg), Toast.LENGTH_SHORT).show();
		} else {
			paintPicturesList(currentRssShown);
		}
	}

	private void paintPicturesList(final String rssUrl) {
		List<ImagesGalleryItem> galleries = controller.getImagesGalleries(rssUrl);

		// An empty list is treated like a missing one and triggers a fresh read from the feed.
		if (galleries == null || galleries.size() == 0) {

			new BaseAsyncTask<Void, Void, List<ImagesGalleryItem>>(this) {

				protected int getProgressResource() {
					return com.facebook.android.R.string.c_load_data_progress_title;
				};

				@Override
				protected List<ImagesGalleryItem> doInBackground2(Void... params) throws Exception {
					return controller.readImagesRSS(rssUrl);
				}

				@Override
				protected void onPostExecute2(List<ImagesGalleryItem> images) {
					// Drops the result if onNewIntent switched to another feed while this one was
					// loading, so an older, slower load cannot overwrite the newer list.
					if (rssUrl.equals(currentRssShown)) {
						updatePicturesList(images);
					}
				}

			}.execute(new Void[0]);
		} else {
			updatePicturesList(galleries);
		}
	}

	private void updatePicturesList(List<ImagesGalleryItem> images) {
		ImagesListAdapter listAdapter = new ImagesListAdapter(images);

		list.setAdapter(listAdapter);
	}

	@Override
	protected String getSectionNameForHeader() {

		String sport = null;

		// Example: sportName club gives the club title followed by " > " and the pictures title;
		// names other than club, general and football_first_team go through getSportHeader.
		if ("club".equals(this.sportName)) {
			sport = getString(com.facebook.android.R.string.club_title);
		} else if ("general".equals(this.sportName)) {
			sport = getString(R.string.multimedia_general_title);
		} else if ("football_first_team".equals(this.sportName)) {
			sport = getString(com.facebook.android.R.string.club_football_section_title);
		} else {
			sport = getSportHeader(this.sportName);
		}

		return sport + " > " + getString(R.string.multimedia_pictures_section_title);
	}

	@Override
	protected String getNavigationPath() {
		return "f_multimedia/s_pictures";
	}

	public class ImagesListAdapter extends AbstractListAdapter {

		public ImagesListAdapter(List<ImagesGalleryItem> elements) {
			super(elements);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			Log.i(LOG_TAG, "Getting list item view " + position);

			ImagesGalleryItem result = (ImagesGalleryItem) elements.get(position);

			View resultView;
			// Rows are recycled through convertView, but each bind resets the thumbnail, texts and
			// listener, so a reused row never keeps another gallery's data.
			if (convertView == null) {
				resultView = (LinearLayout) View.inflate(parent.getContext(), R.layout.multimedia_gallery_item_layout, null);
			} else {
				resultView = convertView;
			}

			ImageView thumbImage = (ImageView) resultView.findViewById(R.id.galleryThumbnail);
			resManager.setImageForSource(result.getThumbnailUrl(), thumbImage);

			TextView titleText = (TextView) resultView.findViewById(R.id.galleryTitle);
			titleText.setText(result.getTitle());

			TextView imagesNumberText = (TextView) resultView.findViewById(R.id.galleryImagesNumber);
			imagesNumberText.setText(result.getChildrenImages().size() + " "
					+ ImagesGalleriesListActivity.this.getString(R.string.multimedia_number_of_pictures_label));

			// A new listener on each bind captures this row's position, which the next screen uses
			// as the gallery index to pick its gallery.
			resultView.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(ImagesGalleriesListActivity.this, ImagesGalleryActivity.class);

					intent.putExtra(INTENT_EXTRA_RSS_URL, ImagesGalleriesListActivity.this.currentRssShown);
					intent.putExtra(INTENT_EXTRA_GALLERY_INDEX, position);
					intent.putExtra("sportName", sportName);

					ImagesGalleriesListActivity.this.startActivity(intent);
				}
			});

			return resultView;

		}
	}

}
