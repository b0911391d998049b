package com.dalnoren.mcclient.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dalnoren.mcclient.adapters.AppController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/** A source with this prefix is downloaded straight from the URL that follows. */
	private static final String DIRECT_DOWNLOAD_PREFIX = "mcDirectDw:";

	public static byte[] bitmapToByteArray(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/** The folder of the app's pictures. */
	public static String getPublicDirectoryNameForImages(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		return (dir != null ? dir : new File(context.getFilesDir(), "pictures")).getAbsolutePath();
	}

	/** Adds the bitmap to the device's pictures and gives its Uri. */
	public static Uri getImageUri(Context context, Bitmap bitmap) {
		String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Image" + System.currentTimeMillis(), null);
		return path != null ? Uri.parse(path) : null;
	}

	/** Saves the user's avatar and gives its Uri. */
	public static Uri saveProfileAvatarImage(byte[] image, Context context) throws IOException {
		File file = new File(context.getFilesDir(), "profile_avatar.jpg");
		writeFile(file, image);
		return Uri.fromFile(file);
	}

	/** Downloads the source into the folder, as file number `index`. */
	public static File saveImageToPublicFile(String source, String directory, int index) throws IOException {
		String url = source.startsWith(DIRECT_DOWNLOAD_PREFIX) ? source.substring(DIRECT_DOWNLOAD_PREFIX.length()) : source;
		byte[] data = AppController.getInstance().getServerResourceInput(url).getData();
		File file = new File(directory, "image_" + index + ".jpg");
		writeFile(file, data);
		return file;
	}

	private static void writeFile(File file, byte[] data) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
		}
	}
}
