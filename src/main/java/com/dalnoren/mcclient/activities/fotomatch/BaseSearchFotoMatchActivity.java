/*
 * Photo-match search screen: it inflates the search layout and reads the promotionId extra. Its
 * bottom bar buttons open the list, like and user screens with the same promotionId, closing this
 * one. The search button resets the controller's search paging and asks for page 1 of the
 * promotion's images that match the typed text. A camera or gallery result is turned into a
 * content Uri and sent to the preview screen.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.util.ImageUtils;

public class BaseSearchFotoMatchActivity extends FotoMatchAbstractActivity {

	View view;
	
	/**
	 * Stays -1 when the intent has no promotionId extra.
	 */
	int promotionId= -1;

	@Override
	protected View generateFotoMatchConcreteContent() 
	{
		/* The look */
		view = getLayoutInflater().inflate(R.layout.fotomatch_search_layout, null);
		
		// intent is assigned by the base generateConcreteContent before it calls this method.
		promotionId = intent.getIntExtra("promotionId", -1);

		/* The action */

		// Searching
		Button searchButton = (Button) view
				.findViewById(R.id.fotomatch_search_button);
		final EditText searchEditText = (EditText) view
				.findViewById(R.id.fotomatch_search_edit_text);

		// Bottom menu buttons
		ImageView listView = (ImageView) view.findViewById(R.id.listButton);
		ImageView likeView = (ImageView) view.findViewById(R.id.likeButton);
		ImageView userView = (ImageView) view.findViewById(R.id.userButton);
		// This local named view hides the field, which is why the field is reached through
		// this.view.
		ImageView view = (ImageView) this.view.findViewById(R.id.searchButton);

		// List button behaviour
		listView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseSearchFotoMatchActivity.this, BaseMainFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				
				startActivity(i);
				// Finishing makes the bottom bar swap screens instead of stacking them.
				finish();
				}
			});

		// Like button behaviour
		likeView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseSearchFotoMatchActivity.this, BaseLikeFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				
				startActivity(i);
				finish();
				}
			});

		// User button behaviour
		userView.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseSearchFotoMatchActivity.this, BaseUserFotoMatchActivity.class);
				i.putExtra("promotionId", promotionId);
				
				startActivity(i);
				finish();
				}
			});

		searchButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

					// Page and earlier results are reset first, so a new query does not append to
					// the previous search.
					fotomatchController.pageSearched = 1;
					fotomatchController.searchedPictures.getPictures().clear();
					fotomatchController.getPromotionImages(
							photoMatchServerUrl, promotionId, brand,
							username, nick, null, 1, "search",
							searchEditText.getText().toString(), "", BaseSearchFotoMatchActivity.this, resManager);

					// The keyboard is hidden after each search so the results are not covered.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(searchEditText.getWindowToken(),
							0);
			}
		});

		return this.view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for the camera or gallery request code is handled; other
        // results are ignored.
        if (requestCode == CAMERA_OR_GALLERY_CALLBACK &&  resultCode == Activity.RESULT_OK) 
    	{ 
			Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
			
			Uri imageUri = ImageUtils.getImageUri(this, bitmap);
			// If the bitmap cannot be turned into a Uri, the screen stays as it is.
			if (imageUri == null) {
				return;
			}
			String imageUriString = imageUri.toString();
			
			Intent i = new Intent(BaseSearchFotoMatchActivity.this, BaseImagePreviewFotoMatchActivity.class);
			i.putExtra("imageUriString", imageUriString);
			i.putExtra("promotionId", promotionId);
			
			startActivity(i);
			finish();
    	} 	
	}
	
	@Override
	protected String getSectionNameForHeader() 
	{
		return "f_fotomatch/s_searched_pictures";
	}
}
