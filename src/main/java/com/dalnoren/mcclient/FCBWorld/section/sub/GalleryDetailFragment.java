/*
 * Shows one image gallery as a title, a publication date and time, and a grid of thumbnails,
 * either on its own screen or as a section of a match detail. The gallery id comes from the host
 * activity's intent extras or from setMatch. onStart and setMatch both call fillData, which reuses
 * the cached gallery or runs a DataLoadProccessing job that reads the local database, requests the
 * service, stores the response and passes the result to paintGallery. paintGallery caches the
 * gallery, fills the views and refreshes the grid. Tapping a thumbnail opens
 * GalleryImageViewerActivity with the gallery id and the tapped position.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Gallery;
import com.dalnoren.mcclient.FCBWorld.model.GalleryImage;
import com.dalnoren.mcclient.FCBWorld.model.Match;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandlerObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.sub.gamedetail.IGameDetailSection;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class GalleryDetailFragment extends FCBFragment implements IGameDetailSection{

	private GridView grid;
	private GridViewAdapter adapter;
	/**
	 * Listener passed in through setOnTouchListener; it reaches the root view only if it was set
	 * before onCreateView ran.
	 */
	private View.OnTouchListener touchListener;

	private TextView dateTextView, hourTextView, titleTextView;

	/**
	 * Id of the gallery to show; fillData does nothing while it is null.
	 */
	private Integer galleryId;

	/**
	 * Last painted gallery; while it is set, fillData repaints it instead of loading, and setMatch
	 * clears it when the id changes.
	 */
	private Gallery gallery;

	/**
	 * Scope sent with the gallery request and used in the analytics path.
	 */
	private String scope_id;

	protected DisplayImageOptions imageOptions;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Default scope, replaced by the "scope" extra only when the extras are read below.
		scope_id = String.valueOf(15);
		
		View rootView = inflater.inflate(R.layout.fragment_gallery_detail, container, false);

		// Extras are read only when no id is set yet, so an id given earlier by setMatch is kept.
		if (galleryId == null && getActivity() != null && getActivity().getIntent().getExtras() != null) {

			galleryId = (Integer) getActivity().getIntent().getExtras().get("galleryId");

			scope_id = getActivity().getIntent().getExtras().getString("scope");

		}

		imageOptions = FCBUtils.createDefaultImageOptions();

		recoverComponents(rootView);

		return rootView;

	}

	/**
	 * Keeps the saved state bundle from being empty.
	 */

	public void onSaveInstanceState(Bundle outState) {
		// The marker key is added only when the superclass saved nothing, so a bundle that already
		// holds state is left as it is.
		super.onSaveInstanceState(outState);
		if (outState.isEmpty()) {
			outState.putBoolean("bug:fix", true);
		}
	}

	private void recoverComponents(View rootView) {

		dateTextView = (TextView) rootView.findViewById(R.id.gallery_txtDate);
		hourTextView = (TextView) rootView.findViewById(R.id.gallery_txtHour);
		titleTextView = (TextView) rootView.findViewById(R.id.gallery_txtTitle);

		grid = (GridView) rootView.findViewById(R.id.gallery_grid);
		adapter = new GridViewAdapter(getActivity());
		grid.setAdapter(adapter);

		// Setting the listener after the view exists only stores it.
		if (touchListener != null)
			rootView.setOnTouchListener(touchListener);

	}

	@Override
	public void onStart() {

		super.onStart();

		// The heading is set only when the host is GalleryDetailActivity.
		if (getActivity() != null && getActivity() instanceof GalleryDetailActivity) {
			setHeading(R.string.galleries);
		}

		fillData();

	}

	private void fillData() {

		// Without an activity or an id the call does nothing; setMatch calls it again once an id
		// arrives.
		if (getActivity() != null && galleryId != null) {

			if (gallery != null) {
				paintGallery(gallery);
			} else {

				// DataLoadProccessing drives the load through these callbacks: the service
				// request, the database read, storing new data and painting it.
				new DataLoadProccessing<Gallery>(getActivity(), new IDataProcess<Gallery>() {

					@Override
					public FCBRequestObject<Gallery> getRequestObject() {

						return FCBServiceManager.getGallery(scope_id, galleryId, FCBUtils.getSelectedLanguage(), new FCBResponseHandlerObject<Gallery>(new TypeToken<Gallery>() {
						}.getType()));

					}

					@Override
					public List<Gallery> getDataFromDatabase() throws SQLException {

						final List<Gallery> listToReturn;
						// If no row matches, the list holds one null element, and paintGallery
						// ignores null.
						listToReturn = Arrays.asList(getGaleryById(galleryId));
						return listToReturn;
					}

					@Override
					public void manageDataOnDB(final List<Gallery> listData, final DataLoadProccessing.FinishDataHandler handlerOnFinish) {

						// Only the first gallery of the response is stored; a null or empty
						// response stores nothing and does not call the finish handler.
						if (listData != null && listData.size() > 0) {
							try {
								final Dao<Gallery, Integer> dao = getDatabaseHelper().getGalleryDao();
								dao.callBatchTasks(new Callable<Void>() {
									public Void call() throws Exception {

										
										Gallery news = listData.get(0);
										Gallery newsOnBD = getGaleryById(galleryId);
										// An existing row keeps its other stored fields and takes
										// only the image count and pictures from the response;
										// otherwise the response gallery is inserted as it came.
										if (newsOnBD != null) {
											newsOnBD.setImagesCount(news.getImagesCount());
											newsOnBD.setPictures(news.getPictures());
											dao.createOrUpdate(newsOnBD);
											savePictures(newsOnBD);
										} else {
											dao.createIfNotExists(news);
											savePictures(news);
										}

										// The finish handler runs inside the batch, after the
										// pictures are saved.
										handlerOnFinish.onFinish();

										return null;
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public ILoaderHandler<Gallery> getLoadHandler() {
						return new ILoaderHandler<Gallery>() {
							@Override
							public void onGetNewData(final List<Gallery> dataList, final boolean isLastOne) {
								// Only the first gallery of the list is painted.
								if (dataList != null && dataList.size() > 0) {
									paintGallery(dataList.get(0));
								}
							}
						};
					}
				}).execute();

			}

		}

	}

	/**
	 * Replaces the stored pictures of the gallery with its current ones.
	 * 
	 * @param gallery
	 * @throws SQLException
	 */

	private void savePictures(final Gallery gallery) throws SQLException {
		// A gallery with no picture list leaves its stored pictures untouched, while an empty list
		// deletes them all.
		if (gallery.getPictures() != null) {

			final Dao<GalleryImage, Integer> galleryImgDao = getDatabaseHelper().getGalleryImageDao();

			// All stored pictures of this gallery are deleted first, so pictures missing from the
			// new list do not stay in the table.
			DeleteBuilder<GalleryImage, Integer> builder = galleryImgDao.deleteBuilder();
			builder.where().eq("galleryId", gallery.getGalleryId());
			builder.delete();

			for (final GalleryImage picture : gallery.getPictures()) {
				// Each picture is linked to the gallery both as an object and through its id
				// column before it is inserted.
				picture.setGallery(gallery);
				picture.setGalleryId(gallery.getGalleryId());
				galleryImgDao.createIfNotExists(picture);

			}

		}
	}

	private void paintGallery(Gallery gallery) {

		if (gallery != null) {

			// The visit is reported only on the first paint of a gallery, while this.gallery is
			// still null; repainting the cached gallery does not report again, but setMatch clears
			// the cache so a new gallery does.
			if (this.gallery == null) {
				// Si la galería se está pitando por primera vez, informamos del
				// analytics de pantalla:
				MyApplication.setAnalyticsScreenVisit("/galeries-imatges/" + FCBUtils.getSportAnalyticsTextByScopes(scope_id) + "/" + gallery.getTitle());
			}

			this.gallery = gallery;

			titleTextView.setText(gallery.getTitle());
			hourTextView.setText(DateUtil.getShortTimeFormat(gallery.getPublicDate()));
			dateTextView.setText(DateUtil.getShortDateFormat(gallery.getPublicDate()));

			// The adapter copies the pictures into its own list, and the grid redraws after
			// notifyDataSetChanged.
			adapter.setPictures(gallery.getPictures());
			adapter.notifyDataSetChanged();

		}
	}

	/**
	 * Loads the pictures with this galleryId, then the first gallery row with that id, and
	 * attaches the pictures to it; returns null when no row matches or when a SQLException is
	 * caught and logged.
	 */
	private Gallery getGaleryById(final Integer galleryId) {

		Gallery gallery = null;
		List<GalleryImage> pictures;

		try {

			final Dao<GalleryImage, Integer> galleryImgDao = getDatabaseHelper().getGalleryImageDao();

			final QueryBuilder<GalleryImage, Integer> pictureBuilder = galleryImgDao.queryBuilder();
			pictureBuilder.where().eq("galleryId", galleryId);
			pictures = pictureBuilder.query();

			final QueryBuilder<Gallery, Integer> builder = (getDatabaseHelper().getGalleryDao()).queryBuilder();
			builder.where().eq("galleryId", galleryId);
			gallery = builder.queryForFirst();

			if (gallery != null)
				gallery.setPictures(pictures);

		} catch (SQLException e) {
			Log.i("FCB", "Error al obtener la galería: " + e.getMessage());
		}

		return gallery;
	}

	@Override
	public boolean isSectionVisible(Match matchData) {

		// The section is shown only for a match that has an image gallery id.
		if (matchData != null && matchData.getImageGalleryId() != null) {

			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setMatch(Match matchData) {

		// Only a new id triggers a reload; clearing gallery makes fillData load instead of
		// repainting the old one.
		if (matchData != null && matchData.getImageGalleryId() != null && !matchData.getImageGalleryId().equals(galleryId)) {

			galleryId = matchData.getImageGalleryId();
			gallery = null;
			fillData();
		}

	}

	@Override
	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
		this.touchListener = onTouchListener;

	}

	/**
	 * Grid adapter that keeps its own picture list rather than ArrayAdapter's storage, so getCount
	 * and getView both read that list.
	 */
	public class GridViewAdapter extends ArrayAdapter<GalleryImage> {

		private List<GalleryImage> pictures;

		private Context context;

		public GridViewAdapter(final Context context) {

			super(context, 0);
			this.context = context;

			this.pictures = new ArrayList<GalleryImage>();

		}

		@Override
		public int getCount() {
			return pictures.size();
		}

		/**
		 * The collection must not be null; clear then addAll replaces the content but keeps the
		 * same list object.
		 */
		public void setPictures(Collection<GalleryImage> pictures) {

			this.pictures.clear();
			this.pictures.addAll(pictures);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ImageView imageView;
			if (convertView == null) { // if it's not recycled, initialize some
				// attributes
				imageView = new ImageView(context);

				// Each cell fills the column width and is half the image container height; FIT_XY
				// stretches the thumbnail to fill it.
				final int size = FCBUtils.calculateImgContainerHeight();
				imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size / 2));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				
			} else {
				imageView = (ImageView) convertView;
			}

			// The listener is set on every bind, recycled views included, so it captures the
			// position being bound.
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					

					final Intent intentImageViewer = new Intent(getActivity(), GalleryImageViewerActivity.class);
					// The viewer gets only the id and position and reloads the pictures from the
					// database itself.
					intentImageViewer.putExtra("galleryId", galleryId);
					intentImageViewer.putExtra("position", position);
					
					GalleryDetailFragment.this.startActivity(intentImageViewer);
					getActivity().overridePendingTransition(R.anim.slide_left,R.anim.slide_left_out);
					
				}
			});
			

			// Null entries get no image load.
			if (pictures.get(position) != null) {
				ImageLoader.getInstance().displayImage(pictures.get(position).getThumbnail(), imageView, imageOptions);
			}

			return imageView;
		}
	}

}
