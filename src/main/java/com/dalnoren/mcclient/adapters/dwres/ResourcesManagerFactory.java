/*
 * Loads images into views through one shared manager that is created when the class loads. Each
 * request is keyed by source and target size. A drawable source is set at once, and so is a memory
 * hit; any other source is read from the disk store or downloaded on a small worker pool, then
 * decoded, cached in memory and handed back on the main thread. Each view remembers only its
 * latest key, so a result that arrives for an older request is dropped instead of overwriting a
 * newer image.
 */
package com.dalnoren.mcclient.adapters.dwres;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.dalnoren.mcclient.adapters.dwres.dw.DownloadBean;
import com.dalnoren.mcclient.adapters.dwres.dw.DownloadProviderI;
import com.dalnoren.mcclient.adapters.dwres.expire.InfiniteExpiration;
import com.dalnoren.mcclient.adapters.dwres.persistence.AndroidSdcardPersistence;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Gives the one resources manager of the app. */
public class ResourcesManagerFactory {

	/**
	 * Built eagerly. initialize must run before network sources can resolve: with no provider and
	 * no persistence, every such load ends without a bitmap.
	 */
	private static final ResourcesManagerI instance = new ResourcesManager();

	public static ResourcesManagerI getResourcesManager() {
		return instance;
	}

	private static class ResourcesManager implements ResourcesManagerI {

		private static final String RES_PREFIX = "res://drawable/";

		private final ExecutorService executor = Executors.newFixedThreadPool(3);

		private final Handler mainHandler = new Handler(Looper.getMainLooper());

		/**
		 * LruCache counts entries unless sizeOf is overridden, so this holds at most 48 bitmaps
		 * whatever their size.
		 */
		private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(48);

		private final Map<View, String> pending = new WeakHashMap<View, String>();

		private Context context;

		private DownloadProviderI provider;

		private AndroidSdcardPersistence persistence;

		private int loadingRes;

		private int memoryErrorRes;

		@Override
		public void initialize(Context context, DownloadProviderI provider, AndroidSdcardPersistence persistence, int loadingRes,
				int loadingBackgroundRes, int loadingAnimationRes, int memoryErrorRes) {
			this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			this.provider = provider;
			this.persistence = persistence;
			this.loadingRes = loadingRes;
			this.memoryErrorRes = memoryErrorRes;
		}

		@Override
		public void setImageForSource(String source, ImageView imageView) {
			setImageForSource(source, imageView, true);
		}

		@Override
		public void setImageForSource(String source, ImageView imageView, boolean showLoading) {
			load(source, imageView, false, showLoading, -1, -1);
		}

		@Override
		public void setImageForSource(String source, ImageView imageView, InfiniteExpiration expiration, int height, int width) {
			load(source, imageView, false, true, height, width);
		}

		@Override
		public void setImageForBackground(String source, View view) {
			load(source, view, true, false, -1, -1);
		}

		/**
		 * A bitmap wins over resId, and with no bitmap a resId of 0 leaves the view untouched.
		 * Targets that are not ImageViews always get the image as their background.
		 */
		private void show(View view, boolean background, Bitmap bitmap, int resId) {
			if (bitmap != null) {
				if (background || !(view instanceof ImageView)) {
					view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
				} else {
					((ImageView) view).setImageBitmap(bitmap);
				}
			} else if (resId != 0) {
				if (background || !(view instanceof ImageView)) {
					view.setBackgroundResource(resId);
				} else {
					((ImageView) view).setImageResource(resId);
				}
			}
		}

		private void load(final String source, final View view, final boolean background, boolean showLoading, final int height,
				final int width) {
			if (source == null || view == null) {
				return;
			}
			// Size is part of the key, so one source asked for at full size and at 100x100 gives
			// two entries, "src|-1x-1" and "src|100x100".
			final String key = source + "|" + height + "x" + width;
			// Recorded before any early return, so that even a drawable or cached result
			// supersedes an older request still running for this view.
			pending.put(view, key);
			if (source.startsWith(RES_PREFIX)) {
				// getIdentifier returns 0 for an unknown name, and show then leaves the view as it
				// was.
				int id = view.getResources().getIdentifier(source.substring(RES_PREFIX.length()), "drawable",
						view.getContext().getPackageName());
				show(view, background, null, id);
				return;
			}
			Bitmap cached = memory.get(key);
			if (cached != null) {
				show(view, background, cached, 0);
				return;
			}
			if (showLoading) {
				show(view, background, null, loadingRes);
			}
			executor.execute(new Runnable() {
				@Override
				public void run() {
					Bitmap bitmap = null;
					try {
						// Disk is tried before the network, and only freshly downloaded bytes are
						// written back, so a disk hit is never rewritten.
						byte[] data = persistence != null ? persistence.read(source) : null;
						if (data == null && provider != null) {
							DownloadBean bean = provider.getDownloadData(source);
							data = bean != null ? bean.getData() : null;
							if (data != null && persistence != null) {
								persistence.write(source, data);
							}
						}
						if (data != null) {
							bitmap = decode(data, height, width);
						}
					} catch (Exception e) {
						bitmap = null;
					} catch (OutOfMemoryError e) {
						// Catching OutOfMemoryError as well means an oversized image ends as the
						// error resource instead of ending the worker thread.
						bitmap = null;
					}
					final Bitmap result = bitmap;
					if (result != null) {
						// The cache is filled even when the view has moved on, so a later request
						// for the same key is served from memory.
						memory.put(key, result);
					}
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// Example: a recycled view is asked for A, then for B. If A finishes
							// last, pending holds B's key, so A's bitmap is not shown.
							if (key.equals(pending.get(view))) {
								show(view, background, result, result == null ? memoryErrorRes : 0);
							}
						}
					});
				}
			});
		}

		private Bitmap decode(byte[] data, int height, int width) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (height > 0 || width > 0) {
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				int sample = 1;
				// Doubles the sample while halving again still meets the requested size. Example:
				// an image 1000 wide asked for at width 200 goes from 1 to 2 (500 >= 200) and then
				// to 4 (250 >= 200), and stops at 4 because 125 < 200; the decode is then 250
				// pixels wide.
				while ((width > 0 && options.outWidth / (sample * 2) >= width) || (height > 0 && options.outHeight / (sample * 2) >= height)) {
					sample *= 2;
				}
				options = new BitmapFactory.Options();
				options.inSampleSize = sample;
			}
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		}
	}
}
