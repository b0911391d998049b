/*
 * Lists photo galleries, newest first, and opens a gallery's detail screen when a row is tapped.
 * The scope and team id are read from the launching intent before the base view setup runs. The
 * scope then filters both the service request and the local database query. The fragment fills in
 * hooks that DataListFCBFragment calls: layout and list ids, the row adapter, the DAO, the request
 * object, the query and the service path. The adapter draws its rows from the inherited dataList,
 * and onResume reports an analytics screen visit based on the team's sport.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.DataListFCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Gallery;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.section.sub.GalleryDetailActivity;
import com.dalnoren.mcclient.FCBWorld.util.DateUtil;
import com.dalnoren.mcclient.FCBWorld.util.FCBConstants;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.List;

public class GalleryFragment extends DataListFCBFragment<Gallery> {

	/**
	 * Start of the analytics screen path that is reported on every resume.
	 */
	private static final String SCREEN_NAME_PREFIX = "/galeries-imatges";
	/**
	 * Stays 0 when the intent carries no extras.
	 */
	private int teamId;
	/**
	 * Null when there are no extras or no scope key. In that case getDataFromDB does not filter by
	 * scope.
	 */
	private String scope;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Integer.valueOf throws NumberFormatException if the extras exist but teamId is missing
		// or not numeric.
		if (getActivity().getIntent().getExtras() != null) {
			scope = getActivity().getIntent().getExtras().getString("scope");
			teamId = Integer.valueOf(getActivity().getIntent().getExtras()
					.getString("teamId"));
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		setHeading(R.string.galleries);
	}

	@Override
	public void onResume() {
		super.onResume();

		String sport = FCBUtils.getAnalyticsSportNameByTeamId(teamId);
		// An empty sport name falls back to the football segment and gives
		// "/galeries-imatges/futbol". A sport name "x" gives "/galeries-imatges/x".
		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME_PREFIX
				+ (sport.isEmpty() ? "/futbol" : ("/" + sport)));

	}

	/**
	 * Backed by the fragment's dataList rather than ArrayAdapter's own storage, which is why
	 * getCount is overridden. The String type parameter is never used for items.
	 */
	private class GalleryListAdapter extends ArrayAdapter<String> {

		private LayoutInflater inflater;

		public GalleryListAdapter(Context context, int resource) {
			super(context, resource);
			inflater = getActivity().getLayoutInflater();
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		/**
		 * Caches the row's subviews in the row's tag, so findViewById runs only when a row is
		 * first inflated and not on each recycle.
		 */
		private class ViewHolder {
			RelativeLayout homeArticleLayout;
			FrameLayout imageContainer;
			ImageView image;
			TextView txtScope;
			TextView txtDate;
			TextView txtHour;
			TextView txtTitle;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder vh = null;
			if (null == convertView) {
				convertView = inflater.inflate(
						R.layout.home_article_list_row, parent, false);
				vh = new ViewHolder();
				vh.homeArticleLayout = (RelativeLayout) convertView
						.findViewById(R.id.home_article_layou);
				vh.imageContainer = (FrameLayout) convertView
						.findViewById(R.id.home_articles_layout_image);
				vh.image = (ImageView) convertView
						.findViewById(R.id.home_articles_image);
				vh.txtScope = (TextView) convertView
						.findViewById(R.id.home_articlesRow_txtScope);
				vh.txtDate = (TextView) convertView
						.findViewById(R.id.home_articlesRow_txtDate);
				vh.txtHour = (TextView) convertView
						.findViewById(R.id.home_articlesRow_txtHour);
				vh.txtTitle = (TextView) convertView
						.findViewById(R.id.home_articlesRow_txtTitle);

				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			// A null entry hides the row instead of binding it.
			final Gallery gallery = dataList.get(position);

			if (gallery != null) {
				convertView.setVisibility(View.VISIBLE);
				vh.txtScope.setText(FCBUtils.getScopeText(gallery.getScopeId()));
				vh.txtDate.setText(DateUtil.getShortDateFormat(gallery
						.getPublicDate()));
				vh.txtHour
						.setText(DateUtil.getShortTimeFormat(gallery
								.getPublicDate()) + " h");
				vh.txtTitle.setText(gallery.getTitle());

				// In landscape the image box is 240 px shorter than the computed height and the
				// image is stretched to fit it. In portrait the box keeps the full height and the
				// image is cropped. For example, a computed 600 gives 360 in landscape.
				int heightLess = 0;
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
					heightLess = 240;
					vh.image.setScaleType(ImageView.ScaleType.FIT_XY);
				} else {
					vh.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}

				vh.imageContainer.getLayoutParams().height = (FCBUtils
						.calculateImgContainerHeight() - heightLess);
				ImageLoader.getInstance().displayImage(gallery.getImage(),
						vh.image, imageOptions);

				// The listener is replaced on every bind, so a recycled row always opens the
				// gallery now at its position. The detail screen receives the gallery id and the
				// scope id as a string.
				vh.homeArticleLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent i = new Intent(getActivity(),
								GalleryDetailActivity.class);
						i.putExtra("galleryId", gallery.getGalleryId());
						i.putExtra("scope", String.valueOf(gallery.getScopeId()));
						startActivity(i);
						getActivity().overridePendingTransition(
								R.anim.slide_left, R.anim.slide_left_out);
					}
				});

			} else {
				convertView.setVisibility(View.GONE);
			}

			return convertView;
		}

	}

	@Override
	protected int getViewResId() {
		return R.layout.fragment_gallery;
	}

	@Override
	protected int getListViewResId() {
		return R.id.gallery_listView;
	}

	@Override
	protected BaseAdapter createListAdapter() {
		// Resource id 0 is enough because getView inflates its own row layout.
		return new GalleryListAdapter(getActivity(), 0);
	}

	@Override
	protected Dao<Gallery, ?> getDao() throws SQLException {
		return getDatabaseHelper().getGalleryDao();
	}

	@Override
	protected FCBRequestObject<Gallery> getRequestObject() {
		// A TypeToken carries the generic List<Gallery> type, which a class literal cannot
		// express, so Gson can parse a JSON array into galleries.
		FCBResponseHandler<Gallery> responseHandler = new FCBResponseHandler<Gallery>(
				new TypeToken<List<Gallery>>() {
				}.getType());
		// Requests galleries for the current scope and the selected language, with null passed as
		// the third argument.
		return FCBServiceManager.getGalleries(scope,
				FCBUtils.getSelectedLanguage(), null, responseHandler);
	}

	@Override
	protected List<Gallery> getDataFromDB() throws SQLException {
		// With a scope set, in() with that single string matches only that scopeId. Results are
		// ordered newest publicDate first and capped at FCBConstants.MAX_ARTICLES rows.
		QueryBuilder<Gallery, Integer> qb = (QueryBuilder<Gallery, Integer>) getDao()
				.queryBuilder();

		if (scope != null) {
			qb.where().in("scopeId", scope);
		}
		qb.orderBy("publicDate", false);
		qb.limit(FCBConstants.MAX_ARTICLES);
		return qb.query();
	}

	@Override
	protected String getServicePath() {
		// Service endpoint name handed to the base class.
		return "get_galleries.php";
	}

}
