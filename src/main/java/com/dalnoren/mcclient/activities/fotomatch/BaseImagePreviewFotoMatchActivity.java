package com.dalnoren.mcclient.activities.fotomatch;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/** Shows the picture the user took or picked (the "imageUriString" extra) before it is sent. */
public class BaseImagePreviewFotoMatchActivity extends FotoMatchAbstractActivity {

	@Override
	protected View generateFotoMatchConcreteContent() {
		ImageView preview = new ImageView(this);
		preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		String uri = getIntent().getStringExtra("imageUriString");
		if (uri != null) {
			preview.setImageURI(Uri.parse(uri));
		}
		return preview;
	}
}
