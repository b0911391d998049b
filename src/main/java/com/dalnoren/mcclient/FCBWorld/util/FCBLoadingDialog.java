/*
 * Full-screen, non-cancelable dialog that spins an image while shown and calls the registered
 * timeout handler if it is still showing 20000 ms after show().
 */
package com.dalnoren.mcclient.FCBWorld.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;

class FCBLoadingDialog extends Dialog {
	
	final static int TIMEOUT = 20000;
	
	private ImageView loadingWheel;
	
	
	public FCBLoadingDialog(Context context) {
		// A null context falls back to the application context.
		super(context == null ? MyApplication.getContext() : context);
		init();
	}
	
	private void init(){
		 // Must run before setContentView; Android rejects window features requested after content
		 // is set.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_dialog_layout);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		getWindow().setBackgroundDrawableResource(R.color.dialog_bg_color);
	    setCancelable(false);
	    setCanceledOnTouchOutside(false);
		loadingWheel = (ImageView) findViewById(R.id.loading_image_wheel);
	}

	@Override
	public void show() {
		super.show();
		Animation myRotation = AnimationUtils.loadAnimation(getContext(), R.anim.loader_anim);
        loadingWheel.startAnimation(myRotation);
        
        // The check at run time skips the callback if the dialog was dismissed within 20000 ms or
        // no handler is set.
        new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(isShowing() && timeOutHandler != null){
					timeOutHandler.onTimeOut();
				}
			}
		}, TIMEOUT);
        
	}
	
	@Override
	public void dismiss() {
		if(loadingWheel.getAnimation()!=null){
			loadingWheel.getAnimation().cancel();
		}
		super.dismiss();
	}
	
	private onTimeOutHandler timeOutHandler;
	
	protected void addOnTimeOutHandler(onTimeOutHandler handler) {
		this.timeOutHandler = handler;
	}

	public interface onTimeOutHandler{
		public void onTimeOut();
	}

}
