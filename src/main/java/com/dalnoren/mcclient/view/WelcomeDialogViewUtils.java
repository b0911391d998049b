package com.dalnoren.mcclient.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.util.SocialUtils;

import java.util.List;

/**
 * Static helpers that show non-cancelable AlertDialogs around caller-supplied views.
 */
public class WelcomeDialogViewUtils {
	
	private final String LOG_TAG = "WelcomeDialogViewUtils";
	
	private ResourcesManagerI resManager; 
	
	public WelcomeDialogViewUtils(Context context) {
		resManager = ResourcesManagerFactory.getResourcesManager();
		// This writes the static field, so the most recently constructed instance's application
		// context is the one kept.
		this.context = context.getApplicationContext();
	}

	/**
	 * Shows a non cancelable dialog with a view pager, one page per view.
	 * @param context - the activity from which the dialog is called
	 * @param listOfViews - Views to be shown. Each one in one different page
	 */
	public static void createDialog(CommonAbstractActivity context, List<View> listOfViews) {
				
		AlertDialog.Builder adb = new AlertDialog.Builder(context);
		// The back key and outside touches do not close the dialog, so only a dismiss call from
		// code or a view closes it.
		adb.setCancelable(false);
		final AlertDialog dialog = adb.create();	
			
			ViewPager viewPager = new ViewPager(context);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			viewPager.setLayoutParams(params);
			
			// Establecemos la lista de Vistas al viewPager del ViewPager.
			WelcomePageAdapter sampleAdapter = new WelcomePageAdapter(listOfViews);
			viewPager.setAdapter(sampleAdapter);
			
			// Añadimos el view con el contenido que deba mostrarse en el diálogo
			dialog.setView(viewPager, 0, -10, 0, -10);
		
			dialog.show();
	}
	
	public static Dialog createFacebookDialog(CommonAbstractActivity context) {		
		View view = context.getLayoutInflater().inflate(R.layout.welcome_dialog_layout, null);
		Dialog dialog = createFacebookDialog(context, view);
		
		return dialog;
	}
	
	/**
	 * @param view - A inflated view used for the welcome dialog
	 * @return the facebook dialog
	 */
	public static Dialog createFacebookDialog(final CommonAbstractActivity context, View view) {
		// The view must contain connect_facebook_button and button_cancel.
		final LinearLayout facebookButton = (LinearLayout) view.findViewById(R.id.connect_facebook_button);
		
		AlertDialog.Builder adb = new AlertDialog.Builder(context);
		adb.setCancelable(false);
		final AlertDialog dialog = adb.create();	
		// Añadimos el view con el contenido que deba mostrarse en el diálogo
		dialog.setView(view, 0, -10, 0, -10);	
							
		SocialUtils.setListenerToFacebookButton(context, facebookButton, null, null, null, dialog);	
			
		Button notButton = (Button) view.findViewById(R.id.button_cancel);
		notButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});			
		
		dialog.show();		
		// The returned dialog is already showing.
		return dialog;
	}
	
	private static Context context = null; 
	
	public static void createDialog(CommonAbstractActivity context, View view) {
	 
		AlertDialog.Builder adb = new AlertDialog.Builder(context);
		adb.setCancelable(false);
		final AlertDialog dialog = adb.create();	
				
		// Añadimos el view con el contenido que deba mostrarse en el diálogo
		dialog.setView(view, 0, -10, 0, -10);
							
		// The view must contain button_cancel. Its click is the only dismiss wired here.
		Button notButton = (Button) view.findViewById(R.id.button_cancel);
		notButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});	
			
		dialog.show();
	} 
	
}
