/*
 * Shows a sport's video list, read from an RSS feed whose URL the multimedia controller resolves
 * under a fixed property key and the sport name from the intent. The URL is resolved on creation,
 * and again when a new intent names a different sport; either path records it as the feed
 * currently shown. The list is filled from the controller's getVideos result when that is
 * non-empty, otherwise from a background feed read. Each row shows thumbnail, title and date, and
 * a tap opens the video in the YouTube app.
 */
package com.dalnoren.mcclient.activities.multimedia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.dalnoren.mcclient.adapter.multimedia.MultimediaController;
import com.dalnoren.mcclient.adapters.multimedia.beans.VideoItem;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VideosListActivity extends AbstractActivity {

	private static final String LOG_TAG = "VideosListActivity";
	private static final String MULTIMEDIA_VIDEOS_PROPERTY = "multimedia.feeds.videos.v2";
	private ListView list;

	protected MultimediaController controller = MultimediaController.getInstance();

	private String sportName = null;

	// Url of the RSS currently shown
	private String currentRssShown;

	/**
	 * Shared by every row, and used only from getView on the UI thread.
	 */
	private DateFormat videoDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);

	/*
	 * (non-Javadoc)
	 * @see
	 * com.dalnoren.mcclient.activities.AbstractActivity#generateConcreteContent()
	 */
	@Override
	protected View generateConcreteContent() {

		LinearLayout mainPanel = (LinearLayout) View.inflate(this,R.layout.multimedia_list_screen_layout, null);
		list = (ListView) mainPanel.findViewById(R.id.itemsList);

		this.sportName = getIntent().getStringExtra("sportName");

		initScreenContents(this.sportName);

		return mainPanel;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String newSportName = intent.getStringExtra("sportName");
		Log.i(LOG_TAG, "onNewIntent with sport name :" + newSportName);
		// Compared ignoring case, so the same sport keeps its current list and header.
		if (!newSportName.equalsIgnoreCase(this.sportName)) {

			this.sportName = newSportName;

			initScreenContents(this.sportName);

			// Runs after sportName is updated, because getSectionNameForHeader builds the header
			// text from it.
			refreshHeaderSectionName();

		}
	}

	private void initScreenContents(String sportName) {

		// A null URL means no video feed is configured for this sport, so only a toast is shown
		// and the list keeps its previous contents.
		currentRssShown = controller.getSportRssUrl(MULTIMEDIA_VIDEOS_PROPERTY, sportName);

		if (currentRssShown != null) {
			paintVideosList(currentRssShown);
		} else {
			Toast.makeText(this, getString(R.string.c_no_data_error_msg), Toast.LENGTH_SHORT).show();
		}

	}

	private void paintVideosList(final String rssUrl) {

		List<VideoItem> items = controller.getVideos(rssUrl);

		// A null or empty list from the controller triggers a background feed read with a progress
		// message.
		if (items != null && items.size() != 0) {
			updateVideosList(items);
		} else {
			new BaseAsyncTask<Void, Void, List<VideoItem>>(VideosListActivity.this) {

				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				protected List<VideoItem> doInBackground2(Void... params)
						throws Exception {
					return controller.readVideoRSS(rssUrl);
				}

				@Override
				protected void onPostExecute2(List<VideoItem> items) {
					// Drops stale results: if another sport was chosen while this read ran,
					// currentRssShown no longer matches rssUrl.
					if (rssUrl.equals(currentRssShown)) {
						updateVideosList(items);
					}
				}

			}.execute();
		}

	}

	private void updateVideosList(List<VideoItem> items) {
		// Each update builds a fresh adapter, replacing the whole list.
		VideosListAdapter listAdapter = new VideosListAdapter(items);
		this.list.setAdapter(listAdapter);
	}

	@Override
	protected String getSectionNameForHeader() {

		String sport;

		// Three keys map to fixed titles; any other name goes to getSportHeader. For "club" the
		// header is the club title, then " > ", then the videos title.
		if ("football_first_team".equals(this.sportName)) {
			sport = getString(R.string.club_football_section_title);
		}
		else if ("club".equals(this.sportName)) {
			sport = getString(R.string.club_title);
		}
		else if ("general".equals(this.sportName)) {
			sport = getString(R.string.multimedia_general_title);
		} else {
			sport = getSportHeader(this.sportName);
		}

		return sport + " > " + getString(R.string.multimedia_videos_section_title);

	}

	@Override
	protected String getNavigationPath() {
		return "f_multimedia/s_videos";
	}

	/**
	 * Binds VideoItem elements to rows, reusing recycled row views.
	 */
	public class VideosListAdapter extends AbstractListAdapter {

		/**
		 * Constructor.
		 * @param elements the video items to show.
		 */
		public VideosListAdapter(final List<VideoItem> elements) {
			super(elements);
		}

		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {


			// Safe cast only because the adapter is built from a List of VideoItem.
			final VideoItem item = (VideoItem) this.elements.get(position);

			View resultView;
			// A recycled row is fully refilled, including a new click listener, so a tap always
			// plays the item now shown.
			if (convertView == null) {
				LinearLayout matchView = (LinearLayout) View.inflate(parent.getContext(), R.layout.multimedia_video_item_layout, null);
				resultView = matchView;
			} else {
				resultView = convertView;
			}

			ImageView thumbnail = (ImageView) resultView.findViewById(R.id.galleryThumbnail);

			VideosListActivity.this.resManager.setImageForSource(item.getThumbnailUrl(), thumbnail);

			TextView videoTitle = (TextView) resultView.findViewById(R.id.galleryTitle);
			videoTitle.setText(item.getTitle());

			TextView videoDate = (TextView) resultView.findViewById(R.id.videoDate);

			String dateFormmatted = videoDateFormat.format(item.getDate());
			videoDate.setText(dateFormmatted);

			resultView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					String videoUrl = item.getVideoUrl();
					//Play the video!
					int indexV = videoUrl.indexOf("/v/");
					// For a URL like ".../v/abc123?fs=1", the id starts three characters after
					// "/v/" and ends before "?", giving "abc123".
					int indexParameters = videoUrl.indexOf("?");
					// URL without query parameters: the id runs to the end
					if (indexParameters < 0) {
						indexParameters = videoUrl.length();
					}
					String videoId = videoUrl.substring(indexV + 3, indexParameters);


					try {
						// The vnd.youtube scheme is handled by the YouTube app; with no app to
						// handle it, startActivity throws and a toast is shown instead.
						Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
						startActivity(myIntent);
					}catch (ActivityNotFoundException e) {
						Toast.makeText(VideosListActivity.this, getText(R.string.video_youtube_app_not_found_error), Toast.LENGTH_SHORT).show();
					}

				}

			});

			return resultView;
		}

	}


}
