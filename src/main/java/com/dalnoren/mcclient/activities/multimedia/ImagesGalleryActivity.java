/*
 * Shows the thumbnails of one gallery in a grid and opens the full-screen viewer at the tapped
 * image. The gallery is found in the controller's list for the intent's feed URL, at the intent's
 * gallery index, which defaults to 0. R here refers to the com.facebook.android resources, so the
 * app's own dimensions are named in full.
 */
package com.dalnoren.mcclient.activities.multimedia;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.android.R;
import com.dalnoren.mcclient.adapter.multimedia.ImagesGalleryItem;
import com.dalnoren.mcclient.adapter.multimedia.ImagesGalleryItem.ImageItem;
import com.dalnoren.mcclient.adapter.multimedia.MultimediaController;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.List;

public class ImagesGalleryActivity extends ImagesGalleriesListActivity {
	
	@Override
	protected View generateConcreteContent() {
		sportName = getIntent().getStringExtra("sportName");
		
		GridView imagesGridView = new GridView(this);
		
		int spaceValue = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		
		// Left, top and right padding all come from screen_vertical_padding, and the bottom
		// padding is 0.
		imagesGridView.setPadding(spaceValue, spaceValue, spaceValue, 0);
		
		// AUTO_FIT with STRETCH_COLUMN_WIDTH fits as many columns of the given width as the screen
		// allows and spreads the leftover space across them.
		imagesGridView.setNumColumns(GridView.AUTO_FIT);
		
		imagesGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);		
		imagesGridView.setVerticalSpacing(getResources().getDimensionPixelSize(com.dalnoren.mcclient.R.dimen.multimedia_images_grid_space));
		imagesGridView.setHorizontalSpacing(getResources().getDimensionPixelSize(com.dalnoren.mcclient.R.dimen.multimedia_images_grid_space));
		imagesGridView.setColumnWidth(getResources().getDimensionPixelSize(com.dalnoren.mcclient.R.dimen.multimedia_images_grid_column_width));
		
		String rssUrl = getIntent().getStringExtra(INTENT_EXTRA_RSS_URL);
		int galleryIndex = getIntent().getIntExtra(INTENT_EXTRA_GALLERY_INDEX, 0);
		
		ImagesGalleryItem galleryItem = MultimediaController.getInstance().getImagesGalleries(rssUrl).get(galleryIndex);
		
		imagesGridView.setAdapter(new GalleryImagesAdapter(galleryItem.getChildrenImages()));
		
		return imagesGridView;
	}

	 protected class GalleryImagesAdapter extends AbstractListAdapter  {

			public GalleryImagesAdapter(List<ImageItem> elements) {
				super(elements);
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {

				 final ImageItem image = (ImageItem) elements.get(position);

				 ImageView imageView = null;
				 
				 // A recycled view keeps its old listener until it is replaced below, so each
				 // click carries the current position.
				 if (convertView == null) {
					 imageView = new ImageView(ImagesGalleryActivity.this); 
				 } else {
					 imageView = (ImageView) convertView;
				 }
				 
				 resManager.setImageForSource(image.getThumbnailUrl(), imageView);
				 
				 imageView.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent intent= new Intent(ImagesGalleryActivity.this,DetailGalleryActivity.class);

						// The feed URL and gallery index are forwarded from this screen's own
						// intent, and the tapped position is added as the image to show first.
						intent.putExtra(INTENT_EXTRA_RSS_URL, ImagesGalleryActivity.this.getIntent().getStringExtra(INTENT_EXTRA_RSS_URL));
						intent.putExtra(INTENT_EXTRA_GALLERY_INDEX, ImagesGalleryActivity.this.getIntent().getIntExtra(INTENT_EXTRA_GALLERY_INDEX, 0));
						intent.putExtra(INTENT_EXTRA_GALLERY_IMAGE_INDEX, position);
						
						ImagesGalleryActivity.this.startActivity(intent);
						
					}
				});
				 
				 return imageView;
			 }

		}

}
