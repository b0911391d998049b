/*
 * Shows the images of one gallery full screen in a horizontally swiping Gallery, starting at a
 * chosen image. The feed URL, gallery index and image index come from the intent, with both
 * indexes defaulting to 0. The gallery is looked up in the MultimediaController's list for that
 * URL, so that list must already hold it. It reuses the intent keys of ImagesGalleriesListActivity
 * but replaces its content.
 */
package com.dalnoren.mcclient.activities.multimedia;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalnoren.mcclient.adapter.multimedia.ImagesGalleryItem;
import com.dalnoren.mcclient.adapter.multimedia.ImagesGalleryItem.ImageItem;
import com.dalnoren.mcclient.adapter.multimedia.MultimediaController;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.List;

public class DetailGalleryActivity extends ImagesGalleriesListActivity {

	private static final String LOG_TAG = "DetailGalleryActivity";

	/**
	 * Size given to each new image view; both stay -1 until generateConcreteContent reads the
	 * screen metrics, which happens before it returns the gallery.
	 */
	int imageWidth = -1;
	int imageHeight = -1;
	
	@Override
	protected View generateConcreteContent() {
		Gallery imagesGalleryView = new Gallery(this);
		imagesGalleryView.setHorizontalFadingEdgeEnabled(false);
		
		String rssUrl = getIntent().getStringExtra(INTENT_EXTRA_RSS_URL);
		int galleryIndex = getIntent().getIntExtra(INTENT_EXTRA_GALLERY_INDEX, 0);
		int imageIndex = getIntent().getIntExtra(INTENT_EXTRA_GALLERY_IMAGE_INDEX, 0);

		Log.i(LOG_TAG, "Image chosen has index " + imageIndex);
		
		ImagesGalleryItem galleryItem = MultimediaController.getInstance().getImagesGalleries(rssUrl).get(galleryIndex);
		
		imagesGalleryView.setAdapter(new GalleryImagesAdapter(galleryItem.getChildrenImages()));
		
		imagesGalleryView.setSelection(imageIndex);
		
		imageWidth = getScreenMetrics().widthPixels;
		imageHeight = getScreenMetrics().heightPixels;
		
		
		Log.i(LOG_TAG, "Current screen width is " + imageWidth);
		
		
		return imagesGalleryView;
	}
	
	@Override
	protected boolean isFullScreen() {
		return true;
	}		
	
	@Override
	protected boolean showTitle() {
		return false;
	}	
	
	@Override
	protected boolean drawBackground() {
		return false;
	}	
	
	
	 protected class GalleryImagesAdapter extends AbstractListAdapter  {

			public GalleryImagesAdapter(List<ImageItem> elements) {
				super(elements);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				 Log.i(LOG_TAG, "Getting detail image with index " + position);
				 
				 ImageItem image = (ImageItem) elements.get(position);
				 
				 ImageView imageView;
				 // Layout params are set only on new views; a recycled convertView already carries
				 // the full-screen size.
				 if (convertView == null) {
					 imageView = new ImageView(DetailGalleryActivity.this);
					 imageView.setLayoutParams(new Gallery.LayoutParams(imageWidth, imageHeight));
				 } else {
					 imageView = (ImageView) convertView;
				 }
				 
				 // we'll not cache this one
				 resManager.setImageForSource(image.getImageUrl(), imageView, false);
				 
				 return imageView;
			 }

		}

	 
}
