package com.dalnoren.mcclient.FCBWorld.util;

import android.content.Context;
import android.util.Log;

import com.dalnoren.mcclient.FCBWorld.R;

/**
 * Reference-counted owner of one shared loading dialog: overlapping loads share a single overlay,
 * which closes only once every caller has cancelled.
 */
public class FCBLoadingDialogManager {
	
	private static FCBLoadingDialogManager instance;
	
	private int numDialogs=0;
	
	private FCBLoadingDialog loadingDialog;
	
	private FCBLoadingDialogManager(){
		numDialogs=0;
	}
	
	public static FCBLoadingDialogManager get(){
		if(instance==null){
			instance = new FCBLoadingDialogManager();
		}
		return instance;
	}
	
	/**
	 * Every time this method is called a dialog will be created or the counting of dialogs increased
	 */
	public void createLoadingDialog(final Context context){
		// Only the first request creates and shows the dialog; later ones just raise the count,
		// e.g. three creates need three cancels.
		if(numDialogs == 0){
			loadingDialog = new FCBLoadingDialog(context);
			loadingDialog.addOnTimeOutHandler(new FCBLoadingDialog.onTimeOutHandler() {
				
				@Override
				public void onTimeOut() {
					cancelDialog(true);
					FCBUtils.showErrorMessage(context, context.getResources().getString(R.string.check_your_data_connection));
				}
			});
			loadingDialog.show();
		}
		numDialogs++;
	}
	
	/**
	 * Every time this method is called the dialog will be dismissed or the enabled counting will be decreased
	 */
	public synchronized void cancelDialog(boolean timeout){
		// A timeout forces the count to zero so the dialog closes regardless of other pending
		// callers.
		numDialogs--;
		Log.i("FCB", "NumDiag: " + numDialogs + "  forcing close: " + timeout);
		if(timeout) {
			numDialogs=0;
		}
		// Extra cancels clamp at zero instead of going negative, so the next create still shows a
		// dialog.
		if(numDialogs < 0){
			numDialogs=0;
		}
		if(numDialogs == 0 && loadingDialog!=null){
			try {
				loadingDialog.dismiss();
				Log.i("FCB", "Dismiss loader");
			} catch (IllegalArgumentException e) {
				return;
			}
			
			finally{
				if(loadingDialog!=null){
					loadingDialog.cancel();
					loadingDialog = null;
				}
			}
		}
	}
	
	public void cancelDialog(){
		cancelDialog(false);
	}

}
