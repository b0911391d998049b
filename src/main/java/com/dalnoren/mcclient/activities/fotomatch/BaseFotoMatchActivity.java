/*
 * Shows a promotion's FotoMatch pictures in a three-column grid. generateFotoMatchConcreteContent
 * binds the adapter to the pictures list and asks fotomatchController for page 1 of the type that
 * getPicturesType returns, and subclasses choose that type. The pictures arrive as message 40 from
 * the registered controller, are appended to the list, and the adapter is told to redraw.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.view.View;
import android.widget.GridView;

import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;

import java.util.ArrayList;
import java.util.List;

/** The FotoMatch screen: a grid of the promotion's pictures, read from the FotoMatch server. */
public class BaseFotoMatchActivity extends FotoMatchAbstractActivity {

	private final List<FotoMatchController.Picture> pictures = new ArrayList<FotoMatchController.Picture>();

	/** Which pictures the screen lists: "main", "like" or "user". */
	protected String getPicturesType() {
		return "main";
	}

	@Override
	protected View generateFotoMatchConcreteContent() {
		gv0 = new GridView(this);
		gv0.setNumColumns(3);
		gallery = new FotoMatchController.GalleryImagesAdapter(this, pictures, resManager);
		gv0.setAdapter(gallery);
		// Without a promotionId extra, the id of the controller's current promotion is used.
		int promotionId = getIntent().getIntExtra("promotionId", fotomatchController.getCurrentPromotion().getId());
		// Only the user type filters by the user's nick; the other types pass null.
		fotomatchController.getPromotionImages(photoMatchServerUrl, promotionId, brand, username, nick,
				"user".equals(getPicturesType()) ? nick : null, 1, getPicturesType(), "", "", this, resManager);
		return gv0;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return new ControllerTuple[] { new ControllerTuple(fotomatchController, allHandlerFilter) };
	}

	/** Message 40: a page of pictures arrived. */
	@Override
	@SuppressWarnings("unchecked")
	protected void handleDataMessage(android.os.Message msg) {
		if (msg.what == 40) {
			// Appends to what is already listed rather than replacing it.
			pictures.addAll((List<FotoMatchController.Picture>) msg.obj);
			gallery.notifyOnChange();
		}
	}
}
