/*
 * Base for the photo-match screens. generateConcreteContent fills the shared fields (context,
 * resources, intent, controller, brand, username, nickname and server URL from configuration)
 * before calling the subclass hook, so subclasses can use them there. If the returned content has
 * a camera button, it is wired up, the header is added, and the promotion background is painted.
 * The header loads any promotion stored as JSON in preferences and paints its colour and logo.
 * onResume repaints the background unless a subclass turns that off.
 */
package com.dalnoren.mcclient.activities.fotomatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.fotomatch.FotoMatchController;
import com.dalnoren.mcclient.adapters.fotomatch.Promotion;
import com.dalnoren.mcclient.adapters.help.HelpController;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.util.SocialUtils;

public abstract class FotoMatchAbstractActivity extends CommonAbstractActivity {

	/**
	 * Request code checked in onActivityResult for camera or gallery results.
	 */
	public static final int CAMERA_OR_GALLERY_CALLBACK = 0;
	public static int DETAIL_ACTIVITY_CALLBACK = 1;

	public int itemClickedPosition;

	Context ctx;

	Resources res;

	Intent intent;

	FotoMatchController fotomatchController;

	SocialUtils social;

	/**
	 * Empty promotion used until the header finds a stored one.
	 */
	Promotion promotion = new Promotion();

	public FotoMatchController.GalleryImagesAdapter gallery;

	FotoMatchController.CommentsListAdapter commentsListAdapter;

	String nick;

	String username;

	String brand;

	String photoMatchServerUrl;

	public GridView gv0;

	public GridView gv1;

	public GridView gv2;

	View cameraView = null;
	
	public RelativeLayout title;

	@Override
	protected String getSectionNameForHeader() {
		return null;
	}
	
	@Override
	protected View generateConcreteContent() 
	{
		// These assignments must stay before generateFotoMatchConcreteContent, which reads them.
		this.ctx = this;
		res = ctx.getResources();
		intent = getIntent();

		fotomatchController = FotoMatchController.getInstance();
		social = new SocialUtils();

		brand = res.getString(R.string.net_conf_brand);

		username = PreferencesUtils.getUsername(ctx);
		nick = PreferencesUtils.getNickname(ctx);

		HelpController helpController = HelpController.getInstance();

		photoMatchServerUrl = helpController
				.getConfigurationProperty("fotomatch.baseUrl");

		View fotoMatchContent = generateFotoMatchConcreteContent();
		
		cameraView = (ImageView) fotoMatchContent.findViewById(R.id.cameraButton);
		// Layouts without a cameraButton get no camera handling.
		if(cameraView!=null)
		{
			cameraView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					// Taking part needs a nickname; without one the dialog leads to the nickname
					// screen.
					if(PreferencesUtils.getNickname(ctx)!=null)
					{
						// state 2: the promotion is closed
						if(fotomatchController.getCurrentPromotion().getState()!=2)
						{
							// Promotions in any state other than 2 allow a photo, which returns
							// with CAMERA_OR_GALLERY_CALLBACK.
							fotomatchController.startCameraOrGalleryDialog(FotoMatchAbstractActivity.this, CAMERA_OR_GALLERY_CALLBACK);
						}
						else
						{
							Toast.makeText(FotoMatchAbstractActivity.this, getString(R.string.fotocall_promotion_closed), Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						showMessage(getString(R.string.fotocall_no_profile));					
					}
				}
			});
		}
		
		// The header is built here, after the subclass content, and it may replace promotion, so
		// the background painted on the next line uses the stored promotion when one exists.
		screen.addView(generateHeader());

		printBackgroundPromotion(promotion, fotoMatchContent);
		
		return fotoMatchContent;
	}
	
	protected abstract View generateFotoMatchConcreteContent();

	protected View generateHeader()
	{
		return getHeaderLayout();
	}

	protected RelativeLayout getHeaderLayout()
	{
		title = (RelativeLayout) getLayoutInflater().inflate(R.layout.c_app_fotomatch_header, null);

		// When this flag is set, the back icon toggles the side menu; otherwise it is hidden.
		if (getResources().getBoolean(R.id.hasFacebookStyleMenu))
		{
			ImageView backView = (ImageView) title.findViewById(R.id.c_fotomatch_back);
			backView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mMenuDrawer.toggleMenu();
				}
			});
		}
		else
		{
			title.findViewById(R.id.c_fotomatch_back).setVisibility(View.GONE);
		}

		// Load the stored current promotion, if any
		String promotionJson = PreferencesUtils.getStringPreference(ctx, "promotionJson");
		if(PreferencesUtils.getStringPreference(ctx, "promotionJson")!=null)
		{
			// The stored JSON becomes the current promotion, and its colour and header image are
			// painted at once.
			promotion = Promotion.jsonToPromotion(promotionJson);
			printConcretePromotion(promotion);

		}

		return title;
	}

	protected void backBehaviour() 
	{
		finish();
	}

	protected void printConcretePromotion(Promotion promotion) 
	{
		// The colour is stored without a '#', so "FF0000" becomes "#FF0000"; an unparseable value
		// makes parseColor throw IllegalArgumentException.
		title.setBackgroundColor(android.graphics.Color.parseColor("#" + promotion.getBackgroundColor()));
		 
		ImageView fotomatchLogo = (ImageView) title.findViewById(R.id.c_fotomatch_logo);
		// The header image is sized to the full screen width.
		int matchViewWidth = getScreenMetrics().widthPixels; 
		if(promotion.getHeaderImageUrl()!=null)
		{
					resManager.setImageForSource(promotion.getHeaderImageUrl(), fotomatchLogo, new InfiniteExpiration(), -1, matchViewWidth);
		}
	}

	protected void printBackgroundPromotion(Promotion promotion, View layout) 
	{
		// Without a background URL the layout keeps its own background.
		if(promotion.getBackgroundImgUrl()!=null)
		{
			resManager.setImageForBackground(promotion.getBackgroundImgUrl(), layout);
		}
	}

	/**
	 * Same as showMessage but with no button and no follow-up action.
	 */
	protected void showInformationalMessage(String message) 
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(message);

		alertDialog.show();
	}

	protected void showMessage(String message) 
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(message);

		// OK opens the nickname screen, since the only caller uses this for a missing nickname.
		alertDialog.setButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						
						goToSetNicknameActivity();
					}
				});

		alertDialog.show();
	}

	/*
	 * Opens the activity to set the nickname
	 */
	protected void goToSetNicknameActivity(){
		Intent intent = new Intent(FotoMatchAbstractActivity.this,BaseSetNicknameActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected String getNavigationPath() {
		return null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Repaints on each resume, using whatever promotion the header loaded.
		if(mustPaintPromotionBackground())
			printBackgroundPromotion(promotion, getActivityConcreteContent());
		
	}
	
	/**
	 * Subclasses return false to skip the repaint on resume.
	 */
	protected boolean mustPaintPromotionBackground() { return true; }
	
	@Override
	protected boolean showTitle()
	{
		return false;
	}
}
