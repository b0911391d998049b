/*
 * Shows the pictures of one gallery full screen in a ViewPager, with a caption, a position
 * counter, previous and next arrows and a share panel. onCreateView reads the gallery id and start
 * position from the intent extras and loads the gallery and its pictures from the local database.
 * fillData then clamps currentPosition, sets the texts and the share URL, and moves the pager to
 * that item. A swipe or an arrow tap changes currentPosition and runs fillData and
 * adjustPagingVisibility again, and tapping an image toggles the overlays and the action bar.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Gallery;
import com.dalnoren.mcclient.FCBWorld.model.GalleryImage;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.ShareLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GalleryImageViewerFragment extends FCBFragment {

	private ViewPager viewPager;
	private GalleryImageAdapter adapter;
	/**
	 * Index into pictures of the image on screen; fillData clamps it into 0 to size - 1.
	 */
	private int currentPosition;
	protected DisplayImageOptions imageOptions;
	private TextView titleTextView, bodyTextView;
	/**
	 * Copy of the gallery's pictures, read by the pager adapter, the arrows and the clamping.
	 */
	private List<GalleryImage> pictures;
	private RelativeLayout pagingLayout;
	private Gallery gallery;
	private ImageView pagingPrevImg;
	private ImageView pagingNextImg;
	private TextView presentNumberText;
	private ShareLayout shareLayout;


	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		

		View rootView = inflater.inflate(R.layout.fragment_gallery_imageviewer, container, false);
		
	
		Integer galleryId = getActivity().getIntent().getExtras().getInt("galleryId");

		if (galleryId != null) {
			gallery = getGaleryById(galleryId);
			// When no gallery is found the list is empty, and fillData then finishes the activity.
			pictures = gallery == null ? new ArrayList<GalleryImage>() : new ArrayList<GalleryImage>(gallery.getPictures());
		}
		
		currentPosition = getActivity().getIntent().getExtras().getInt("position");

		imageOptions = FCBUtils.createDefaultImageOptions();

		recoverComponents(rootView);

		// fillData runs before adjustPagingVisibility so the arrows use the clamped position.
		fillData();

		adjustPagingVisibility();

		return rootView;
	}

	private void recoverComponents(final View rootView) {

		titleTextView = (TextView) rootView.findViewById(R.id.gallery_imageViewer_txtTitle);
		bodyTextView = (TextView) rootView.findViewById(R.id.gallery_imageViewer_txtText);
		viewPager = (ViewPager) rootView.findViewById(R.id.gallery_imageViewer_viewpager);
		// The pager takes the same height as the image containers elsewhere.
		viewPager.getLayoutParams().height = FCBUtils.calculateImgContainerHeight();
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {
				
				currentPosition = position;
				
				fillData();

				adjustPagingVisibility();

				// Each selected page reports a visit with its 1-based photo number, e.g. position
				// 2 gives "foto-3".
				MyApplication.setAnalyticsScreenVisit("/galeries-imatges/" + FCBUtils.getSportAnalyticsTextByScope(gallery.getScopeId()) + "/" + gallery.getTitle()
						+ "/foto-" + (currentPosition + 1));

			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			public void onPageScrollStateChanged(int arg0) {

			}
		});
		pagingLayout = (RelativeLayout) rootView.findViewById(R.id.gallery_viewer_paging_layout);
		pagingPrevImg = (ImageView) rootView.findViewById(R.id.gallery_viewer_prevImg);
		pagingPrevImg.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// fillData clamps the index, so a step past either end stays on the first or last
				// picture.
				currentPosition--;
				fillData();

				adjustPagingVisibility();

			}
		});

		pagingNextImg = (ImageView) rootView.findViewById(R.id.gallery_viewer_nextImg);
		pagingNextImg.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				currentPosition++;
				fillData();
				adjustPagingVisibility();
			}
		});
		
		presentNumberText = (TextView)rootView.findViewById(R.id.gallery_viewer_present_number);

		adapter = new GalleryImageAdapter(getActivity());
		viewPager.setAdapter(adapter);
		
		// The share panel is a child fragment declared in the layout; it starts hidden and the
		// action-bar share button shows it.
		shareLayout = (ShareLayout)this.getChildFragmentManager().findFragmentById(R.id.gallery_image_share_frame);
		
		shareLayout.getView().setVisibility(View.GONE);

		
	}

	/**
	 * Determina si mostrar o no las flechas de paginación.
	 */

	private void adjustPagingVisibility() {

		// Both arrows start visible and are hidden at the ends: with 5 pictures, position 0 hides
		// previous and position 4 hides next.
		pagingPrevImg.setVisibility(View.VISIBLE);
		pagingNextImg.setVisibility(View.VISIBLE);

		// imagen siguiente
		if ((currentPosition + 1) >= pictures.size()) {
			pagingNextImg.setVisibility(View.GONE);
		} else {
			pagingNextImg.setVisibility(View.VISIBLE);
		}

		// Imagen anterior
		if (currentPosition <= 0) {
			pagingPrevImg.setVisibility(View.GONE);
		} else {
			pagingPrevImg.setVisibility(View.VISIBLE);
		}

	}
	
	@Override
	public void onStart() {
		
		super.onStart();
		setEmptyHeading();
		
		// The gallery and share buttons are in the activity's action bar, so they are looked up on
		// the activity and set up on each start.
		final ImageView galleryButton = (ImageView) getActivity().findViewById(R.id.action_bar_gallery_icon);
		galleryButton.setVisibility(View.VISIBLE);

		galleryButton.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {

				((FCBSubSectionActivity) getActivity()).onBackPressed();
			}
		});
		
		final ImageView shareButton = (ImageView) getActivity().findViewById(R.id.action_bar_share_button);
		shareButton.setVisibility(View.VISIBLE);

		shareButton.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {

				shareLayout.show();
			}
		});

	}

	private void fillData() {

		// With no gallery there is nothing to show, so the activity is closed.
		if (gallery == null) {
			getActivity().finish();
			return;
		}

		// Ponemos un control para que no se salga de los límites del viewer.
		if (currentPosition < 0) {
			currentPosition = 0;
		}

		if (currentPosition >= pictures.size()) {
			currentPosition = pictures.size() - 1;
		}

		titleTextView.setText(gallery.getTitle());

		if (pictures != null && pictures.get(currentPosition) != null) {

			GalleryImage picture = pictures.get(currentPosition);

			// The share panel gets the gallery title and the full-size URL of the current picture.
			shareLayout.setUrl(gallery.getTitle(), picture.getUrl()); //Informamos el share
			
			setPicture(picture);
		}

	}

	private void setPicture(GalleryImage picture) {

		bodyTextView.setText(picture.getText());
		setPagingText(picture);

		// Moves the pager to the index used by the arrows and the counter; after a swipe it is
		// already there.
		viewPager.setCurrentItem(currentPosition);
	}

	private void setPagingText(GalleryImage picture) {

		// The counter is 1-based and uses the gallery's stored image count, not the list size:
		// index 0 in a gallery of 12 shows "1", the localized word, then "12".
		if(picture != null)
		presentNumberText.setText((currentPosition+1)+" "+getResources().getString(R.string.of)+" "+gallery.getImagesCount());
	}

	/**
	 * Same lookup as in the detail fragment: pictures by galleryId, then the first gallery row,
	 * with the pictures attached; null when no row matches or a SQLException is logged.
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

	/**
	 * Pager adapter that builds a new ImageView for each page from the fragment's pictures list.
	 */
	private class GalleryImageAdapter extends PagerAdapter {

		private Context context;

		public GalleryImageAdapter(Context context) {

			this.context = context;
		}

		@Override
		public int getCount() {
			return pictures == null ? 0 : pictures.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			// Each page's key object is its own ImageView, so a view matches only itself.
			return view == ((ImageView) object);

		}
		
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER_VERTICAL;

			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Pages load the full-size URL, while the grid loads thumbnails.
			if (pictures.get(position) != null) {
				ImageLoader.getInstance().displayImage(pictures.get(position).getUrl(), imageView, imageOptions);
			}

			imageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A tap hides or shows the arrows, both texts and the action bar together,
					// depending on whether the paging layout is visible now.
					if (pagingLayout.getVisibility() == View.VISIBLE) {
						pagingLayout.setVisibility(View.GONE);
						bodyTextView.setVisibility(View.GONE);
						titleTextView.setVisibility(View.GONE);

						((AppCompatActivity) getActivity()).getSupportActionBar().hide();

					} else {
						pagingLayout.setVisibility(View.VISIBLE);
						bodyTextView.setVisibility(View.VISIBLE);
						titleTextView.setVisibility(View.VISIBLE);

						((AppCompatActivity) getActivity()).getSupportActionBar().show();

					}

				}
			});

			// The view is added to the container and returned as the page key that destroyItem
			// later removes.
			container.addView(imageView);
			return imageView;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView((ImageView) object);

		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE marks every page as changed, so ViewPager rebuilds all pages on
			// notifyDataSetChanged.
			return PagerAdapter.POSITION_NONE;

		}
	}

}
