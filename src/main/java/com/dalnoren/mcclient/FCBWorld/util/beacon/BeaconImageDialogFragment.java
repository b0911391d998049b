/*
 * Shows one remote image in a full-width dialog that the user cannot cancel, with share and save
 * buttons. The caller sets the image and link addresses through setUrls, and optionally
 * setFromActivity, before the dialog starts. onStart then loads the image with Universal Image
 * Loader while the shared loading dialog is visible. Once loaded, a background thread writes a
 * JPEG copy into Pictures/FCB and stores it in tmpFile, which both buttons need before they act.
 * Tapping the image opens the link if there is one, then dismisses. onDestroy deletes the copy
 * unless it was added to the gallery.
 */
package com.dalnoren.mcclient.FCBWorld.util.beacon;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBLoadingDialogManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class BeaconImageDialogFragment extends DialogFragment {
	
	private ImageView imageView;
	private String imageUrl;
	private String url;
	private boolean fromActivity;
	private File tmpFile;
	private ImageView shareImage;
	private ImageView saveImage;
	/**
	 * Set once the copy is registered in the gallery, so onDestroy keeps the file the gallery
	 * entry points to.
	 */
	private boolean hasBeenSaved = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.beacon_image_dialog_layout, container, false);
		// This must run before the dialog gets its content view, which DialogFragment sets only
		// after onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		recoverComponents(v);
		// Back presses and taps outside are ignored, so the image tap is how the dialog is closed.
		setCancelable(false);
		return v;
	}
	
	private void recoverComponents(View v) {
		imageView = (ImageView) v.findViewById(R.id.beacon_dialog_image);
		View actionbarLayout =  v.findViewById(R.id.action_bar);
		
		shareImage = (ImageView) actionbarLayout.findViewById(R.id.action_bar_share_button);
		shareImage.setVisibility(ImageView.VISIBLE);
		shareImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// tmpFile is null until the background write has run, so taps before that do
				// nothing.
				if (tmpFile != null) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/jpeg");
					// Shares the local JPEG copy through a file Uri rather than the remote
					// address.
					share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(tmpFile));
					startActivity(Intent.createChooser(share, getString(R.string.share)));
				}
			}
		});
		
		saveImage = (ImageView) actionbarLayout.findViewById(R.id.action_bar_save_button);
		saveImage.setVisibility(ImageView.VISIBLE);
		saveImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (tmpFile != null) {
					saveImageToGallery();
					Toast.makeText(getActivity(), R.string.picture_downloaded_successfully, Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// A non-null tmpFile means the image was already loaded and written, so coming back to the
		// foreground does not load it again.
		if (tmpFile == null) loadImage();
	}
	
	private void loadImage() {
		if (imageUrl != null) {
			// Every listener outcome below (failed, cancelled, or complete after writing the file)
			// closes this loading dialog.
			FCBLoadingDialogManager.get().createLoadingDialog(getActivity());
			ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					imageView.setImageResource(R.drawable.placeholder);
				}
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					FCBLoadingDialogManager.get().cancelDialog(true);
				}
				@Override
				public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {
					imageView.setImageBitmap(loadedImage);
					// The JPEG compression and file write run off the UI thread; post hands the
					// dialog close back to the UI thread.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							saveTmpFile(loadedImage);
							imageView.post(new Runnable() {
								@Override
								public void run() {
									FCBLoadingDialogManager.get().cancelDialog(true);
								}
							});
						}
					}).start();
					
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					FCBLoadingDialogManager.get().cancelDialog(true);
				}
			});
			// Set only when imageUrl is non-null, so without an image address a tap on the image
			// does nothing.
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// An empty string or "0" counts as no link; the dialog is still dismissed
					// below.
					if (url != null && !url.isEmpty() && !url.equals("0")) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					}
					
					dismiss();
					
					// When the dialog was launched on its own from a host activity, that activity
					// is closed with it.
					if (fromActivity) {
						getActivity().finish();
					}
				}
			});
		}
	}
	
	public void setUrls(String imageUrl, String url) {
		this.imageUrl = imageUrl;
		this.url = url;
	}
	
	public void setFromActivity(boolean fromActivity) {
		this.fromActivity = fromActivity;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume so the window spans the full screen width while the height follows
		// the content.
		int width = getActivity().getResources().getDisplayMetrics().widthPixels;
		getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Writes the bitmap as a JPEG into Pictures/FCB, creating the folder first if needed. It
	 * returns the file path, or null if no file was created.
	 */
	private String saveTmpFile(Bitmap bitmap) {
		File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/FCB");
		if (!outputDir.exists()) {
			outputDir.mkdir();
		}
		try {
			// createTempFile adds its own unique characters between the random prefix and ".jpeg".
			// If it throws, tmpFile keeps its previous value.
			tmpFile = File.createTempFile("" + new Random().nextInt(), ".jpeg", outputDir);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(tmpFile);
			// The quality of 90 is on the JPEG 0–100 scale. Any failure here, including a missing
			// file, is caught and logged.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return tmpFile != null ? tmpFile.getAbsolutePath() : null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the unsaved copy so it does not stay in the public Pictures folder.
		if (!hasBeenSaved && tmpFile != null) tmpFile.delete();
	}
	
	private void saveImageToGallery() {
		hasBeenSaved = true;
		ContentValues values = new ContentValues();
    	values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
    	values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    	// Registers the existing file by its path through the DATA column instead of copying its
    	// bytes into the media store.
    	values.put(MediaStore.MediaColumns.DATA, tmpFile.getAbsolutePath());
    	getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}
